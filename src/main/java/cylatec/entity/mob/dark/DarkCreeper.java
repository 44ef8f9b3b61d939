package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

/**
 * The Dark Aether's creeper: the dark kind a creeper turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkCreeper extends EntityCreeper
{
	public DarkCreeper(World world)
	{
		// Only the class differs; all behaviour comes from EntityCreeper.
		super(world);
	}
}
