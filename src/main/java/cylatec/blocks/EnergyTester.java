/*
 * The break and place handlers form a round trip for the battery's energy. breakBlock writes the
 * tile entity's energy into a fresh item's tag only when it is above zero, and onBlockPlacedBy
 * reads it back only when the item has a tag, so an empty battery drops as a plain item. Slot
 * contents leave through Generator.dropContents. getItemDropped returns null so the block is not
 * dropped a second time.
 */
package cylatec.blocks;

import java.util.Random;

import cylatec.MC3GuiHandler;
import cylatec.Main;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityEnergyTester;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The battery (TileEntityEnergyTester). Broken, it drops its slots and itself with the stored
 * energy in the item's tag ("Energy"); placed again, it gets that energy back.
 */
public class EnergyTester extends BlockContainer
{
	public EnergyTester()
	{
		super(Material.field_151573_f);
		this.func_149711_c(3.5F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d("mc3:energytester");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityEnergyTester();
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The cast has no type check, so it relies on this block's tile entity already being in
		// place at the spot.
		TileEntityEnergyTester tester = (TileEntityEnergyTester)world.func_147438_o(x, y, z);
		// A named but empty battery has a tag, because the name lives in it, yet no "Energy" key;
		// that reads as 0, so the battery starts empty.
		if (stack.func_77942_o())
			tester.setEnergyStored(stack.func_77978_p().func_74762_e("Energy"));
		if (stack.func_82837_s())
			tester.setName(stack.func_82833_r());
	}
	
	/**
	 * Right-click opens the battery's screen through FML (MC3GuiHandler) unless the player sneaks.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Returning false while sneaking lets the held item act instead, for example placing a
		// block against the battery.
		if (player.func_70093_af())
			return false;
		player.openGui(Main.instance, MC3GuiHandler.ENERGY_TESTER, world, x, y, z);
		return true;
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Server only, so the client does not spawn its own copy of the dropped item.
		if (tile instanceof TileEntityEnergyTester && !world.field_72995_K)
		{
			// Empties the slots before super.breakBlock below removes the tile entity that holds
			// them.
			Generator.dropContents(world, x, y, z);
			ItemStack stack = new ItemStack(this);
			int energy = ((TileEntityEnergyTester)tile).getEnergy();
			// Energy 0 leaves the stack without a tag, so it stacks with new batteries; energy 500
			// gives a tag holding Energy = 500.
			if (energy > 0)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74768_a("Energy", energy);
				stack.func_77982_d(tag);
			}
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	/**
	 * Nothing more: breakBlock has dropped the battery with its energy.
	 */
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return null;
	}
}
