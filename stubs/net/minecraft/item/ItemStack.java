// Stand-in for the game's ItemStack (Minecraft), not the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack
{
	/** stackSize */
	public int field_77994_a;
	/** stackTagCompound */
	public NBTTagCompound field_77990_d;
	private Item item;
	/** itemDamage (Item.getDamage/setDamage read and write it) */
	int field_77991_e;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		field_77994_a = size;
		field_77991_e = Math.max(0, damage);
	}

	private ItemStack()
	{
	}

	/** loadItemStackFromNBT: null when the item is unknown */
	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.func_77963_c(tag);
		return stack.item != null ? stack : null;
	}

	/** getItem */
	public Item func_77973_b()
	{
		return item;
	}

	/** getItemDamage */
	public int func_77960_j()
	{
		return item.getDamage(this);
	}

	/** setItemDamage */
	public void func_77964_b(int damage)
	{
		item.setDamage(this, damage);
	}

	/** isItemStackDamageable */
	public boolean func_77984_f()
	{
		return item.func_77612_l() > 0 && !item.func_77614_k();
	}

	/** getMaxStackSize */
	public int func_77976_d()
	{
		return item.getItemStackLimit(this);
	}

	/** isStackable */
	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && (!func_77984_f() || func_77960_j() == 0);
	}

	/** hasTagCompound */
	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	/** splitStack: takes the amount off into a new stack */
	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(item, amount, field_77991_e);
		if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		field_77994_a -= amount;
		return split;
	}

	/** copy */
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, field_77991_e);
		if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		return copy;
	}

	/** copyItemStack: null stays null */
	public static ItemStack func_77944_b(ItemStack stack)
	{
		return stack == null ? null : stack.func_77946_l();
	}

	/** writeToNBT */
	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short) Item.func_150891_b(item));
		tag.func_74774_a("Count", (byte) field_77994_a);
		tag.func_74777_a("Damage", (short) field_77991_e);
		if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
		return tag;
	}

	/** readFromNBT */
	public void func_77963_c(NBTTagCompound tag)
	{
		item = Item.func_150899_d(tag.func_74765_d("id"));
		field_77994_a = tag.func_74771_c("Count");
		field_77991_e = Math.max(0, tag.func_74765_d("Damage"));
		// A missing "tag" entry sets the tag to null here, while the game leaves the stack's
		// earlier tag in place.
		field_77990_d = tag.func_150297_b("tag", 10) ? tag.func_74775_l("tag") : null;
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null) return a == b;
		if (a.field_77990_d == null) return b.field_77990_d == null;
		return a.field_77990_d.equals(b.field_77990_d);
	}

	/** getDisplayName: the custom name, else the item's name key */
	public String func_82833_r()
	{
		if (func_82837_s()) return field_77990_d.func_74775_l("display").func_74779_i("Name");
		return item.func_77653_i(this);
	}

	/** hasDisplayName */
	public boolean func_82837_s()
	{
		return field_77990_d != null && field_77990_d.func_150297_b("display", 10) && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
	}

	/** useItemRightClick */
	public ItemStack func_77957_a(World world, EntityPlayer player)
	{
		return item.func_77659_a(this, world, player);
	}

	/** getMaxItemUseDuration */
	public int func_77988_m()
	{
		return item.func_77626_a(this);
	}

	@Override
	public String toString()
	{
		// Prints the registry name and the tag, unlike the game, which prints the item's
		// unlocalized name and no tag.
		return field_77994_a + "x" + Item.field_150901_e.func_148750_c(item) + "@" + field_77991_e + (field_77990_d == null ? "" : field_77990_d.toString());
	}
}
