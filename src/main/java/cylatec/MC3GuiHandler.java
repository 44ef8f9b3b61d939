package cylatec;

import cpw.mods.fml.common.network.IGuiHandler;

import cylatec.client.gui.GuiEnergyTester;
import cylatec.client.gui.GuiGenerator;
import cylatec.tileentity.ContainerGenerator;
import cylatec.tileentity.ContainerMachine;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The mod's FML gui handler: the generator's and the battery's screens (their containers on the
 * server), for the machine at x, y, z, which their blocks open on right-click. The log book and
 * the ship screen are opened directly on the client; any other id answers null (nothing opens).
 */
public class MC3GuiHandler implements IGuiHandler
{
	/**
	 * Ids for opening a screen. Both methods switch on them, so a new screen needs a case in each.
	 */
	public static final int GENERATOR = 0;
	public static final int ENERGY_TESTER = 1;
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		switch(ID)
		{
		case GENERATOR:
			// The cast expects a generator at x, y, z; any other tile entity there throws
			// ClassCastException.
			return new ContainerGenerator(player.field_71071_by, (TileEntityGenerator)world.func_147438_o(x, y, z));
		case ENERGY_TESTER:
			// The slot drained on the left, the slot charged on the right.
			return new ContainerMachine(player.field_71071_by, (TileEntityEnergyTester)world.func_147438_o(x, y, z), 56, 35, 116, 35);
		}
		return null;
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		switch(ID)
		{
		case GENERATOR:
			// The client builds its container through the server method, so both sides get the
			// same slot layout.
			return new GuiGenerator((ContainerGenerator)getServerGuiElement(ID, player, world, x, y, z), (TileEntityGenerator)world.func_147438_o(x, y, z));
		case ENERGY_TESTER:
			return new GuiEnergyTester((ContainerMachine)getServerGuiElement(ID, player, world, x, y, z), (TileEntityEnergyTester)world.func_147438_o(x, y, z));
		}
		return null;
	}
}
