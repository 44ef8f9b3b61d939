/*
 * Fire bolt whose base entity damage is a byte given to the shooter constructor and saved under
 * "damage". Each tick it calls func_70186_c with its current motion before the parent tick, then
 * spawns nine "flame" effects in three groups. Entity hits have a 40% chance to call
 * func_70015_d(2), and impactEntity returns true.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFireBolt extends EntityMetroidBolt{

        /**
         * Stays 0 for the world-only and position constructors until read from NBT, so their
         * beamDamage is 0 except against fire mobs.
         */
        byte damage = 0;
        private static final int damageType = 0x81;
        
        public EntityFireBolt(World par1World) {
                super(par1World);
        }
        
        public EntityFireBolt(World par1World,
                EntityLivingBase par2EntityLiving, byte damage) {
                super(par1World, par2EntityLiving);
                this.damage = damage;
        }
        
        public EntityFireBolt(World w, double x, double y, double z) {
                super(w, x, y, z);
        }
        
        @Override
        public void func_70071_h_() {
        	// Runs every tick with the current motion and factors 1 and 1, before the parent tick.
        	this.func_70186_c(field_70159_w, field_70181_x, field_70179_y, 1, 1);
            super.func_70071_h_();
            // The three loops give three effects each: behind the bolt at full motion, behind it
            // at half motion, and still at its position.
            for(int i = 0; i < 3; ++i)
                this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w, this.field_70163_u, this.field_70161_v, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            
                        for(int i = 0; i < 3; ++i)
            this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w, this.field_70163_u, this.field_70161_v, this.field_70159_w * 0.5, this.field_70181_x * 0.5, this.field_70179_y * 0.5);
            
        
            for(int i = 0; i < 3; ++i)
                this.field_70170_p.func_72869_a("flame", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
        }
        
        @Override
        public void func_70014_b(NBTTagCompound par1NBTTagCompound)
        {
            super.func_70014_b(par1NBTTagCompound);
            // Stored and read back as a byte, so the value stays between -128 and 127.
            par1NBTTagCompound.func_74774_a("damage", damage);
        }
        
        @Override
        public void func_70037_a(NBTTagCompound par1NBTTagCompound)
        {
            super.func_70037_a(par1NBTTagCompound);
            this.damage = par1NBTTagCompound.func_74771_c("damage");
        }
        
        @Override
        public int damageType() {
                return damageType;
        }
        
        @Override
        public float beamDamage(Entity entityHit) {
                float damage = this.damage;
                
                // Fire mobs get a fixed 7.5 that replaces the byte rather than scaling it, and ice
                // mobs then get 1.5 times. A byte of 4 gives 7.5 for a fire mob, 6 for an ice mob
                // and 11.25 for a mob in both lists.
                if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
                                damage = 7.5F;
                
                if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
                	damage *= 1.5F;
                return damage;
        }
        
        @Override
        public String hitSound() {
                return "mc3:power-impact";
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
public boolean impactEntity(Entity entity, boolean doAttack) {
	// Draws from field_70146_Z; a value below .4 gives a 40% chance.
	if(doAttack && this.field_70146_Z.nextDouble() < .4D) entity.func_70015_d(2);
	return true;
}
}
