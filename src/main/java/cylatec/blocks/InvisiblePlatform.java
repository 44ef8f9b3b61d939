package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityInvisiblePlatform;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A solid platform that is not drawn; the x-ray visor shows it (as the block it imitates).
 * Right-clicking it with a block in hand sets that look.
 */
public class InvisiblePlatform extends BlockContainer
{
	public InvisiblePlatform()
	{
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:xray");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityInvisiblePlatform();
	}
	
	/**
	 * Render type -1 means the standard block renderer draws nothing; only a tile entity renderer
	 * can show it.
	 */
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	/**
	 * Not opaque and not a normal block, so neighbouring faces render and it casts no shadow.
	 */
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	/**
	 * A false result lets the held item be used as normal.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileEntityImitation && ((TileEntityImitation)tile).imitateHeld(player);
	}
}
