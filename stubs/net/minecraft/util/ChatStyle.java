// Stand-in for the game's ChatStyle (Minecraft), not the game's code. Nothing here shows the style.
package net.minecraft.util;

public class ChatStyle
{
	/** setColor */
	public ChatStyle func_150238_a(EnumChatFormatting color)
	{
		return this;
	}

	/** setBold */
	public ChatStyle func_150227_a(boolean bold)
	{
		return this;
	}
}
