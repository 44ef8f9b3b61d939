package cylatec.world;

import java.util.ArrayList;
import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityMiningLaser;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;

/**
 * Gives the mod's chunk tickets back when a world loads. Each mining laser ticket (mod data type 1,
 * see TileEntityMiningLaser.setTicket) is kept only while a laser still stands at its place, and
 * that laser forces its chunks again; the other tickets are let go.
 */
public class MetroidChunkLoadingCallback implements ForgeChunkManager.OrderedLoadingCallback
{
	/**
	 * Runs first when a world loads. A ticket is kept only if its type is 1 and the block at its
	 * saved laser position is still a mining laser. Tickets left out of the returned list are
	 * released.
	 */
	@Override
	public List<Ticket> ticketsLoaded(List<Ticket> tickets, World world, int maxTicketCount)
	{
		List<Ticket> kept = new ArrayList<Ticket>();
		for (Ticket ticket : tickets)
		{
			NBTTagCompound data = ticket.getModData();
			if (data.func_74762_e("type") == 1 && world.func_147439_a(data.func_74762_e("miningLaserX"), data.func_74762_e("miningLaserY"), data.func_74762_e("miningLaserZ")) == MC3Blocks.miningLaser)
				kept.add(ticket);
		}
		return kept;
	}
	
	/**
	 * Runs second, with the kept tickets. A laser tile entity takes its ticket back and forces its
	 * chunks again; otherwise the ticket is released.
	 */
	@Override
	public void ticketsLoaded(List<Ticket> tickets, World world)
	{
		for (Ticket ticket : tickets)
		{
			NBTTagCompound data = ticket.getModData();
			TileEntity tile = world.func_147438_o(data.func_74762_e("miningLaserX"), data.func_74762_e("miningLaserY"), data.func_74762_e("miningLaserZ"));
			if (tile instanceof TileEntityMiningLaser)
				((TileEntityMiningLaser)tile).forceChunkLoading(ticket);
			else
				ForgeChunkManager.releaseTicket(ticket);
		}
	}
}
