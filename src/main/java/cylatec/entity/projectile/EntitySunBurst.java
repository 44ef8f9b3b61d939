/*
 * A slow light projectile built on EntityMetroidBolt. Each tick it runs the parent update, then
 * sweeps a box around itself and hurts and ignites nearby living entities, with damage scaled by
 * which mob list holds the target's entity string. The other overrides hand the parent fixed
 * values: a 200 lifetime, speed 0.15, an impact sound, direct-hit damage taken from the shared
 * combo setting, and block impacts that return false.
 */
package cylatec.entity.projectile;

import java.util.List;

import cylatec.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySunBurst extends EntityMetroidBolt{
	
	private static final int damageType = 2061;

	public EntitySunBurst(World world) {
		super(world);
	}
	
	public EntitySunBurst(World world, EntityLivingBase thrower){
		super(world, thrower);
	}
	
	public EntitySunBurst(World world, double x, double y, double z){
		super(world, x, y, z);
	}
	
	// Burns and damages every visible living entity within 3 blocks, except the thrower and the local player
	@Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // The box is the bolt's bounding box grown by 3 on each axis, and the thrower is removed
        // from the list before the loop.
        List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3, 3, 3));
        list.remove(this.func_85052_h());
        // The local player is looked up through Minecraft only while this world flag is set.
        if(super.field_70170_p.field_72995_K){
        	list.remove(Minecraft.func_71410_x().field_71439_g);
        }
        for (int i = 0; i < list.size(); i++){
        	EntityLivingBase entityliving1 = (EntityLivingBase)list.get(i);
        	if(entityliving1 != null){
                EntityLivingBase initialtarget = entityliving1;
                if (initialtarget.func_70685_l(this)){
            		// The checks run in order, so later ones scale earlier results. With a combo
            		// damage of 10 the base is 5: an ice mob takes 10, a fire mob takes 2.5, and a
            		// mob in both the dark and ice lists takes 20 and then 40.
            		float damage = CommonProxy.lightBeamComboDamage * .5f;
					
					if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(initialtarget))){
						damage = 20.0f;
					}
					if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(initialtarget))){
						damage = damage * 2.0f;
					}
					if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(initialtarget))){
						damage = damage / 2.0f;
					}
                	initialtarget.func_70097_a(DamageSource.field_76372_a, damage);
                	initialtarget.func_70015_d(5);
                }
        	}
        }
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity) {
		float theDamage = CommonProxy.lightBeamComboDamage;
		
		if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entity))){
			theDamage = theDamage * 1.5f;
		}
		
		return theDamage;
	}

	@Override
	public String hitSound() {
		return "mc3:light-comboimpact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 0.15F;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z,
			int side) {
		
		return false;
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		if(doAttack){
			entity.func_70015_d(10);
		}
		return true;
	}

}
