// Stand-in for FML's IMessageHandler (the mod loader), not FML itself.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	/** Handles a received message; a non-null result is sent back to where it came from. */
	REPLY onMessage(REQ message, MessageContext ctx);
}
