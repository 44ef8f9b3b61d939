package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.tileentity.ContainerMachine;
import cylatec.tileentity.TileEntityEnergyTester;

/**
 * The battery's screen: the slot drained on the left, the slot charged on the right, and between
 * them an arrow filled as far as the battery is.
 */
@SideOnly(Side.CLIENT)
public class GuiEnergyTester extends GuiMachine
{
	private final TileEntityEnergyTester battery;
	
	public GuiEnergyTester(ContainerMachine container, TileEntityEnergyTester battery)
	{
		super(container, battery, "battery");
		this.battery = battery;
	}
	
	@Override
	protected void drawBar()
	{
		// The width is the scaled energy plus one, so an empty battery still shows 1 pixel; e.g.
		// 12 of 24 draws 13 pixels.
		func_73729_b(field_147003_i + 79, field_147009_r + 34, 176, 14, battery.getEnergyScaled(24) + 1, 16);
	}
}
