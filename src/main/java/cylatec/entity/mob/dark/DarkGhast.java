package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.world.World;

/**
 * The Dark Aether's ghast: the dark kind a ghast turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkGhast extends EntityGhast
{
	public DarkGhast(World world)
	{
		// Only the class differs; all behaviour comes from EntityGhast.
		super(world);
	}
}
