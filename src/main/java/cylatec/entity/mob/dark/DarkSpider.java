package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.world.World;

/**
 * The Dark Aether's spider: the dark kind a spider turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkSpider extends EntitySpider
{
	public DarkSpider(World world)
	{
		// Only the class differs; all behaviour comes from EntitySpider.
		super(world);
	}
}
