/*
 * Charged bolts that scale their entity damage by a charge factor, handle hits on entities, doors
 * and other blocks, and keep that factor in saved data. func_70184_a takes a hit result: for an
 * entity it multiplies chargeAmount by the subclass's beamDamage, for a door tile it tries to open
 * it using damageType(), and for any other block it hands off to impactBlock. Subclasses supply
 * damage, sound, lifetime, speed and damage type through the abstract methods. Through
 * impactEntity and impactBlock they also decide whether func_70106_y is called after a hit.
 */
package cylatec.entity.projectile;

import cylatec.Main;
import cylatec.api.block.IBlockDamagable;
import cylatec.blocks.Door;
import cylatec.networking.MetroidMessagePacket;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A charged projectile whose damage is scaled by the charge it was fired with.
 */
public abstract class EntityChargedMetroidBolt extends EntityMetroidBolt{
	
	/**
	 * Multiplier on beamDamage for entity hits. Every constructor sets it to 1 except the one that
	 * takes it as an argument.
	 */
	public float chargeAmount;	
	
	public EntityChargedMetroidBolt(World par1World) {
		super(par1World);
		chargeAmount = 1;
	}
	
	public EntityChargedMetroidBolt(World w, double x, double y, double z) {
		super(w, x, y, z);
		chargeAmount = 1;
	}

	public EntityChargedMetroidBolt(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
		chargeAmount = 1;
	}
	
	public EntityChargedMetroidBolt(World par1World,
			EntityLivingBase par2EntityLiving, float chargeAmount) {
		super(par1World, par2EntityLiving);
		this.chargeAmount = chargeAmount;
	}

	@Override
	public void func_70184_a(MovingObjectPosition mop) {
		if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
			if (mop.field_72308_g != null) {
				// Zeroed on the hit entity right before the damage call below.
				mop.field_72308_g.field_70172_ad = 0;
				// Damage is chargeAmount times the subclass's per-entity value: charge 2 with a
				// beamDamage of 10 gives 20.
				mop.field_72308_g.func_70097_a(this.getBeamDamage(), chargeAmount * beamDamage(mop.field_72308_g));
				mop.field_72308_g.func_70024_g(0, -0.2, 0);
				this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, hitSound(), 1, 1);
				// The subclass decides here; returning false skips func_70106_y after an entity
				// hit.
				if(this.impactEntity(mop.field_72308_g, true)) {
					this.func_70106_y();
				}
				// Returns early; when the hit entity is null, control falls past both branches and
				// nothing happens.
				return;
			}
		} else if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			int bX = mop.field_72311_b;
			int bY = mop.field_72312_c;
			int bZ = mop.field_72309_d;
			Block block = field_70170_p.func_147439_a(bX, bY, bZ);

			if (block != null) {
				
				
				
				if(block instanceof Door) {
					TileEntity tile = this.field_70170_p.func_147438_o(bX, bY, bZ);
					if(tile instanceof TileEntityDoor) {
						TileEntityDoor door = (TileEntityDoor)tile;
						
						// An already open door is ignored and func_70106_y is not called; door
						// hits never play hitSound().
						if(!door.open) {
							if(door.canOpen(damageType())) {
								door.open(this.func_85052_h());
							} else if (!this.field_70170_p.field_72995_K && this.func_85052_h() instanceof EntityPlayerMP) {
								Main.network.sendTo(new MetroidMessagePacket("msg.door.wrongtype"), (EntityPlayerMP)this.func_85052_h());
							}
							// A closed door leads to func_70106_y whether or not it opened.
							this.func_70106_y();
						}
					}
				} else {
					this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, hitSound(), 1, 1);
					// The block's damaged callback runs only when impactBlock returns true, right
					// after func_70106_y.
					if(this.impactBlock(block, bX, bY, bZ, mop.field_72310_e)) {
						this.func_70106_y();
						if(block instanceof IBlockDamagable) {
							((IBlockDamagable) block).damaged(field_70170_p, bX, bY, bZ, damageType());
						}
					}
				}
			}
		}
	}

	/**
	 * Subclasses must supply these; damageType() is what canOpen on doors checks and what
	 * IBlockDamagable blocks receive.
	 */
	@Override
	public abstract int damageType();

	@Override
	public abstract float beamDamage(Entity entityHit);

	@Override
	public abstract String hitSound();

	@Override
	public abstract int lifetime();

	@Override
	public abstract float beamSpeed();
	
	/**
	 * Writes chargeAmount under "Charge" after the parent's data, and the read below restores it
	 * from the same key.
	 */
	@Override
	public void func_70109_d(NBTTagCompound nbt) {
		super.func_70109_d(nbt);
		nbt.func_74776_a("Charge", chargeAmount);
	}
	
	@Override
	public void func_70020_e(NBTTagCompound nbt) {
		super.func_70020_e(nbt);
		chargeAmount = nbt.func_74760_g("Charge");
	}
}
