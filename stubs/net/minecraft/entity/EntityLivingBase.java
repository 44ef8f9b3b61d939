// Stand-in for the game's EntityLivingBase (Minecraft), not the game's code.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLivingBase extends Entity
{
	private BaseAttributeMap attributeMap;
	private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
	private float health;
	/** hurtTime */
	public int field_70737_aN;
	/** deathTime */
	public int field_70725_aQ;
	/** maxHurtResistantTime */
	public int field_70771_an = 20;
	/** lastDamage */
	protected float field_110153_bc;
	/** recentlyHit: ticks left in which a player's hit counts for drops */
	protected int field_70718_bc;
	/** moveStrafing, moveForward */
	public float field_70702_br;
	public float field_70701_bs;
	/** isJumping */
	protected boolean field_70703_bu;
	/** rotationYawHead, prevRotationYawHead */
	public float field_70759_as;
	public float field_70758_at;
	/** captureDrops / capturedDrops (Forge) */
	public boolean captureDrops;
	public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

	public EntityLivingBase(World world)
	{
		super(world);
		func_110147_ax();
		health = func_110138_aP();
		field_70156_m = true;
	}

	/** applyEntityAttributes: registers the attributes every living entity has */
	protected void func_110147_ax()
	{
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** getAttributeMap */
	public BaseAttributeMap func_110140_aT()
	{
		if (attributeMap == null) attributeMap = new BaseAttributeMap();
		return attributeMap;
	}

	/** getEntityAttribute */
	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return func_110140_aT().func_111151_a(attribute);
	}

	/** getHealth */
	public final float func_110143_aJ()
	{
		return health;
	}

	/** setHealth: kept between 0 and the maximum */
	public void func_70606_j(float value)
	{
		health = Math.max(0.0F, Math.min(value, func_110138_aP()));
	}

	/** getMaxHealth */
	public final float func_110138_aP()
	{
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/** heal */
	public void func_70691_i(float amount)
	{
		if (health > 0.0F) func_70606_j(health + amount);
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	/** getHeldItem */
	public abstract ItemStack func_70694_bm();

	/** getEquipmentInSlot: 0 held item, 1 to 4 armour from the feet up */
	public abstract ItemStack func_71124_b(int slot);

	/** isChild */
	public boolean func_70631_g_()
	{
		return false;
	}

	/** canBreatheUnderwater */
	public boolean func_70648_aU()
	{
		return false;
	}

	/**
	 * onUpdate: posts LivingUpdateEvent (cancelling skips the tick), then the entity update and
	 * the living update (movement).
	 */
	@Override
	public void func_70071_h_()
	{
		if (ForgeHooks.onLivingUpdate(this)) return;
		super.func_70071_h_();
		func_70636_d();
	}

	/**
	 * onEntityUpdate: counts the hurt timers and potion effects down, and dies out at zero health;
	 * with water at the eyes the air supply falls by one, out of it it is full again (drowning is
	 * left out)
	 */
	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		boolean underWater = field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + func_70047_e()), MathHelper.func_76128_c(field_70161_v)).func_149688_o() == Material.field_151586_h;
		func_70050_g(underWater ? func_70086_ai() - 1 : 300);
		if (health <= 0.0F) func_70609_aI();
		if (field_70737_aN > 0) field_70737_aN--;
		if (field_70172_ad > 0) field_70172_ad--;
		if (field_70718_bc > 0) field_70718_bc--;
		func_70679_bo();
		field_70758_at = field_70759_as;
	}

	/** onDeathUpdate: removed 20 ticks after dying */
	protected void func_70609_aI()
	{
		// Only removal here; at 20 the game also drops experience and shows death smoke.
		if (++field_70725_aQ == 20) func_70106_y();
	}

	/** onLivingUpdate: jumping, gravity and friction, then the move */
	public void func_70636_d()
	{
		if (field_70703_bu && field_70122_E) func_70664_aZ();
		func_70612_e(field_70702_br, field_70701_bs);
	}

	/** jump */
	protected void func_70664_aZ()
	{
		field_70181_x = 0.42D;
		ForgeHooks.onLivingJump(this);
	}

	/** moveEntityWithHeading: walks by the inputs at the movement speed, falls and slows down */
	public void func_70612_e(float strafe, float forward)
	{
		double speed = func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.1D;
		double yaw = Math.toRadians(field_70177_z);
		field_70159_w += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
		field_70179_y += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		// Ground friction is fixed at 0.546 (0.6 × 0.91) here; the game uses 0.91 times the
		// block's slipperiness, so ice (0.98) gives about 0.89.
		double friction = field_70122_E ? 0.546D : 0.91D;
		field_70181_x = (field_70181_x - 0.08D) * 0.98D;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

	/**
	 * attackEntityFrom: LivingAttackEvent may cancel; damage while still hurt only counts above
	 * the last damage; health falls and the entity dies at zero.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
		if (func_85032_ar() || field_70170_p.field_72995_K || health <= 0.0F) return false;
		if (source.func_76347_k() && func_70644_a(Potion.field_76426_n)) return false;
		boolean fresh = true;
		if (field_70172_ad > field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc) return false;
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
			fresh = false;
		}
		else
		{
			field_110153_bc = amount;
			field_70172_ad = field_70771_an;
			func_70665_d(source, amount);
			field_70737_aN = 10;
		}
		if (source.func_76346_g() instanceof EntityPlayer) field_70718_bc = 100;
		// No knockback or revenge target here, unlike the game.
		if (fresh) func_70018_K();
		if (health <= 0.0F) func_70645_a(source);
		return true;
	}

	/** damageEntity: armour and resistance lower the amount */
	protected void func_70665_d(DamageSource source, float amount)
	{
		if (func_85032_ar() || amount <= 0.0F) return;
		// No LivingHurtEvent, absorption or armour wear here; the game has all three.
		amount = func_70655_b(source, amount);
		amount = func_70672_c(source, amount);
		func_70606_j(health - amount);
	}

	/** applyArmorCalculations: 4% less per armour point */
	protected float func_70655_b(DamageSource source, float amount)
	{
		if (source.func_76363_c()) return amount;
		return amount * (25 - func_70658_aO()) / 25.0F;
	}

	/** applyPotionDamageCalculations: resistance takes 20% a level */
	protected float func_70672_c(DamageSource source, float amount)
	{
		PotionEffect resistance = func_70660_b(Potion.field_76429_m);
		if (resistance == null || source == DamageSource.field_76380_i) return amount;
		// Protection enchantments are not counted here, unlike the game.
		return Math.max(0.0F, amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F);
	}

	/** getTotalArmorValue: the armour items' reduce amounts */
	public int func_70658_aO()
	{
		int total = 0;
		for (int slot = 1; slot <= 4; slot++)
		{
			ItemStack stack = func_71124_b(slot);
			if (stack != null && stack.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) stack.func_77973_b()).field_77879_b;
		}
		return total;
	}

	/**
	 * onDeath: LivingDeathEvent may cancel; on the server the drops are captured, offered to
	 * LivingDropsEvent and spawned unless it is cancelled.
	 */
	public void func_70645_a(DamageSource source)
	{
		if (ForgeHooks.onLivingDeath(this, source)) return;
		if (field_70170_p.field_72995_K) return;
		captureDrops = true;
		capturedDrops.clear();
		boolean recentlyHit = field_70718_bc > 0;
		// Looting is always 0 and equipment is never dropped here; the game takes looting from the
		// killer's weapon.
		func_70628_a(recentlyHit, 0);
		captureDrops = false;
		if (!ForgeHooks.onLivingDrops(this, source, capturedDrops, 0, recentlyHit, 0))
		{
			for (EntityItem item : capturedDrops) field_70170_p.func_72838_d(item);
		}
	}

	/** dropFewItems: none for a plain living entity */
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
	}

	@Override
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (!captureDrops) return super.func_70099_a(stack, offsetY);
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		item.field_145804_b = 10;
		capturedDrops.add(item);
		return item;
	}

	/** fall: past 3 blocks it hurts */
	@Override
	protected void func_70069_a(float distance)
	{
		super.func_70069_a(distance);
		// No LivingFallEvent or jump boost here; the game fires the event and subtracts the jump
		// boost level plus one.
		int damage = (int) Math.ceil(distance - 3.0F);
		if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
	}

	/** updatePotionEffects: counts each effect down and removes it when it runs out */
	protected void func_70679_bo()
	{
		Iterator<PotionEffect> it = activePotions.values().iterator();
		while (it.hasNext())
		{
			if (!it.next().func_76455_a(this)) it.remove();
		}
	}

	/** addPotionEffect: joins an effect of the same potion */
	public void func_70690_d(PotionEffect effect)
	{
		if (!func_70687_e(effect)) return;
		PotionEffect old = activePotions.get(effect.func_76456_a());
		if (old == null) activePotions.put(effect.func_76456_a(), new PotionEffect(effect));
		else old.func_76452_a(effect);
	}

	/** isPotionApplicable */
	public boolean func_70687_e(PotionEffect effect)
	{
		// Always true here; the game refuses regeneration and poison to undead mobs.
		return true;
	}

	/** isPotionActive by id */
	public boolean func_82165_m(int id)
	{
		return activePotions.containsKey(id);
	}

	/** isPotionActive */
	public boolean func_70644_a(Potion potion)
	{
		return activePotions.containsKey(potion.field_76415_H);
	}

	/** getActivePotionEffect */
	public PotionEffect func_70660_b(Potion potion)
	{
		return activePotions.get(potion.field_76415_H);
	}

	/** removePotionEffect */
	public void func_82170_o(int id)
	{
		activePotions.remove(id);
	}

	/** canEntityBeSeen: no solid block between the eyes */
	public boolean func_70685_l(Entity other)
	{
		return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
	}

	/** getLook: the unit vector the entity looks along */
	public Vec3 func_70676_i(float partialTicks)
	{
		// partialTicks is ignored here; below 1 the game blends in the last tick's rotation.
		float yaw = field_70177_z * (float) Math.PI / 180.0F, pitch = field_70125_A * (float) Math.PI / 180.0F;
		float horizontal = (float) Math.cos(pitch);
		return Vec3.func_72443_a(-Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	/** rayTrace: the first block along the look within the distance, or null */
	public MovingObjectPosition func_70614_a(double distance, float partialTicks)
	{
		Vec3 eyes = Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		Vec3 look = func_70676_i(partialTicks);
		return field_70170_p.func_72933_a(eyes, eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance));
	}

	/** getSwingProgress: no arm swings here */
	public float func_70678_g(float partialTicks)
	{
		return 0.0F;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74776_a("HealF", health);
		tag.func_74777_a("Health", (short) Math.ceil(health));
		tag.func_74777_a("HurtTime", (short) field_70737_aN);
		tag.func_74777_a("DeathTime", (short) field_70725_aQ);
		tag.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(func_110140_aT()));
		if (!activePotions.isEmpty())
		{
			NBTTagList effects = new NBTTagList();
			for (PotionEffect effect : activePotions.values()) effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
			tag.func_74782_a("ActiveEffects", effects);
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		if (tag.func_150297_b("Attributes", 9)) SharedMonsterAttributes.func_151475_a(func_110140_aT(), tag.func_150295_c("Attributes", 10));
		if (tag.func_150297_b("HealF", 99)) func_70606_j(tag.func_74760_g("HealF"));
		else if (tag.func_150297_b("Health", 99)) func_70606_j(tag.func_74765_d("Health"));
		field_70737_aN = tag.func_74765_d("HurtTime");
		field_70725_aQ = tag.func_74765_d("DeathTime");
		activePotions.clear();
		NBTTagList effects = tag.func_150295_c("ActiveEffects", 10);
		for (int i = 0; i < effects.func_74745_c(); i++)
		{
			PotionEffect effect = PotionEffect.func_82722_b(effects.func_150305_b(i));
			activePotions.put(effect.func_76456_a(), effect);
		}
	}
}
