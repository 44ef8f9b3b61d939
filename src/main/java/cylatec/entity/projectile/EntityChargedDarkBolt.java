/*
 * A charged bolt built on EntityChargedMetroidBolt that is weaker against entities listed in
 * CommonProxy.darkmobs, dealing them half of CommonProxy.darkBeamChargedDamage. Hitting a light
 * crystal sets its TileEntityLightAura to mode 0. Only the dark portal block has its metadata bit
 * 0 set. A living entity hit with doAttack true is passed to Main.pass.freeze with 50.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EntityChargedDarkBolt extends EntityChargedMetroidBolt {
	private static final int damageType = 0x409;

	public EntityChargedDarkBolt(World par1World) {
		super(par1World);
	}
	
	public EntityChargedDarkBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}

	public EntityChargedDarkBolt(World par1World, double par2, double par4,
			double par6) {
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedDarkBolt(World par1World,
			EntityLivingBase par2EntityLivingBase, float chargeAmount) {
		super(par1World, par2EntityLivingBase, chargeAmount);
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity) {
		float damage = CommonProxy.darkBeamChargedDamage;
		if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 0.5f;
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:dark-chargedimpact";
	}

	@Override
	public int lifetime() {
		return 200;
	}
	
	@Override
	public float beamSpeed(){
		return 1f;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		// The annihilator and light bolts set mode 1 at this block, but this bolt sets mode 0.
		if(block == MC3Blocks.lightCrystalCrystal){
			TileEntity tile = field_70170_p.func_147438_o(x, y, z);
			if(tile instanceof TileEntityLightAura){
				((TileEntityLightAura)tile).mode = 0;
			}
		} 
		else if (block == MC3Blocks.darkportal) {
			int meta = field_70170_p.func_72805_g(x, y, z);
			// The same bit-0 rule applies: meta 2 becomes 3, and odd meta is left unchanged. The
			// light portal block is not matched here.
			if ((meta & 1) == 0) {
				field_70170_p.func_72921_c(x, y, z, (meta & 14) + 1, 3);
				field_70170_p.func_147464_a(x, y, z, block, block.func_149738_a(field_70170_p));
			}
		}
		return true;
	}
	
	@Override
	public boolean impactEntity(Entity entity, boolean doAttack){
		// Entities that are not living, and calls with doAttack false, are not frozen. True is
		// returned either way.
		if(doAttack && entity instanceof EntityLivingBase)
		{
			Main.pass.freeze((EntityLivingBase)entity, 50);
		}
		return true;
	}


	
	
}
