// Stand-in for Forge's ForgeDirection (the mod loader), not Forge's code. The six faces in side
// order (0 down .. 5 east) with their unit offsets, and UNKNOWN.
package net.minecraftforge.common.util;

public enum ForgeDirection
{
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0),
	UNKNOWN(0, 0, 0);

	public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	private static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	ForgeDirection(int x, int y, int z)
	{
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	/** The face with that side number, or UNKNOWN outside 0..5. */
	public static ForgeDirection getOrientation(int id)
	{
		return id >= 0 && id < VALID_DIRECTIONS.length ? VALID_DIRECTIONS[id] : UNKNOWN;
	}

	public ForgeDirection getOpposite()
	{
		return values()[OPPOSITES[ordinal()]];
	}
}
