// Stand-in for the game's ChatStyle (Minecraft), not the game's code.
package net.minecraft.util;

public class ChatStyle
{
	private EnumChatFormatting color;
	private boolean bold;

	/** setColor */
	public ChatStyle func_150238_a(EnumChatFormatting color)
	{
		this.color = color;
		return this;
	}

	/** setBold */
	public ChatStyle func_150227_a(boolean bold)
	{
		this.bold = bold;
		return this;
	}

}
