package cylatec.blocks;

import cylatec.api.VisorType;
import cylatec.api.block.IBlockLockable;
import cylatec.api.data.LockType;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A light crystal with its aura (TileEntityLightAura). Dark shots make the aura shrink away and
 * light shots make it grow back; it is a target for that.
 */
public class LightCrystalCrystal extends BlockContainer implements IBlockLockable
{
	public LightCrystalCrystal()
	{
		super(Material.field_151592_s);
		this.func_149711_c(2.0F);
		this.func_149715_a(1.0F);
		this.func_149672_a(field_149778_k);
		// A thin crystal: 8 pixels wide, centred, 14 of 16 pixels tall.
		this.func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 0.875F, 0.75F);
		this.func_149658_d("mc3:lightcrystalcrystal");
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityLightAura();
	}
	
	/**
	 * Not a full cube, so it must not hide neighbouring faces or render as one.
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
	 * Always a target, whatever the visor.
	 */
	@Override
	public LockType onLock(EntityPlayer player, VisorType visor, int x, int y, int z)
	{
		return LockType.NORMAL;
	}
}
