/*
 * A seeking bolt whose update first calls autoSeek(5, 0.85) and seek(0.25) and then runs the
 * EntitySeeker update. Damage starts from CommonProxy.annihilatorBeamDamage and is raised by half
 * against entities listed in CommonProxy.darkmobs. A block hit switches a TileEntityLightAura at a
 * light crystal to mode 1, or sets the low metadata bit of a dark or light portal block.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EntityAnnihilatorBolt extends EntitySeeker {
	private static final int damageType = 3073;

	public EntityAnnihilatorBolt(World par1World) {
		super(par1World);
	}

	public EntityAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}

	public EntityAnnihilatorBolt(World par1World, EntityPlayer par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}
	
	
	public EntityAnnihilatorBolt(World par1World, EntityLivingBase par2EntityLivingBase, EntityLivingBase par3EntityLivingBase) {
		super(par1World, par2EntityLivingBase, par3EntityLivingBase);
	}

	public EntityAnnihilatorBolt(World par1World, double par2, double par4,
			double par6) {
		super(par1World, par2, par4, par6);
	}

	int field_70173_aa = 0;
	int speed = 2;

	@Override
	public void func_70071_h_() {
		autoSeek(5, 0.85);
		seek(0.25);
		super.func_70071_h_();

		
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity) {
		// A listed entity takes 1.5 times the base, so 10 becomes 15.
		float damage = CommonProxy.annihilatorBeamDamage;
		if (CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 1.5f;
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:annihilator-impact";
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		if (block == MC3Blocks.lightCrystalCrystal) {
			TileEntity tile = field_70170_p.func_147438_o(x, y, z);
			if (tile instanceof TileEntityLightAura) {
				((TileEntityLightAura) tile).mode = 1;
			}
		} else if (block == MC3Blocks.darkportal || block ==MC3Blocks.lightportal) {
			int meta = field_70170_p.func_72805_g(x, y, z);
			// Acts only when bit 0 is clear. (meta & 14) + 1 keeps bits 1 to 3 and sets bit 0, so
			// 6 becomes 7, and a second hit on 7 changes nothing.
			if ((meta & 1) == 0) {
				field_70170_p.func_72921_c(x, y, z, (meta & 14) + 1, 3);
				// func_147464_a is given the block's func_149738_a value for this world, and only
				// after the metadata has been changed.
				field_70170_p.func_147464_a(x, y, z, block, block.func_149738_a(field_70170_p));
			}
		}
		// Returns true whatever block was hit, whether or not it matched.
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
