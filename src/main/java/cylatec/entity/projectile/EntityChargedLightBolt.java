/*
 * A slow charged bolt built on EntitySeeker that calls seek(1) every tick and removes itself once
 * field_70173_aa reaches 200. Damage starts from CommonProxy.lightBeamChargedDamage and rises by
 * half against entities in CommonProxy.darkmobs. A block hit sets a light crystal's
 * TileEntityLightAura to mode 1, or sets metadata bit 0 on the light portal block only. An entity
 * hit with doAttack true is passed 5 through func_70015_d.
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

public class EntityChargedLightBolt extends EntitySeeker {
	private static final int damageType = 2057;

	public EntityChargedLightBolt(World par1World) {
		super(par1World);
	}

	public EntityChargedLightBolt(World par1World, EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}

	public EntityChargedLightBolt(World par1World, EntityPlayer par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityChargedLightBolt(World par1World, EntityLivingBase par2EntityLivingBase, EntityLivingBase lock) {
		super(par1World, par2EntityLivingBase, lock);
	}
	
	public EntityChargedLightBolt(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}
	

	@Override
	public void func_70071_h_(){
		seek(1);
        // Called after seek(1) with the current motion and 0.25, the same figure beamSpeed
        // returns.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, 0.25f, 1.0F);
		// The counter is raised before the check, so if it starts at zero the bolt is removed on
		// the 200th call of this method.
		field_70173_aa++;
        if(field_70173_aa >= 200)
				this.func_70106_y();

        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.field_70191_b = 100;
		super.func_70071_h_();
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity) {
		float damage = CommonProxy.lightBeamChargedDamage;
		if (CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 1.5f;
		return damage;
	}
	
	@Override
	public String hitSound(){
		return "mc3:light-chargedimpact";
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		if (block == MC3Blocks.lightCrystalCrystal) {
			TileEntity tile = field_70170_p.func_147438_o(x, y, z);
			if (tile instanceof TileEntityLightAura) {
				((TileEntityLightAura) tile).mode = 1;
			}
		} else if (block == MC3Blocks.lightportal) {
			int meta = field_70170_p.func_72805_g(x, y, z);
			// Meta 0 becomes 1, and meta that is already odd is left as it is. Dark portal blocks
			// are not matched in this method.
			if ((meta & 1) == 0) {
				field_70170_p.func_72921_c(x, y, z, (meta & 14) + 1, 3);
				field_70170_p.func_147464_a(x, y, z, block,
						block.func_149738_a(field_70170_p));
			}
		}
		return true;
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		// Unlike the dark and ice bolts, this applies to any entity, not only living ones. True is
		// returned even when doAttack is false.
		if (doAttack) {
			entity.func_70015_d(5);
		}
		return true;
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 0.25f;
	}
	
	
}
