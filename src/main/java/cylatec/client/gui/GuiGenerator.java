package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.tileentity.ContainerGenerator;
import cylatec.tileentity.TileEntityGenerator;

/**
 * The generator's screen: its fuel slot and, while it burns, a flame above it of the fuel left.
 */
@SideOnly(Side.CLIENT)
public class GuiGenerator extends GuiMachine
{
	private final TileEntityGenerator generator;
	
	public GuiGenerator(ContainerGenerator container, TileEntityGenerator generator)
	{
		super(container, generator, "generator");
		this.generator = generator;
	}
	
	@Override
	protected void drawBar()
	{
		// Nothing is drawn while the generator is not burning.
		if (generator.isBurning())
		{
			int flame = generator.getBurnTimeRemainingScaled(13);
			// The flame grows upward: e.g. a flame of 6 starts at y 42 and texture v 6 and is 7
			// rows tall, so its bottom row stays at y 48 and v 12.
			func_73729_b(field_147003_i + 80, field_147009_r + 48 - flame, 176, 12 - flame, 14, flame + 1);
		}
	}
}
