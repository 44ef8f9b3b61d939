// Stand-in for FML's FMLCommonHandler (the mod loader), not FML itself. It keeps the FML event bus,
// the side the game runs as (CLIENT for the single-player start, else SERVER) and the effective
// side of the code running now (the harness switches it while client code or server code runs),
// and fires the FML game events where the game calls it.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private final EventBus eventBus = new EventBus();
	private Side side = Side.SERVER;
	private Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	public Side getSide()
	{
		return side;
	}

	public Side getEffectiveSide()
	{
		return effectiveSide;
	}

	/** Stand-in: the side of the whole run, set once by the start. */
	public void setSide(Side side)
	{
		this.side = side;
		effectiveSide = side;
	}

	/** Stand-in: sets the side of the code about to run and returns the one before. */
	public Side setEffectiveSide(Side side)
	{
		Side before = effectiveSide;
		effectiveSide = side;
		return before;
	}

	/** The container of a loaded mod, by its instance. */
	public ModContainer findContainerFor(Object mod)
	{
		for (ModContainer container : Loader.instance().getModList())
		{
			if (container.getMod() == mod) return container;
		}
		return null;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return MinecraftServer.func_71276_C();
	}

	public void onPreServerTick()
	{
		eventBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick()
	{
		eventBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPreClientTick()
	{
		eventBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	public void onPostClientTick()
	{
		eventBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void onRenderTickStart()
	{
		eventBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
	}

	public void onRenderTickEnd()
	{
		eventBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
	}

	public void firePlayerLoggedIn(EntityPlayer player)
	{
		eventBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player)
	{
		eventBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}
}
