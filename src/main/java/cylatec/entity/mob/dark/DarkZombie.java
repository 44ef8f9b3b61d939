package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

/**
 * The Dark Aether's zombie: the dark kind a zombie turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkZombie extends EntityZombie
{
	public DarkZombie(World world)
	{
		// Only the class differs; all behaviour comes from EntityZombie.
		super(world);
	}
}
