/*
 * Charged plasma bolt with damage from CommonProxy.plasmaBeamChargedDamage and the usual fire/ice
 * scaling; each tick it spawns a trailing "flame" effect, and lifetime() is 20. Unlike the nova
 * and MP3 variants, its impactEntity returns false, and it keeps the inherited impactBlock.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.world.World;

public class EntityChargedPlasmaBolt extends EntityChargedMetroidBolt{

	private final static int damageType = 0x89;
	
	public EntityChargedPlasmaBolt(World world) {
		super(world);
	}
	
	public EntityChargedPlasmaBolt(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedPlasmaBolt(World par1World, double x, double y, double z) {
		super(par1World, x, y, z);
	}
	
	public EntityChargedPlasmaBolt(World par1World,
			EntityLivingBase par2EntityLiving, float chargeAmount) {
		super(par1World, par2EntityLiving, chargeAmount);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// Offset a quarter of the motion vector behind the bolt, moving with the bolt's motion.
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * .25, this.field_70163_u - this.field_70181_x * .25, this.field_70161_v - this.field_70179_y * .25, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		// Every entity hit calls func_70015_d(5). Returning false means the parent's entity branch
		// never calls func_70106_y for this bolt.
		if(doAttack)entity.func_70015_d(5);
		return false;
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.plasmaBeamChargedDamage;
		// Fire mobs halve the base and ice mobs multiply it by 1.5, so a base of 8 gives 4 or 12.
		if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 0.5F;
		if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 1.5F;
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:plasma-chargedimpact";
	}

	@Override
	public int lifetime() {
		// A tenth of the 200 used by the nova and MP3 charged bolts.
		return 20;
	}

	@Override
	public float beamSpeed() {
		return 1;
	}
		
}
