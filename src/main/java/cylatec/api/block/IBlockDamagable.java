package cylatec.api.block;

import net.minecraft.world.World;

/**
 * A block that reacts to being hit by a shot or blast; damageType holds the shot's kind bits.
 */
public interface IBlockDamagable
{
	/**
	 * damageType is a bit set; test it with &, since several bits may be set at once.
	 */
	void damaged(World world, int x, int y, int z, int damageType);
}
