/*
 * A charged bolt built on EntityChargedMetroidBolt whose damage comes from
 * CommonProxy.iceBeamChargedDamage. It is halved for entities in CommonProxy.icemobs and raised by
 * half for those in CommonProxy.firemobs. A living entity hit with doAttack true is passed to
 * Main.pass.freeze with 100, twice the figure the charged dark bolt uses. It does not override
 * impactBlock.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.world.World;

public class EntityChargedIceBolt extends EntityChargedMetroidBolt {
	private static final int damageType = 73;

	public EntityChargedIceBolt(World par1World) {
		super(par1World);
	}
	
	public EntityChargedIceBolt(World par1World, EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityChargedIceBolt(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedIceBolt(World par1World, EntityLivingBase par2EntityLivingBase, float chargeAmount) {
		super(par1World, par2EntityLivingBase, chargeAmount);
	}

	int field_70195_i = 0;
	@Override
	public int damageType(){
		return damageType;
	}
	
	@Override
	public float beamDamage(Entity entity){
		float damage = CommonProxy.iceBeamChargedDamage;
		if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 0.5f;
		
		// Both checks apply in turn, so an entity in both lists takes 0.75 of the base: 10 becomes
		// 5 and then 7.5.
		if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entity)))
			damage *= 1.5f;
		
		return damage;
	}
	
	@Override
	public String hitSound(){
		return "mc3:ice-chargedimpact";
	}

	
	@Override
	public boolean impactEntity(Entity entity, boolean doAttack){
		// Entities that are not EntityLivingBase are not frozen, but true is still returned.
		if(doAttack && entity instanceof EntityLivingBase)
		{
			Main.pass.freeze((EntityLivingBase)entity, 100);
		}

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
