// Stand-in for FML's SimpleNetworkWrapper (the mod loader), not FML itself. Every send really goes
// through bytes: the discriminator byte, then the message's toBytes, into a netty ByteBuf; the
// receiving side reads the byte, makes a fresh message with the no-arg constructor, runs fromBytes
// and hands it to the handler registered for that side with a MessageContext. A handler's non-null
// reply goes back the other way. Server-bound messages come from the server's player named
// clientPlayerName (the player whose client runs in this process). A client-bound message is
// handled only when it goes to that player in a single-player run (the --client start); every
// client-bound message is also recorded per player name, and every server-bound one in
// sentToServer, so what was sent can be read back.
package cpw.mods.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper
{
	/** Stand-in: one registerMessage call, kept for tests. */
	public static class Registration
	{
		public final Class<? extends IMessage> messageClass;
		public final int discriminator;
		public final Side side;

		Registration(Class<? extends IMessage> messageClass, int discriminator, Side side)
		{
			this.messageClass = messageClass;
			this.discriminator = discriminator;
			this.side = side;
		}
	}

	/** Stand-in: the name of the player whose client runs in this process (null: none). */
	public static String clientPlayerName;
	/** Stand-in: the client's own net handler, handed to client-side handlers. */
	public static INetHandler clientNetHandler;

	private final String channelName;
	private final List<Registration> registrations = new ArrayList<Registration>();
	private final Map<Byte, Class<? extends IMessage>> classes = new HashMap<Byte, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Byte> discriminators = new HashMap<Class<? extends IMessage>, Byte>();
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>();
	private final Map<String, List<IMessage>> sent = new HashMap<String, List<IMessage>>();
	/** Stand-in: the messages (as decoded) the client sent to the server so far, in order. */
	public final List<IMessage> sentToServer = new ArrayList<IMessage>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		try
		{
			Constructor<? extends IMessageHandler<REQ, REPLY>> constructor = messageHandler.getDeclaredConstructor();
			constructor.setAccessible(true);
			handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) constructor.newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot make handler " + messageHandler.getName(), e);
		}
		classes.put((byte) discriminator, requestMessageType);
		discriminators.put(requestMessageType, (byte) discriminator);
		registrations.add(new Registration(requestMessageType, discriminator, side));
	}

	/** Stand-in: the registerMessage calls in order. */
	public List<Registration> getRegistrations()
	{
		return Collections.unmodifiableList(registrations);
	}

	/** Stand-in: the messages (as decoded) sent so far to the player with that name. */
	public List<IMessage> getSentTo(String playerName)
	{
		return sent.containsKey(playerName) ? sent.get(playerName) : new ArrayList<IMessage>();
	}

	public void sendToServer(IMessage message)
	{
		// FML sends the message over the network and runs the handler later on another thread;
		// this stub runs the server handler before sendToServer returns.
		IMessage received = transfer(message);
		sentToServer.add(received);
		IMessageHandler<IMessage, IMessage> handler = handlers.get(Side.SERVER).get(received.getClass());
		if (handler == null) return;
		EntityPlayerMP sender = null;
		for (EntityPlayerMP player : players())
		{
			if (player.func_70005_c_().equals(clientPlayerName)) sender = player;
		}
		IMessage reply = run(handler, received, new MessageContext(sender.field_71135_a, Side.SERVER), Side.SERVER);
		if (reply != null) sendTo(reply, sender);
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		// Likewise the client handler runs inside sendTo here, not later as it would in FML.
		IMessage received = transfer(message);
		String name = player.func_70005_c_();
		if (!sent.containsKey(name)) sent.put(name, new ArrayList<IMessage>());
		sent.get(name).add(received);
		IMessageHandler<IMessage, IMessage> handler = handlers.get(Side.CLIENT).get(received.getClass());
		if (handler == null || !name.equals(clientPlayerName) || FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
		IMessage reply = run(handler, received, new MessageContext(clientNetHandler, Side.CLIENT), Side.CLIENT);
		if (reply != null) sendToServer(reply);
	}

	public void sendToDimension(IMessage message, int dimensionId)
	{
		for (EntityPlayerMP player : players())
		{
			if (player.field_71093_bK == dimensionId) sendTo(message, player);
		}
	}

	@SuppressWarnings("unchecked")
	private List<EntityPlayerMP> players()
	{
		return new ArrayList<EntityPlayerMP>(MinecraftServer.func_71276_C().func_71203_ab().field_72404_b);
	}

	/** Encodes the message into bytes and decodes a fresh one from them. */
	private IMessage transfer(IMessage message)
	{
		Byte discriminator = discriminators.get(message.getClass());
		if (discriminator == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		try
		{
			Constructor<? extends IMessage> constructor = classes.get(buf.readByte()).getDeclaredConstructor();
			constructor.setAccessible(true);
			IMessage received = constructor.newInstance();
			received.fromBytes(buf);
			return received;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot make message " + message.getClass().getName(), e);
		}
	}

	private IMessage run(IMessageHandler<IMessage, IMessage> handler, IMessage message, MessageContext context, Side side)
	{
		Side before = FMLCommonHandler.instance().setEffectiveSide(side);
		try
		{
			return handler.onMessage(message, context);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}
}
