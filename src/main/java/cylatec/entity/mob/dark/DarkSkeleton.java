package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;

/**
 * The Dark Aether's skeleton: the dark kind a skeleton turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkSkeleton extends EntitySkeleton
{
	public DarkSkeleton(World world)
	{
		// Only the class differs; all behaviour comes from EntitySkeleton.
		super(world);
	}
}
