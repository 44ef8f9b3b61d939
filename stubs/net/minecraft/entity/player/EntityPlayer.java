// Stand-in for the game's EntityPlayer (Minecraft), not the game's code.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** openContainer: the container of the open screen (null: none) */
	public Container field_71070_bA;
	/** Forge: the height of the eyes above the position */
	public float eyeHeight = getDefaultEyeHeight();
	private final GameProfile profile;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.profile = profile;
		field_96093_i = profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
		field_70129_M = 1.62F;
		ChunkCoordinates spawn = world.func_72861_E();
		func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b + 1, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
	}

	/** Forge: the eye height this kind of player has */
	public float getDefaultEyeHeight()
	{
		return 0.12F;
	}

	@Override
	public float func_70047_e()
	{
		return eyeHeight;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// The game also sets movement speed to 0.1 here; this stub keeps the inherited speed.
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}

	/** getItemInUseDuration: nothing in this game sets an item in use (setItemInUse), so none is */
	public int func_71057_bx()
	{
		// Always 0 in this stub; the game returns how long the item in use has been held.
		return 0;
	}

	/**
	 * attackTargetEntityWithCurrentItem: unless the held item's onLeftClickEntity takes the hit,
	 * the target is hit with the attack damage.
	 */
	public void func_71059_n(Entity target)
	{
		ItemStack stack = func_71045_bC();
		if (stack != null && stack.func_77973_b().onLeftClickEntity(stack, this, target)) return;
		// The game also posts AttackEntityEvent and adds enchantment, critical and knockback
		// effects; this stub deals only the attack damage attribute.
		if (target.func_70075_an()) target.func_70097_a(DamageSource.func_76365_a(this), (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
	}

	/**
	 * Forge: openGui, through the gui handler the mod registered with FML: a server player's open
	 * container becomes the handler's server element (when it gives one) and the player watches
	 * it; on the client the handler's client element is the screen shown.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (this instanceof EntityPlayerMP)
		{
			Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
			if (container == null) return;
			field_71070_bA = container;
			container.func_75132_a((EntityPlayerMP) this);
		}
		else if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
			Minecraft.func_71410_x().func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
	}

	/** getGameProfile */
	public GameProfile func_146103_bH()
	{
		return profile;
	}

	/** getCommandSenderName */
	@Override
	public String func_70005_c_()
	{
		return profile.getName();
	}

	/** getPlayerCoordinates */
	@Override
	public ChunkCoordinates func_82114_b()
	{
		return new ChunkCoordinates(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D), MathHelper.func_76128_c(field_70161_v));
	}

	@Override
	public World func_130014_f_()
	{
		return field_70170_p;
	}

	/** addChatComponentMessage */
	public void func_146105_b(IChatComponent message)
	{
	}

	/** addStat: only a server player keeps statistics */
	public void func_71064_a(StatBase stat, int amount)
	{
	}

	/** onItemPickup */
	public void func_71001_a(Entity item, int count)
	{
	}

	/** onLivingUpdate: the inventory's item ticks, then touching entities (pickups) */
	@Override
	public void func_70636_d()
	{
		field_71071_by.func_70429_k();
		super.func_70636_d();
		if (func_110143_aJ() > 0.0F)
		{
			for (Object o : field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D)))
			{
				Entity e = (Entity) o;
				if (!e.field_70128_L) e.func_70100_b_(this);
			}
		}
	}

	/** Players in creative mode (disableDamage) only take damage that harms in creative. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
		// The game also scales damage from mobs by difficulty; this stub does not.
		return super.func_70097_a(source, amount);
	}

	/** dropFewItems: the whole inventory, unless keepInventory is on */
	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		if (!field_70170_p.func_82736_K().func_82766_b("keepInventory")) field_71071_by.func_70436_m();
	}

	/** getHeldItem */
	@Override
	public ItemStack func_70694_bm()
	{
		return field_71071_by.func_70448_g();
	}

	/** getCurrentEquippedItem */
	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	/** getCurrentArmor: 0 boots to 3 helmet */
	public ItemStack func_82169_q(int slot)
	{
		return field_71071_by.func_70440_f(slot);
	}

	@Override
	public ItemStack func_71124_b(int slot)
	{
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		else field_71071_by.field_70460_b[slot - 1] = stack;
	}

	/** dropPlayerItemWithRandomChoice */
	public EntityItem func_71019_a(ItemStack stack, boolean scatter)
	{
		return func_146097_a(stack, scatter, false);
	}

	/**
	 * func_146097_a: throws the stack from the eyes (in a random direction when scattered), or
	 * hands it to the captured drops while dying.
	 */
	public EntityItem func_146097_a(ItemStack stack, boolean scatter, boolean thrower)
	{
		if (stack == null || stack.field_77994_a == 0) return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
		item.field_145804_b = 40;
		if (thrower) item.func_145797_a(func_70005_c_());
		if (scatter)
		{
			float speed = field_70146_Z.nextFloat() * 0.5F;
			float angle = field_70146_Z.nextFloat() * (float) Math.PI * 2.0F;
			item.field_70159_w = -MathHelper.func_76126_a(angle) * speed;
			item.field_70179_y = MathHelper.func_76134_b(angle) * speed;
			item.field_70181_x = 0.2D;
		}
		else
		{
			float yaw = field_70177_z / 180.0F * (float) Math.PI, pitch = field_70125_A / 180.0F * (float) Math.PI;
			item.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
			item.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
			item.field_70181_x = -MathHelper.func_76126_a(pitch) * 0.3F + 0.1F;
		}
		if (captureDrops) capturedDrops.add(item);
		else field_70170_p.func_72838_d(item);
		return item;
	}

	/**
	 * clonePlayer: after death only the inventory is kept (with keepInventory); otherwise (coming
	 * back from the End) health too. Posts PlayerEvent.Clone.
	 */
	public void func_71049_a(EntityPlayer old, boolean keepEverything)
	{
		// The game also copies experience and food, and always the ender chest; this stub copies
		// only inventory and health.
		if (keepEverything)
		{
			field_71071_by.func_70455_b(old.field_71071_by);
			func_70606_j(old.func_110143_aJ());
		}
		else if (field_70170_p.func_82736_K().func_82766_b("keepInventory"))
		{
			field_71071_by.func_70455_b(old.field_71071_by);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
		tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		field_71075_bZ.func_75091_a(tag);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
		field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
		field_71075_bZ.func_75095_b(tag);
	}
}
