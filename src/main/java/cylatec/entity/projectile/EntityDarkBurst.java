/*
 * Slow dark projectile that becomes a stationary flare at tick 200 or on its first hit, whichever
 * comes first, and calls func_70106_y at tick 300. While flaring, each tick where field_72995_K is
 * false damages living entities within one block of its box and pulls every entity within five
 * blocks toward its position. func_70184_a and func_70071_h_ share the flare flag and the tick
 * counter field_70173_aa: a hit forces the counter to 200, so the flare always lasts 100 ticks.
 * Once flaring, beamSpeed drops to 0 and doesEcho turns false.
 */
package cylatec.entity.projectile;

import java.util.List;

import cylatec.CommonProxy;
import cylatec.init.MC3DamageSources;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A slow projectile that turns into a flare on impact or after a while. The flare
 * damages nearby living entities and pulls surrounding entities towards it.
 */
public class EntityDarkBurst extends EntityMetroidBolt 
    implements ISpecialEcho{

    /**
     * Set by the tick check or by a hit, and never cleared.
     */
    public boolean flare = false; //whether is a 'flare'. 
    private static final int damageType = 0x40D;

    public EntityDarkBurst(World par1World) {
        super(par1World);
    }
    
    public EntityDarkBurst(World par1World,
            EntityLivingBase par2EntityLiving) {
        super(par1World, par2EntityLiving);
    }
    
    public EntityDarkBurst(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
    
    @Override
    public void func_70071_h_() {

        // The removal check at 300 runs before the parent tick and the effects, so tick 299 is the
        // last tick that flares.
        if(this.field_70173_aa >= 200) flare = true;
        if(field_70173_aa >= 300) this.func_70106_y();
        else {
            super.func_70071_h_();

            if(flare && !this.field_70170_p.field_72995_K) {
                // The box is grown by 1 on each axis, and the shooter is taken out of the list.
                List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(1, 1, 1));
                list.remove(this.func_85052_h());
                if(field_70170_p.field_72995_K) list.remove(Minecraft.func_71410_x().field_71439_g);
                
                for(EntityLivingBase entityliving : list) {
                	// Each tick deals CommonProxy.darkBeamComboDamage, halved for mobs in
                	// CommonProxy.darkmobs.
                	float damage = CommonProxy.darkBeamComboDamage;
                	if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entityliving)))
                	damage *= 0.5F;
                    entityliving.func_70097_a(MC3DamageSources.darkburstdamage, damage);
                }
                
                // A wider box, grown by 5, is used for the pull, again without the shooter.
                list = this.field_70170_p.func_72872_a(Entity.class, this.field_70121_D.func_72314_b(5, 5, 5));
                list.remove(this.func_85052_h());
                for(Entity entityliving : list) {
                	double xSuck = this.field_70165_t - entityliving.field_70165_t;
                	double ySuck = this.field_70163_u - entityliving.field_70163_u;
                	double zSuck = this.field_70161_v - entityliving.field_70161_v;
                	// Adds one seventh of the offset each tick: an entity 7 blocks east of the
                	// burst gets 1 added toward it, and anything at the burst's own position gets
                	// 0.
                	entityliving.func_70024_g(xSuck / 7, ySuck / 7, zSuck / 7);
                	entityliving.field_70133_I = true;
                }
            }
        }
    }

    @Override
    public int damageType() {
        return damageType;
    }

    @Override
    public float beamDamage(Entity entityHit) {
        // Zero, because all damage comes from the flare loop in func_70071_h_.
        return 0;
    }

    @Override
    public String hitSound() {
        return null;
    }

    @Override
    public int lifetime() {
        // No practical limit; the tick-300 check in func_70071_h_ decides when func_70106_y is
        // called.
        return Integer.MAX_VALUE;
    }

    @Override
    public float beamSpeed() {
        return flare ? 0 : .4f;
    }
    
    @Override
    public void func_70184_a(MovingObjectPosition mop) {
        if(!this.flare) {
            // Jumping the counter to 200 means a hit at tick 50 flares for 100 ticks, not 250.
            field_70173_aa = 200;
            flare = true;
        }
    }

    /**
     * Rejects field_150343_Z, field_150331_J or field_150320_F with metadata bit 8 set, other
     * blocks with hardness -1 or func_149656_h of 1 or 2, and any block that has a tile entity for
     * its metadata.
     */
    private boolean canSuckInBlock(Block block, int x, int y, int z) {
    	if(block == Blocks.field_150343_Z) return false;
    	if(block == Blocks.field_150331_J || block == Blocks.field_150320_F) {
    		if((this.field_70170_p.func_72805_g(x, y, z) & 8) != 0) return false;
    	} else {
			float hardness = block.func_149712_f(field_70170_p, x, y, z);
	    	if(hardness == -1F) return false;
	    	if(block.func_149656_h() == 2) return false;
	    	if(block.func_149656_h() == 1) return false;
    	}
    	return !block.hasTileEntity(this.field_70170_p.func_72805_g(x, y, z));
    }

	@Override
	public boolean doesEcho() {
		return !flare;
	}
}
