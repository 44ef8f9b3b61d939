package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.world.World;

/**
 * The Dark Aether's cave spider: the dark kind a cave spider turns into in a light dimension
 * (DimensionHandler).
 */
public class DarkCaveSpider extends EntityCaveSpider
{
	public DarkCaveSpider(World world)
	{
		// Only the class differs; all behaviour comes from EntityCaveSpider.
		super(world);
	}
}
