package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.world.World;

/**
 * The Dark Aether's blaze: the dark kind a blaze turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkBlaze extends EntityBlaze
{
	public DarkBlaze(World world)
	{
		// Only the class differs; all behaviour comes from EntityBlaze.
		super(world);
	}
}
