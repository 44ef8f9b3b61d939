/*
 * The charged form of the annihilator bolt, built on EntityChargedMetroidBolt with the same
 * constructors, including the one that takes a charge amount. Damage starts from
 * CommonProxy.annihilatorBeamChargedDamage and is multiplied by 1.5 for entities whose string is
 * in CommonProxy.darkmobs. Hitting a light crystal sets its TileEntityLightAura to mode 1. Hitting
 * either portal block sets its metadata bit 0, once.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EntityChargedAnnihilatorBolt extends EntityChargedMetroidBolt {
	private static final int damageType = 3081;

	public EntityChargedAnnihilatorBolt(World par1World) {
		super(par1World);
	}

	public EntityChargedAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityChargedAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase, float chargeAmount) {
		super(par1World, par2EntityLivingBase, chargeAmount);
	}
	
	public EntityChargedAnnihilatorBolt(World par1World, double par2, double par4,
			double par6) {
		super(par1World, par2, par4, par6);
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity) {
		float damage = CommonProxy.annihilatorBeamChargedDamage;
		// A base of 12 becomes 18 for a listed entity.
		if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 1.5f;
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:annihilator-chargedimpact";
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		if(block == MC3Blocks.lightCrystalCrystal){
			TileEntity tile = field_70170_p.func_147438_o(x, y, z);
			if(tile instanceof TileEntityLightAura){
				((TileEntityLightAura)tile).mode = 1;
			}
		} 
		else if (block == MC3Blocks.darkportal || block ==MC3Blocks.lightportal) {
			int meta = field_70170_p.func_72805_g(x, y, z);
			// Only a block with bit 0 clear changes. Meta 4 becomes 5 and keeps bits 1 to 3, while
			// a block already at 5 is left alone and gets no func_147464_a call.
			if ((meta & 1) == 0) {
				field_70170_p.func_72921_c(x, y, z, (meta & 14) + 1, 3);
				field_70170_p.func_147464_a(x, y, z, block, block.func_149738_a(field_70170_p));
			}
		}
		// Returns true for every block, matched or not.
		return true;
	}

	@Override
	public int lifetime() {
		return 200;
	}
	
	@Override
	public float beamSpeed(){
		return 1f;
	}


	
	
}
