// Stand-in for the game's ChatComponentText (Minecraft), not the game's code.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String text;

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	@Override
	protected String ownText()
	{
		return text;
	}
}
