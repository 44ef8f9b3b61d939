package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.world.World;

/**
 * The Dark Aether's witch: the dark kind a witch turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkWitch extends EntityWitch
{
	public DarkWitch(World world)
	{
		// Only the class differs; all behaviour comes from EntityWitch.
		super(world);
	}
}
