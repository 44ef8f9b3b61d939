/*
 * Charged bolt driven by CommonProxy.plasmaMP3BeamChargedDamage. Apart from that value it matches
 * the nova bolt: a one-in-two chance of func_70015_d(5) on hit, func_70106_y after entity hits, a
 * trailing "flame" effect each tick, lifetime 200, speed 1 and the "mc3:power-chargedimpact"
 * sound. Block hits use the inherited impactBlock.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.world.World;

public class EntityChargedPlasmaMP3Bolt extends EntityChargedMetroidBolt{
	
	private static final int damageType = 0x99;
	
	public EntityChargedPlasmaMP3Bolt(World world) {
		super(world);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World, double x, double y, double z) {
		super(par1World, x, y, z);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World,
			EntityLivingBase par2EntityLiving, float chargeAmount) {
		super(par1World, par2EntityLiving, chargeAmount);
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		// Math.random() below 0.5 gives a one-in-two chance; true lets the parent call
		// func_70106_y.
		if(doAttack && Math.random() < 0.5) entity.func_70015_d(5);
		return true;
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.plasmaMP3BeamChargedDamage;
		// Scaling runs in order, half for fire mobs and then 1.5 times for ice mobs, so a base of
		// 12 gives 6, 18 or 9.
		if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 0.5F;
		if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 1.5F;
		return damage;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// The effect sits a quarter of the motion vector behind the current position.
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
