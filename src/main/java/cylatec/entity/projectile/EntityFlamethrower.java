/*
 * Short-lived flame projectile with a lifetime() of 10. Each tick it spawns 22 "flame" effects,
 * and it plays "random.fizz" and calls func_70106_y when func_70090_H is true. Entity hits call
 * func_70015_d(10) and return false. Block hits act only where field_72995_K is false and depend
 * on the "evapIce" and "mobGriefing" game rules: they remove or replace field_150432_aD, remove
 * field_150431_aC and field_150433_aE, and put field_150480_ab beside the struck face of other
 * blocks.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class EntityFlamethrower extends EntityMetroidBolt{
	
	private static final int damageType = 0x8D;
	
	public EntityFlamethrower(World world) {
		super(world);
	}
	
	public EntityFlamethrower(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
	}
	
	public EntityFlamethrower(World par1World, double x, double y, double z) {
		super(par1World, x, y, z);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Eleven passes, each adding one still effect and one that moves with the projectile's
		// motion.
		for(int i = 0; i < 11; ++i) {
			this.field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0);
			this.field_70170_p.func_72869_a("flame", this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
		
		if (this.func_70090_H())
        {
            // Pitch ranges from 2.0 up to 2.4.
            this.func_85030_a("random.fizz", 0.4F, 2.0F + this.field_70146_Z.nextFloat() * 0.4F);
            this.func_70106_y();
        }
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// Uses the plasma combo damage value with the same fire/ice scaling as the charged bolts.
		float damage = CommonProxy.plasmaBeamComboDamage;
		if(CommonProxy.firemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 0.5F;
		if(CommonProxy.icemobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 1.5F;
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:plasma-comboimpact";
	}

	@Override
	public int lifetime() {
		return 10;
	}

	@Override
	public float beamSpeed() {
		return 1;
	}
	@Override
	public boolean impactEntity(Entity entity, boolean doAttack) {
		if(doAttack) entity.func_70015_d(10);
		return false;
	}
	
	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		if(!this.field_70170_p.field_72995_K) {
			// With "evapIce" on, field_150432_aD is removed. The mobGriefing branch still runs for
			// it afterwards, because block still holds that value and so reaches the else-if.
			if(this.field_70170_p.func_82736_K().func_82766_b("evapIce") && block == Blocks.field_150432_aD) {
				this.field_70170_p.func_147468_f(x, y, z);
			}
			
			if(field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
				// When "evapIce" is off, field_150432_aD is replaced with field_150355_j instead.
				if(block == Blocks.field_150432_aD && !this.field_70170_p.func_82736_K().func_82766_b("evapIce")) field_70170_p.func_147449_b(x, y, z, Blocks.field_150355_j);
				else if (block != Blocks.field_150431_aC && block != Blocks.field_150433_aE) {
					// light the block next to the hit face
					if (side != -1) {
						// Steps to the neighbour across the hit face: side 1 at (10, 64, 10) gives
						// (10, 65, 10). A side of -1 skips this and nothing is placed.
						switch (side) {
						case 0:
							y--;
							break;
						case 1:
							y++;
							break;
						case 2:
							z--;
							break;
						case 3:
							z++;
							break;
						case 4:
							x--;
							break;
						case 5:
							x++;
							break;
						}
			        	// field_150480_ab is placed only where func_147437_c is true for that
			        	// neighbour.
			        	if (field_70170_p.func_147437_c(x, y, z)) {
			        		field_70170_p.func_147449_b(x, y, z, Blocks.field_150480_ab);
			        	}
					}
		        } else {
		        	// field_150431_aC and field_150433_aE are removed rather than lit beside.
		        	this.field_70170_p.func_147468_f(x, y, z);
		        }
			}
		}
		
		return true;
	}
}
