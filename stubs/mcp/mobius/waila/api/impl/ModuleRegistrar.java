// Stand-in for WAILA's ModuleRegistrar (another mod's API), not WAILA's code. WAILA calls each
// "register" callback sent to it over IMC ("package.Class.method", taking the registrar) once the
// game has loaded; the stand-in does so when first asked for its instance. It keeps the options
// (at their defaults) and body providers, and builds the tooltip body of a block as WAILA shows it.
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ModuleRegistrar implements IWailaRegistrar, IWailaConfigHandler
{
	private static ModuleRegistrar instance;

	/** Option key: mod name and value. */
	public final Map<String, Object[]> configs = new LinkedHashMap<String, Object[]>();
	public final Map<Class, List<IWailaDataProvider>> bodyBlockProviders = new LinkedHashMap<Class, List<IWailaDataProvider>>();

	public static ModuleRegistrar instance()
	{
		if (instance == null)
		{
			instance = new ModuleRegistrar();
			for (FMLInterModComms.IMCMessage message : FMLInterModComms.messagesFor("Waila"))
			{
				if (!message.key.equals("register")) continue;
				String callback = message.getStringValue();
				int dot = callback.lastIndexOf('.');
				try
				{
					Class.forName(callback.substring(0, dot)).getMethod(callback.substring(dot + 1), IWailaRegistrar.class).invoke(null, instance);
				}
				catch (ReflectiveOperationException e)
				{
					throw new RuntimeException("WAILA callback " + callback + " failed", e);
				}
			}
		}
		return instance;
	}

	@Override
	public void addConfig(String modname, String keyname, boolean defvalue)
	{
		configs.put(keyname, new Object[] {modname, defvalue});
	}

	@Override
	public void registerBodyProvider(IWailaDataProvider dataProvider, Class block)
	{
		if (!bodyBlockProviders.containsKey(block)) bodyBlockProviders.put(block, new ArrayList<IWailaDataProvider>());
		bodyBlockProviders.get(block).add(dataProvider);
	}

	/**
	 * This stub always answers with the addConfig default, or false for an unknown key; WAILA lets
	 * the player change these options.
	 */
	@Override
	public boolean getConfig(String key)
	{
		return configs.containsKey(key) && (Boolean) configs.get(key)[1];
	}

	/** The tooltip body WAILA shows for the block at x, y, z. */
	public List<String> getBody(World world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		final TileEntity tile = world.func_147438_o(x, y, z);
		IWailaDataAccessor accessor = new IWailaDataAccessor()
		{
			@Override
			public TileEntity getTileEntity()
			{
				return tile;
			}
		};
		ItemStack stack = new ItemStack(block, 1, world.func_72805_g(x, y, z));
		List<String> tip = new ArrayList<String>();
		for (Map.Entry<Class, List<IWailaDataProvider>> entry : bodyBlockProviders.entrySet())
		{
			if (!entry.getKey().isInstance(block) && !entry.getKey().isInstance(tile)) continue;
			for (IWailaDataProvider provider : entry.getValue())
			{
				tip = provider.getWailaBody(stack, tip, accessor, this);
			}
		}
		return tip;
	}
}
