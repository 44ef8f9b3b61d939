package cylatec.entity.mob.dark;

import net.minecraft.entity.boss.EntityWither;
import net.minecraft.world.World;

/**
 * The Dark Aether's wither: the dark kind a wither turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkWither extends EntityWither
{
	public DarkWither(World world)
	{
		// Only the class differs; all behaviour comes from EntityWither.
		super(world);
	}
}
