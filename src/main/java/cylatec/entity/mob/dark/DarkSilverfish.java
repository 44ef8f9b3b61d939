package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.world.World;

/**
 * The Dark Aether's silverfish: the dark kind a silverfish turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkSilverfish extends EntitySilverfish
{
	public DarkSilverfish(World world)
	{
		// Only the class differs; all behaviour comes from EntitySilverfish.
		super(world);
	}
}
