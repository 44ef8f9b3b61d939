package cylatec.entity.mob.dark;

import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.world.World;

/**
 * The Dark Aether's wither skull: the dark kind a wither skull turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkWitherSkull extends EntityWitherSkull
{
	public DarkWitherSkull(World world)
	{
		// Only the class differs; all behaviour comes from EntityWitherSkull.
		super(world);
	}
}
