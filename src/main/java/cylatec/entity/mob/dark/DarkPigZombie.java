package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.world.World;

/**
 * The Dark Aether's zombie pigman: the dark kind a zombie pigman turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkPigZombie extends EntityPigZombie
{
	public DarkPigZombie(World world)
	{
		// Only the class differs; all behaviour comes from EntityPigZombie.
		super(world);
	}
}
