// Stand-in for the game's ChatComponentStyle (Minecraft), not the game's code.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

/** Style and siblings shared by the text and translation components. */
public abstract class ChatComponentStyle implements IChatComponent
{
	protected final List<IChatComponent> siblings = new ArrayList<IChatComponent>();
	private ChatStyle style = new ChatStyle();

	@Override
	public ChatStyle func_150256_b()
	{
		return style;
	}

	@Override
	public IChatComponent func_150257_a(IChatComponent sibling)
	{
		// Unlike the game, the sibling's style is not made to inherit this one here.
		siblings.add(sibling);
		return this;
	}

	/** This component's own text, without siblings. */
	protected abstract String ownText();

	@Override
	public String func_150260_c()
	{
		StringBuilder s = new StringBuilder(ownText());
		for (IChatComponent sibling : siblings) s.append(sibling.func_150260_c());
		return s.toString();
	}

	@Override
	public String toString()
	{
		return func_150260_c();
	}
}
