package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MovingObjectPosition;

public class MC3Utils
{
	/**
	 * Where the command visor calls the ship down: on top of the block the client's player looks
	 * at, at most distance blocks away, as {x, y, z} (the middle of the block's top face). Null
	 * when no block is in sight within that distance.
	 */
	@SideOnly(Side.CLIENT)
	public static double[] getDistantSpawnCoords(int distance)
	{
		// A hit on anything other than a block counts as no hit.
		MovingObjectPosition hit = Minecraft.func_71410_x().field_71439_g.func_70614_a(distance, 1.0F);
		if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
			return null;
		// A hit on block 10, 64, -3 gives {10.5, 65, -2.5}.
		return new double[] {hit.field_72311_b + 0.5D, hit.field_72312_c + 1, hit.field_72309_d + 0.5D};
	}
}
