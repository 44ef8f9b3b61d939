// Stand-in for the game's Entity (Minecraft), not the game's code.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
	private static int nextEntityId;

	private int entityId = nextEntityId++;
	/** worldObj */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** lastTickPosX, lastTickPosY, lastTickPosZ */
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	/** boundingBox */
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	/** onGround */
	public boolean field_70122_E;
	/** velocityChanged */
	public boolean field_70133_I;
	/** isDead */
	public boolean field_70128_L;
	/** yOffset */
	public float field_70129_M;
	/** width, height */
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	/** fallDistance */
	public float field_70143_R;
	/** rand */
	protected Random field_70146_Z = new Random();
	/** riddenByEntity, ridingEntity */
	public Entity field_70153_n;
	public Entity field_70154_o;
	/** preventEntitySpawning */
	public boolean field_70156_m;
	/** inWater */
	protected boolean field_70171_ac;
	/** hurtResistantTime */
	public int field_70172_ad;
	/** ticksExisted */
	public int field_70173_aa;
	private int fire;
	/** isImmuneToFire */
	protected boolean field_70178_ae;
	/** dataWatcher */
	protected DataWatcher field_70180_af;
	/** dimension */
	public int field_71093_bK;
	/** entityUniqueID */
	protected UUID field_96093_i = UUID.randomUUID();
	/** The air supply, in ticks (the game keeps it in the data watcher). */
	private int air = 300;
	private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

	public Entity(World world)
	{
		field_70170_p = world;
		func_70107_b(0, 0, 0);
		if (world != null) field_71093_bK = world.field_73011_w.field_76574_g;
		field_70180_af = new DataWatcher(this);
		field_70180_af.func_75682_a(0, Byte.valueOf((byte) 0));
		func_70088_a();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound tag);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound tag);

	/** getEntityId */
	public int func_145782_y()
	{
		return entityId;
	}

	/** setEntityId */
	public void func_145769_d(int id)
	{
		entityId = id;
	}

	/** getUniqueID */
	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	/** Forge: getPersistentID, the unique id */
	public UUID getPersistentID()
	{
		return field_96093_i;
	}

	/** setWorld */
	public void func_70029_a(World world)
	{
		field_70170_p = world;
	}

	/** setDead */
	public void func_70106_y()
	{
		field_70128_L = true;
	}

	/** setSize */
	protected void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** setRotation */
	protected void func_70101_b(float yaw, float pitch)
	{
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	/** setPosition: also places the bounding box around the feet */
	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0F;
		double bottom = y - field_70129_M;
		field_70121_D.func_72324_b(x - half, bottom, z - half, x + half, bottom + field_70131_O, z + half);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70142_S = field_70169_q = x;
		field_70137_T = field_70167_r = y + field_70129_M;
		field_70136_U = field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(field_70142_S, field_70137_T, field_70136_U);
	}

	/** setPositionAndRotation2: the client's smoothed move; here immediate */
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments)
	{
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	/** onUpdate */
	public void func_70071_h_()
	{
		func_70030_z();
	}

	/** onEntityUpdate: remembers the last position, counts ticks, water and burning */
	public void func_70030_z()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		func_70072_I();
		if (field_70171_ac) fire = 0;
		if (func_70058_J())
		{
			// Unlike the game, fire-immune entities are set alight and hurt by lava here too, and
			// the fall distance is not halved in lava.
			func_70015_d(15);
			func_70097_a(DamageSource.field_76371_c, 4.0F);
		}
		// The game clears fire on the client each tick and mirrors burning in a data-watcher flag
		// on the server; this stub leaves fire as it is on the client and sets no flag.
		if (fire > 0 && !field_70170_p.field_72995_K)
		{
			if (field_70178_ae) fire = Math.max(0, fire - 4);
			else
			{
				if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
				fire--;
			}
		}
		if (field_70163_u < -64.0D) func_70076_C();
	}

	/** kill: fell out of the world */
	protected void func_70076_C()
	{
		func_70106_y();
	}

	/** handleWaterMovement: whether the box is in water */
	public boolean func_70072_I()
	{
		field_70171_ac = field_70170_p.func_72918_a(field_70121_D.func_72314_b(0, -0.4D, 0).func_72314_b(-0.001D, -0.001D, -0.001D), Material.field_151586_h, this);
		if (field_70171_ac) field_70143_R = 0;
		return field_70171_ac;
	}

	/** isInWater */
	public boolean func_70090_H()
	{
		return field_70171_ac;
	}

	/** handleLavaMovement */
	public boolean func_70058_J()
	{
		return field_70170_p.func_72875_a(field_70121_D.func_72314_b(-0.1D, -0.4D, -0.1D), Material.field_151587_i);
	}

	/** setFire: seconds */
	public void func_70015_d(int seconds)
	{
		// The game first shortens the time by the fire protection enchantment; this stub does not.
		if (fire < seconds * 20) fire = seconds * 20;
	}

	/** getAir */
	public int func_70086_ai()
	{
		return air;
	}

	/** setAir */
	public void func_70050_g(int value)
	{
		air = value;
	}

	/** isImmuneToFire */
	public final boolean func_70045_F()
	{
		return field_70178_ae;
	}

	/** dealFireDamage */
	protected void func_70081_e(int amount)
	{
		if (!field_70178_ae) func_70097_a(DamageSource.field_76372_a, amount);
	}

	/**
	 * moveEntity: moves by the offsets, stopped by the collision boxes of blocks and entities in
	 * the way (one axis at a time: y, x, z).
	 */
	public void func_70091_d(double dx, double dy, double dz)
	{
		double wantX = dx, wantY = dy, wantZ = dz;
		// Unlike the game, this move has no step-up over ledges, no stop at edges while sneaking,
		// and no web slowdown or block collision callbacks.
		List<AxisAlignedBB> boxes = field_70170_p.func_72945_a(this, field_70121_D.func_72321_a(dx, dy, dz));
		for (AxisAlignedBB box : boxes) dy = clip(box, dy, 1);
		field_70121_D.func_72317_d(0, dy, 0);
		for (AxisAlignedBB box : boxes) dx = clip(box, dx, 0);
		field_70121_D.func_72317_d(dx, 0, 0);
		for (AxisAlignedBB box : boxes) dz = clip(box, dz, 2);
		field_70121_D.func_72317_d(0, 0, dz);
		field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
		field_70163_u = field_70121_D.field_72338_b + field_70129_M;
		field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
		field_70122_E = wantY != dy && wantY < 0.0D;
		func_70064_a(dy, field_70122_E);
		if (wantX != dx) field_70159_w = 0;
		if (wantY != dy) field_70181_x = 0;
		if (wantZ != dz) field_70179_y = 0;
	}

	/** How far this entity's box may move along an axis (0 x, 1 y, 2 z) before it meets the other box. */
	private double clip(AxisAlignedBB other, double offset, int axis)
	{
		AxisAlignedBB me = field_70121_D;
		double[] myMin = {me.field_72340_a, me.field_72338_b, me.field_72339_c};
		double[] myMax = {me.field_72336_d, me.field_72337_e, me.field_72334_f};
		double[] otherMin = {other.field_72340_a, other.field_72338_b, other.field_72339_c};
		double[] otherMax = {other.field_72336_d, other.field_72337_e, other.field_72334_f};
		for (int i = 0; i < 3; i++)
		{
			if (i != axis && (otherMax[i] <= myMin[i] || otherMin[i] >= myMax[i])) return offset;
		}
		if (offset > 0 && otherMin[axis] >= myMax[axis]) return Math.min(offset, otherMin[axis] - myMax[axis]);
		if (offset < 0 && otherMax[axis] <= myMin[axis]) return Math.max(offset, otherMax[axis] - myMin[axis]);
		return offset;
	}

	/** updateFallState */
	protected void func_70064_a(double distance, boolean onGround)
	{
		if (onGround)
		{
			if (field_70143_R > 0.0F)
			{
				func_70069_a(field_70143_R);
				field_70143_R = 0.0F;
			}
		}
		else if (distance < 0.0D)
		{
			field_70143_R -= distance;
		}
	}

	/** fall */
	protected void func_70069_a(float distance)
	{
		if (field_70153_n != null) field_70153_n.func_70069_a(distance);
	}

	/** addVelocity */
	public void func_70024_g(double x, double y, double z)
	{
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
	}

	/** setBeenAttacked */
	protected void func_70018_K()
	{
		field_70133_I = true;
	}

	/** attackEntityFrom: plain entities take no damage */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (func_85032_ar()) return false;
		func_70018_K();
		return false;
	}

	/** isEntityInvulnerable */
	public boolean func_85032_ar()
	{
		// Fixed false in this stub; the game returns the entity's invulnerable flag, which it also
		// saves.
		return false;
	}

	/** canBeCollidedWith */
	public boolean func_70067_L()
	{
		return false;
	}

	/** canAttackWithItem */
	public boolean func_70075_an()
	{
		return true;
	}

	/** canTriggerWalking */
	protected boolean func_70041_e_()
	{
		return true;
	}

	/** getCollisionBox: the box this entity blocks for another entity */
	public AxisAlignedBB func_70114_g(Entity other)
	{
		return null;
	}

	/** getBoundingBox: the box this entity blocks for everyone */
	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	/** onCollideWithPlayer */
	public void func_70100_b_(EntityPlayer player)
	{
	}

	/** getShadowSize */
	public float func_70053_R()
	{
		return field_70131_O / 2.0F;
	}

	/** getBrightnessForRender: full light (nothing is lit here) */
	public int func_70070_b(float partialTicks)
	{
		return 15 << 20 | 15 << 4;
	}

	/** getEyeHeight */
	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	/** getYOffset */
	public double func_70033_W()
	{
		return field_70129_M;
	}

	/** getMountedYOffset */
	public double func_70042_X()
	{
		return field_70131_O * 0.75D;
	}

	/** updateRiderPosition */
	public void func_70043_V()
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
		}
	}

	/** updateRidden: a rider stands still and follows its mount */
	public void func_70098_U()
	{
		// The game first drops a mount that is dead; this stub keeps riding it.
		field_70159_w = 0;
		field_70181_x = 0;
		field_70179_y = 0;
		func_70071_h_();
		if (field_70154_o != null) field_70154_o.func_70043_V();
	}

	/** mountEntity: null dismounts */
	public void func_70078_a(Entity mount)
	{
		if (mount == null)
		{
			if (field_70154_o != null)
			{
				func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
				field_70154_o.field_70153_n = null;
			}
			field_70154_o = null;
			return;
		}
		if (field_70154_o != null) field_70154_o.field_70153_n = null;
		if (mount.field_70153_n != null) mount.field_70153_n.field_70154_o = null;
		field_70154_o = mount;
		mount.field_70153_n = this;
	}

	/** isRiding */
	public boolean func_70115_ae()
	{
		return field_70154_o != null;
	}

	protected boolean getFlag(int flag)
	{
		return (field_70180_af.func_75683_a(0) & 1 << flag) != 0;
	}

	protected void setFlag(int flag, boolean value)
	{
		byte b = field_70180_af.func_75683_a(0);
		field_70180_af.func_75692_b(0, Byte.valueOf((byte) (value ? b | 1 << flag : b & ~(1 << flag))));
	}

	/** isSneaking */
	public boolean func_70093_af()
	{
		return getFlag(1);
	}

	/** setSneaking */
	public void func_70095_a(boolean value)
	{
		setFlag(1, value);
	}

	/** isSprinting */
	public boolean func_70051_ag()
	{
		return getFlag(3);
	}

	/** isInvisible */
	public boolean func_82150_aj()
	{
		return getFlag(5);
	}

	/** getDistance */
	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(func_70092_e(x, y, z));
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistanceSqToEntity */
	public double func_70068_e(Entity other)
	{
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	/** entityDropItem: spawns the stack as an item entity at this entity's feet plus the offset */
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack.field_77994_a == 0 || stack.func_77973_b() == null) return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		item.field_145804_b = 10;
		// Forge can capture the drop into a list instead of spawning it; this stub spawns it every
		// time.
		field_70170_p.func_72838_d(item);
		return item;
	}

	/** dropItem */
	public EntityItem func_145779_a(Item item, int count)
	{
		return func_70099_a(new ItemStack(item, count, 0), 0.0F);
	}

	/** getEntityString: the registered name of the entity's class, or null */
	protected final String func_70022_Q()
	{
		return EntityList.func_75621_b(this);
	}

	/** getCommandSenderName: the entity's registered name */
	public String func_70005_c_()
	{
		String name = func_70022_Q();
		// The game returns the translated name entity.<name>.name; this stub returns the raw
		// registered name.
		return name == null ? "generic" : name;
	}

	/** playSound: sound only */
	public void func_85030_a(String sound, float volume, float pitch)
	{
	}

	/** interactFirst: a player right-clicks this entity */
	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	/** setAngles: turns by mouse movement (pitch kept within 90 degrees) */
	public void func_70082_c(float yaw, float pitch)
	{
		float oldPitch = field_70125_A, oldYaw = field_70177_z;
		field_70177_z = (float) (field_70177_z + yaw * 0.15D);
		field_70125_A = (float) (field_70125_A - pitch * 0.15D);
		if (field_70125_A < -90.0F) field_70125_A = -90.0F;
		if (field_70125_A > 90.0F) field_70125_A = 90.0F;
		field_70127_C += field_70125_A - oldPitch;
		field_70126_B += field_70177_z - oldYaw;
	}

	/** writeToNBT: position, motion, rotation, state, the entity's own data and Forge's extended properties */
	public void func_70109_d(NBTTagCompound tag)
	{
		// Unlike the game, the air supply, the entity being ridden and Forge's custom entity data
		// are not saved here.
		tag.func_74782_a("Pos", doubles(field_70165_t, field_70163_u + field_70129_M, field_70161_v));
		tag.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
		NBTTagList rotation = new NBTTagList();
		rotation.func_74742_a(new NBTTagFloat(field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(field_70125_A));
		tag.func_74782_a("Rotation", rotation);
		tag.func_74776_a("FallDistance", field_70143_R);
		tag.func_74777_a("Fire", (short) fire);
		tag.func_74757_a("OnGround", field_70122_E);
		tag.func_74768_a("Dimension", field_71093_bK);
		tag.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
		tag.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
		func_70014_b(tag);
		for (IExtendedEntityProperties props : extendedProperties.values()) props.saveNBTData(tag);
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound tag)
	{
		NBTTagList pos = tag.func_150295_c("Pos", 6);
		NBTTagList motion = tag.func_150295_c("Motion", 6);
		NBTTagList rotation = tag.func_150295_c("Rotation", 5);
		// The game zeroes any saved motion component whose size is above 10; this stub keeps it.
		field_70159_w = motion.func_150309_d(0);
		field_70181_x = motion.func_150309_d(1);
		field_70179_y = motion.func_150309_d(2);
		field_70169_q = field_70142_S = field_70165_t = pos.func_150309_d(0);
		field_70167_r = field_70137_T = field_70163_u = pos.func_150309_d(1);
		field_70166_s = field_70136_U = field_70161_v = pos.func_150309_d(2);
		field_70126_B = field_70177_z = rotation.func_150308_e(0);
		field_70127_C = field_70125_A = rotation.func_150308_e(1);
		field_70143_R = tag.func_74760_g("FallDistance");
		fire = tag.func_74765_d("Fire");
		field_70122_E = tag.func_74767_n("OnGround");
		field_71093_bK = tag.func_74762_e("Dimension");
		if (tag.func_150297_b("UUIDMost", 4)) field_96093_i = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		func_70101_b(field_70177_z, field_70125_A);
		func_70037_a(tag);
		for (IExtendedEntityProperties props : extendedProperties.values()) props.loadNBTData(tag);
	}

	/** writeToNBTOptional: with the "id" EntityList reads back; false for riders and unregistered entities */
	public boolean func_70039_c(NBTTagCompound tag)
	{
		String id = func_70022_Q();
		if (field_70128_L || id == null || field_70153_n != null) return false;
		tag.func_74778_a("id", id);
		func_70109_d(tag);
		return true;
	}

	private static NBTTagList doubles(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double v : values) list.func_74742_a(new NBTTagDouble(v));
		return list;
	}

	/** Forge: adds extended properties under an id and calls their init. */
	public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
	{
		// A duplicate id here replaces the earlier properties; Forge instead appends a number to
		// the id until it is free and returns that id.
		extendedProperties.put(identifier, properties);
		properties.init(this, field_70170_p);
		return identifier;
	}

	/** Forge: the extended properties under an id, or null. */
	public IExtendedEntityProperties getExtendedProperties(String identifier)
	{
		return extendedProperties.get(identifier);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + entityId + ", " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
	}
}
