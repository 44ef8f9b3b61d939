package cylatec.blocks;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Redstone ore of the dark world, in two blocks like the game's: touching, walking on or using the
 * unlit one lights it (darkRedstoneOreLit), and the lit one glows until a random tick puts it out.
 * Both drop four or five redstone.
 */
public class DarkRedstoneOre extends Block
{
	private final boolean lit;
	
	public DarkRedstoneOre(boolean lit)
	{
		super(Material.field_151576_e);
		this.lit = lit;
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel("pickaxe", 2);
		this.func_149658_d("mc3:dark_redstone_ore");
		// Only the lit block ticks randomly and glows, and only the unlit one is in the creative
		// tab.
		if (lit)
		{
			this.func_149675_a(true);
			this.func_149715_a(0.625F);
		}
		else
			this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	private void light(World world, int x, int y, int z)
	{
		// Does nothing on the lit block, so touching it again does not restart its glow.
		if (!lit)
			world.func_147449_b(x, y, z, MC3Blocks.darkRedstoneOreLit);
	}
	
	@Override
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
	{
		light(world, x, y, z);
	}
	
	@Override
	public void func_149724_b(World world, int x, int y, int z, Entity entity)
	{
		light(world, x, y, z);
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		light(world, x, y, z);
		// false: the click is not treated as handled, so lighting the ore never blocks the held
		// item's use.
		return false;
	}
	
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
		// Any random tick turns the lit block back, so how long it glows depends on the world's
		// tick rate.
		if (lit)
			world.func_147449_b(x, y, z, MC3Blocks.darkRedstoneOre);
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return Items.field_151137_ax;
	}
	
	@Override
	public int func_149679_a(int fortune, Random random)
	{
		// Fortune 0 gives 4 or 5; fortune 3 adds 0 to 3, giving 4 to 8.
		return 4 + random.nextInt(2) + random.nextInt(fortune + 1);
	}
	
	@Override
	protected ItemStack func_149644_j(int meta)
	{
		// Silk touch always gives the unlit block, so the lit one never becomes an item.
		return new ItemStack(MC3Blocks.darkRedstoneOre);
	}
}
