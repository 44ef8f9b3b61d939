package cylatec.tileentity;

import cylatec.MC3Data;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Keeps a safe zone in a dark world: once a second every living entity within RANGE blocks gets
 * dark resistance lasting past the next pulse.
 */
public class TileEntityDarkBeacon extends TileEntity
{
	public static final double RANGE = 16.0D;
	
	@Override
	public void func_145845_h()
	{
		// Runs on the server only, once every 20 ticks of world time, so all beacons pulse
		// together.
		if (field_145850_b.field_72995_K || field_145850_b.func_72820_D() % 20L != 0L)
			return;
		
		double x = field_145851_c + 0.5D;
		double y = field_145848_d + 0.5D;
		double z = field_145849_e + 0.5D;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x - RANGE, y - RANGE, z - RANGE, x + RANGE, y + RANGE, z + RANGE);
		for (Object o : field_145850_b.func_72872_a(EntityLivingBase.class, box))
		{
			EntityLivingBase entity = (EntityLivingBase)o;
			// This trims the cube to a sphere. An entity at (16, 16, 16) from the centre is about
			// 27.7 blocks away and is left out.
			if (entity.func_70011_f(x, y, z) <= RANGE)
				MC3Data.get(entity).darkRes = 30;
		}
	}
}
