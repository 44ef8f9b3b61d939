// Stand-in for Forge's Constants (the mod loader), not Forge's code.
package net.minecraftforge.common.util;

public class Constants
{
	/** The NBT tag type ids. */
	public static class NBT
	{
		public static final int TAG_INT = 3;
		public static final int TAG_LONG = 4;
	}
}
