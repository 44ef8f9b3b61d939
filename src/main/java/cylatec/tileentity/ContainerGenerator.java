package cylatec.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;

/**
 * The generator's container: its fuel slot, and its burn times sent to the client's generator for
 * the screen's bar (0: burnTime, 1: currentItemBurnTime), each when it changed.
 */
public class ContainerGenerator extends ContainerMachine
{
	private final TileEntityGenerator generator;
	/**
	 * Starting at -1, the first pass sends both values, even when they are 0.
	 */
	private int lastBurnTime = -1;
	private int lastItemBurnTime = -1;
	
	public ContainerGenerator(InventoryPlayer player, TileEntityGenerator generator)
	{
		super(player, generator, 80, 53);
		this.generator = generator;
	}
	
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		for(Object crafter : field_75149_d)
		{
			if (lastBurnTime != generator.burnTime)
				((ICrafting)crafter).func_71112_a(this, 0, generator.burnTime);
			if (lastItemBurnTime != generator.currentItemBurnTime)
				((ICrafting)crafter).func_71112_a(this, 1, generator.currentItemBurnTime);
		}
		// These are updated after the loop, so every crafter receives the same change.
		lastBurnTime = generator.burnTime;
		lastItemBurnTime = generator.currentItemBurnTime;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value)
	{
		if (id == 0)
			generator.burnTime = (short)value;
		else
			generator.currentItemBurnTime = (short)value;
	}
}
