/*
 * Charged bolt whose entity damage comes from CommonProxy.novaBeamChargedDamage, scaled by charge
 * in the parent class, and which spawns a trailing "flame" effect each tick. Both impact methods
 * return true, so the parent calls func_70106_y after every entity or non-door block hit;
 * lifetime() is 200 and beamSpeed() is 1.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.world.World;

public class EntityChargedNovaBolt extends EntityChargedMetroidBolt{
	
	private static final int damageType = 0xB9;
	
	public EntityChargedNovaBolt(World world) {
		super(world);
	}
	
	public EntityChargedNovaBolt(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedNovaBolt(World par1World, double x, double y, double z) {
		super(par1World, x, y, z);
	}
	
	public EntityChargedNovaBolt(World par1World,
			EntityLivingBase par2EntityLiving, float chargeAmount) {
		super(par1World, par2EntityLiving, chargeAmount);
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		// Half of entity hits call func_70015_d(5); returning true lets the parent call
		// func_70106_y.
		if(doAttack && Math.random()< 0.5) entity.func_70015_d(5);
		return true;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		// Always true, so any non-door block hit calls func_70106_y and passes damageType() to
		// IBlockDamagable blocks.
		return true;
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.novaBeamChargedDamage;
		// Fire mobs take half and ice mobs 1.5 times; a mob in both lists gets 0.75, so a base of
		// 10 becomes 7.5.
		if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 0.5F;
		if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 1.5F;
		return damage;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// Placed a quarter of the motion vector behind the bolt, with the bolt's own motion as its
		// velocity.
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * .25, this.field_70163_u - this.field_70181_x * .25, this.field_70161_v - this.field_70179_y * .25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1;
	}

	@Override
	public String hitSound() {
		return "mc3:power-chargedimpact";
	}

}
