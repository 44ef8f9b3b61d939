package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.api.block.IBlockDamagable;
import cylatec.blocks.Door;
import cylatec.networking.MetroidMessagePacket;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Base of every beam projectile. A bolt flies straight at beamSpeed() blocks a tick, without
 * gravity or drag, and is gone once its age reaches lifetime(). On an entity it deals
 * beamDamage(); on a block it opens a door it may open, or else runs impactBlock and tells an
 * IBlockDamagable.
 */
public abstract class EntityMetroidBolt extends EntityThrowable
{
	/**
	 * The world-only constructor is the one the entity registry uses to rebuild a bolt; every
	 * subclass keeps one.
	 */
	public EntityMetroidBolt(World world)
	{
		super(world);
	}

	public EntityMetroidBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityMetroidBolt(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	/**
	 * The kind of shot as bits, read by doors (TileEntityDoor.canOpen) and IBlockDamagable blocks:
	 * 1 beam shot, 2 missile, 4 charge combo, 8 charged, 16 MP3, 32 nova, 64 ice, 128 plasma/fire,
	 * 256 wave, 512 super missile, 1024 dark, 2048 light, 4096 bomb, 8192 power bomb,
	 * 16384 phazon.
	 */
	public abstract int damageType();

	/** Damage dealt to the entity hit. */
	public abstract float beamDamage(Entity entityHit);

	public abstract String hitSound();

	/** Age in ticks at which the bolt is removed. */
	public abstract int lifetime();

	/** Blocks flown per tick. */
	public abstract float beamSpeed();

	/**
	 * Runs after an entity was hit; doAttack is true when the hit took effect (the entity's
	 * func_70097_a returned true). True ends the bolt.
	 */
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		return true;
	}

	/** Runs when a block other than a door was hit. True ends the bolt. */
	public boolean impactBlock(Block block, int x, int y, int z, int side)
	{
		return true;
	}

	/** The damage source of a hit: "mc3.beam", from this bolt, caused by its shooter. */
	public DamageSource getBeamDamage()
	{
		// Marked as projectile damage. A new source is made for every hit.
		return new EntityDamageSourceIndirect("mc3.beam", this, this.func_85052_h()).func_76349_b();
	}

	/**
	 * Product of the factors for the mob lists the entity is in: darkmobs, firemobs, icemobs.
	 */
	protected static float mobFactor(Entity entity, float dark, float fire, float ice)
	{
		// An entity on none of the lists gets factor 1.
		String name = MC3EntityHelper.getEntityString(entity);
		float factor = 1;
		if(CommonProxy.darkmobs.contains(name))
			factor *= dark;
		if(CommonProxy.firemobs.contains(name))
			factor *= fire;
		if(CommonProxy.icemobs.contains(name))
			factor *= ice;
		return factor;
	}

	/** Launch speed. */
	@Override
	protected float func_70182_d()
	{
		return beamSpeed();
	}

	/** No gravity. */
	@Override
	protected float func_70185_h()
	{
		return 0;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Undo the drag of the throwable's move so the bolt keeps its speed; a speed of 0 stops it.
		double length = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		// Example: if drag leaves 0.99 of a speed of 1, the scale 1 / 0.99 brings it back to 1.
		if(length > 0) {
			double scale = beamSpeed() / length;
			this.field_70159_w *= scale;
			this.field_70181_x *= scale;
			this.field_70179_y *= scale;
		}
		// Age counts from 0, so a lifetime of 200 gives 200 ticks of flight.
		if(this.field_70173_aa >= lifetime())
			this.func_70106_y();
	}

	@Override
	public void func_70184_a(MovingObjectPosition mop)
	{
		if(mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
			if(mop.field_72308_g != null) {
				// Clears the hurt cooldown, so bolts fired in quick succession each land, not just
				// the first.
				mop.field_72308_g.field_70172_ad = 0;
				// The result is passed on, so subclasses can act only on hits that took effect.
				boolean attacked = mop.field_72308_g.func_70097_a(this.getBeamDamage(), beamDamage(mop.field_72308_g));
				// A small downward push on every hit, even one that did no damage.
				mop.field_72308_g.func_70024_g(0, -0.2, 0);
				this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, hitSound(), 1, 1);
				// A subclass returning false lets the bolt fly on, as the phazon beam does.
				if(this.impactEntity(mop.field_72308_g, attacked))
					this.func_70106_y();
			}
		} else if(mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			int x = mop.field_72311_b;
			int y = mop.field_72312_c;
			int z = mop.field_72309_d;
			Block block = this.field_70170_p.func_147439_a(x, y, z);
			if(block instanceof Door) {
				TileEntity tile = this.field_70170_p.func_147438_o(x, y, z);
				// Only a closed door with its tile stops the bolt. An open door, or a door without
				// the tile, neither stops it nor is told anything.
				if(tile instanceof TileEntityDoor && !((TileEntityDoor)tile).open) {
					TileEntityDoor door = (TileEntityDoor)tile;
					// Door hits play no hit sound. A wrong type is reported only to a player
					// shooter, and only from the server.
					if(door.canOpen(damageType()))
						door.open(this.func_85052_h());
					else if(!this.field_70170_p.field_72995_K && this.func_85052_h() instanceof EntityPlayerMP)
						Main.network.sendTo(new MetroidMessagePacket("msg.door.wrongtype"), (EntityPlayerMP)this.func_85052_h());
					this.func_70106_y();
				}
			} else {
				// The sound plays before impactBlock, so it is heard even if the bolt flies on.
				this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, hitSound(), 1, 1);
				if(this.impactBlock(block, x, y, z, mop.field_72310_e)) {
					this.func_70106_y();
					// The block is told only when impactBlock ended the bolt, and only after the
					// bolt was removed.
					if(block instanceof IBlockDamagable)
						((IBlockDamagable)block).damaged(this.field_70170_p, x, y, z, damageType());
				}
			}
		}
	}
}
