// Stand-in for the game's Item (Minecraft), not the game's code.
package net.minecraft.item;

import java.util.List;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item
{
	/** itemRegistry: every item by name and id; block items share their block's id */
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

	/** maxStackSize */
	protected int field_77777_bU = 64;
	/** hasSubtypes */
	protected boolean field_77787_bX;
	/** itemIcon */
	@SideOnly(Side.CLIENT)
	protected IIcon field_77791_bV;
	/** iconString */
	protected String field_111218_cA;
	private int maxDamage;
	private Item containerItem;
	private String unlocalizedName;

	static
	{
		func_150900_l();
	}

	/** registerItems: an item for each vanilla block, and the vanilla items the mod names */
	public static void func_150900_l()
	{
		for (Object o : Block.field_149771_c)
		{
			Block block = (Block) o;
			String name = Block.field_149771_c.func_148750_c(block);
			if (!name.equals("minecraft:air")) field_150901_e.func_148756_a(Block.func_149682_b(block), name, new ItemBlock(block));
		}
		field_150901_e.func_148756_a(263, "coal", new Item().func_77627_a(true).func_77655_b("coal"));
		field_150901_e.func_148756_a(280, "stick", new Item().func_77655_b("stick"));
		field_150901_e.func_148756_a(327, "lava_bucket", new Item().func_77625_d(1).func_77655_b("bucketLava"));
		field_150901_e.func_148756_a(331, "redstone", new Item().func_77655_b("redstone"));
		field_150901_e.func_148756_a(351, "dye", new Item().func_77627_a(true).func_77656_e(0).func_77655_b("dyePowder"));
		field_150901_e.func_148756_a(369, "blaze_rod", new Item().func_77655_b("blazeRod"));
	}

	/** getIdFromItem: 0 for null, -1 for an unregistered item */
	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	/** getItemById */
	public static Item func_150899_d(int id)
	{
		return (Item) field_150901_e.func_148754_a(id);
	}

	/** getItemFromBlock: the block's item (same id), or null */
	public static Item func_150898_a(Block block)
	{
		return func_150899_d(Block.func_149682_b(block));
	}

	/** setMaxStackSize */
	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	/** getItemStackLimit */
	public int func_77639_j()
	{
		return field_77777_bU;
	}

	/** Forge: stack limit for a stack */
	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	/** setMaxDamage */
	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	/** getMaxDamage */
	public int func_77612_l()
	{
		return maxDamage;
	}

	/** Forge: a stack's damage */
	public int getDamage(ItemStack stack)
	{
		return stack.field_77991_e;
	}

	/** Forge: sets a stack's damage (not below 0) */
	public void setDamage(ItemStack stack, int damage)
	{
		stack.field_77991_e = Math.max(0, damage);
	}

	/** setHasSubtypes */
	public Item func_77627_a(boolean subtypes)
	{
		field_77787_bX = subtypes;
		return this;
	}

	/** getHasSubtypes */
	public boolean func_77614_k()
	{
		return field_77787_bX;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName for a stack */
	public String func_77667_c(ItemStack stack)
	{
		return "item." + unlocalizedName;
	}

	/** getItemStackDisplayName: the name key (no language files here) */
	public String func_77653_i(ItemStack stack)
	{
		return func_77667_c(stack) + ".name";
	}

	/** setTextureName */
	public Item func_111206_d(String name)
	{
		field_111218_cA = name;
		return this;
	}

	/** getIconString */
	protected String func_111208_A()
	{
		return field_111218_cA == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + unlocalizedName : field_111218_cA;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab)
	{
		// The tab is dropped, so unlike the game, the item shows on no creative tab.
		return this;
	}

	/** onItemRightClick */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** onItemUse: used on a block */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onUpdate: each tick while in a player's inventory */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
	}

	/** onCreated: crafted or smelted */
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
	{
	}

	/** getMetadata: the metadata a placed block gets for an item damage */
	public int func_77647_b(int damage)
	{
		return 0;
	}

	/** Forge: the stack left in a crafting grid or furnace after using one (e.g. the empty bucket), or null */
	public ItemStack getContainerItem(ItemStack stack)
	{
		return containerItem == null ? null : new ItemStack(containerItem);
	}

	/** Forge: true stops the player breaking the block it is held against */
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		return false;
	}

	/** Forge: true stops the swing */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}

	/** Forge: true stops the player's hit on the entity */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}

	/** Forge: each tick while worn as armour */
	public void onArmorTick(World world, EntityPlayer player, ItemStack stack)
	{
	}

	/** getMaxItemUseDuration */
	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	/** getItemUseAction */
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.none;
	}

	/** getRarity */
	public EnumRarity func_77613_e(ItemStack stack)
	{
		// The game gives enchanted stacks rare; this stub always gives common.
		return EnumRarity.common;
	}

	/** addInformation: tooltip lines */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	/** registerIcons */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a(func_111208_A());
	}

	/** getIconFromDamage */
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		return field_77791_bV;
	}

	/** getIconIndex */
	@SideOnly(Side.CLIENT)
	public IIcon func_77650_f(ItemStack stack)
	{
		return func_77617_a(stack.func_77960_j());
	}

	/** Forge: the model drawing this armour on the entity; null keeps the renderer's own */
	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		return null;
	}

	public static enum ToolMaterial
	{
		WOOD, STONE, IRON, EMERALD, GOLD
	}

	@Override
	public String toString()
	{
		String name = field_150901_e.func_148750_c(this);
		return name == null ? super.toString() : name;
	}
}
