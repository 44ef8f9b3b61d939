/*
 * The light beam's shot deals lightBeamDamage, times 1.5 against entities on the dark mob list,
 * with damage type 0x801 (light plus beam shot). Its block hook always returns true, so each
 * non-door block hit ends the bolt and then tells an IBlockDamagable.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The light beam's shot: 1.5 times the damage to dark mobs. It sets light crystal auras to mode
 * 1 and triggers light portals.
 */
public class EntityLightBolt extends EntityMetroidBolt
{
	private static final int damageType = 0x801;

	public EntityLightBolt(World world)
	{
		super(world);
	}

	public EntityLightBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return CommonProxy.lightBeamDamage * mobFactor(entityHit, 1.5F, 1, 1);
	}

	@Override
	public String hitSound()
	{
		return "mc3:light-impact";
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side)
	{
		if(block == MC3Blocks.lightCrystalCrystal) {
			TileEntity tile = this.field_70170_p.func_147438_o(x, y, z);
			if(tile instanceof TileEntityLightAura)
				((TileEntityLightAura)tile).mode = 1;
		} else if(block == MC3Blocks.lightportal) {
			int meta = this.field_70170_p.func_72805_g(x, y, z);
			// Only a portal whose lowest metadata bit is clear changes: bits 1 to 3 are kept and
			// bit 0 is set, so meta 4 becomes 5 while 5 is left alone. Flag 3 updates neighbours
			// and clients, and a block tick is scheduled at the block's own tick rate.
			if((meta & 1) == 0) {
				this.field_70170_p.func_72921_c(x, y, z, (meta & 14) + 1, 3);
				this.field_70170_p.func_147464_a(x, y, z, block, block.func_149738_a(this.field_70170_p));
			}
		}
		return true;
	}

	@Override
	public int lifetime()
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 1;
	}
}
