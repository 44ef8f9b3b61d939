// Stand-in for the game's ChatComponentTranslation (Minecraft), not the game's code.
package net.minecraft.util;

/**
 * A message given by its translation key and arguments. Its plain text is the key followed by
 * the arguments in brackets, e.g. {@code commands.generic.num.invalid [abc]} (the stand-in keeps
 * no language files).
 */
public class ChatComponentTranslation extends ChatComponentStyle
{
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	@Override
	protected String ownText()
	{
		if (args.length == 0) return key;
		StringBuilder s = new StringBuilder(key).append(" [");
		for (int i = 0; i < args.length; i++)
		{
			if (i > 0) s.append(", ");
			s.append(args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150260_c() : String.valueOf(args[i]));
		}
		return s.append(']').toString();
	}
}
