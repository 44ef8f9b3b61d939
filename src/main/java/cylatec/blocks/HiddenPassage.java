/*
 * A passable block whose imitated look is stored in its tile entity. The null collision box lets
 * entities walk through it. The non-opaque flag keeps neighbouring faces drawn. A right-click
 * hands the player to the tile entity's imitateHeld.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityHiddenPassage;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Looks like the block it imitates but lets everything pass; the x-ray visor shows the gap.
 * Right-clicking it with a block in hand sets that look.
 */
public class HiddenPassage extends BlockContainer
{
	public HiddenPassage()
	{
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149658_d("mc3:nonxray");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityHiddenPassage();
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Null means no collision box, so players and mobs pass through however the block is
		// drawn.
		return null;
	}
	
	@Override
	public boolean func_149662_c()
	{
		// Not opaque, so the faces of the blocks beside the gap are still rendered.
		return false;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Returns false when the tile entity is missing or is not an imitation, letting the click
		// fall through to normal item use.
		return tile instanceof TileEntityImitation && ((TileEntityImitation)tile).imitateHeld(player);
	}
}
