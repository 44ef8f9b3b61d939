package cylatec.entity.projectile;

import java.util.List;

import cylatec.api.block.IBlockDamagable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A morph ball bomb: lies where it was laid and blasts when its fuse runs out. The blast hurts
 * every living entity within its radius but the one who laid it, and tells each IBlockDamagable
 * block within the radius.
 */
public class EntityBomb extends Entity
{
	/**
	 * Passed to each IBlockDamagable block the blast reaches; subclasses can report another
	 * through damageType().
	 */
	private static final int damageType = 0x1000;

	/** Ticks left until the blast. */
	public int fuse = fuseTime();

	/** Spared by the blast. Not saved. */
	public EntityLivingBase owner;

	public EntityBomb(World world)
	{
		super(world);
		// A quarter block on each side.
		this.func_70105_a(0.25F, 0.25F);
	}

	/** Laid at the owner's feet. */
	public EntityBomb(World world, EntityLivingBase owner)
	{
		this(world);
		this.owner = owner;
		this.func_70107_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v);
	}

	/**
	 * Called while the bomb is built, before a subclass's own fields are set, so overrides should
	 * return a constant.
	 */
	protected int fuseTime()
	{
		return 20;
	}

	protected double radius()
	{
		return 1.5;
	}

	protected float damage()
	{
		return 4;
	}

	/** See EntityMetroidBolt.damageType(). */
	public int damageType()
	{
		return damageType;
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Counted down on both sides, but only the server blasts; both remove the bomb.
		if(--this.fuse <= 0) {
			if(!this.field_70170_p.field_72995_K)
				blast();
			this.func_70106_y();
		}
	}

	private void blast()
	{
		double r = radius();
		this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.explode", 1, 1);
		// Marked as explosion damage.
		DamageSource source = new EntityDamageSourceIndirect("mc3.beam", this, this.owner).func_94540_d();
		// The box grown by r gathers candidates; the distance test below trims them to a sphere
		// around the bomb.
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(r, r, r));
		for(EntityLivingBase entity : list)
			if(entity != this.owner && entity.func_70092_e(this.field_70165_t, this.field_70163_u, this.field_70161_v) <= r * r)
				entity.func_70097_a(source, damage());
		int x = MathHelper.func_76128_c(this.field_70165_t);
		int y = MathHelper.func_76128_c(this.field_70163_u);
		int z = MathHelper.func_76128_c(this.field_70161_v);
		// Radius 1.5 gives n = 1: of the 27 blocks around, the 8 corners (distance squared 3 >
		// 2.25) are left out, leaving 19.
		int n = (int)r;
		for(int dx = -n; dx <= n; dx++)
			for(int dy = -n; dy <= n; dy++)
				for(int dz = -n; dz <= n; dz++) {
					if(dx * dx + dy * dy + dz * dz > r * r)
						continue;
					Block block = this.field_70170_p.func_147439_a(x + dx, y + dy, z + dz);
					if(block instanceof IBlockDamagable)
						((IBlockDamagable)block).damaged(this.field_70170_p, x + dx, y + dy, z + dz, damageType());
				}
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		// Stored as a short, so a fuse must fit in 32767 ticks to survive saving.
		nbt.func_74777_a("Fuse", (short)this.fuse);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		this.fuse = nbt.func_74765_d("Fuse");
	}
}
