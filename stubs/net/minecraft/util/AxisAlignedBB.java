// Stand-in for the game's AxisAlignedBB (Minecraft), not the game's code.
package net.minecraft.util;

public class AxisAlignedBB
{
	/** minX, minY, minZ, maxX, maxY, maxZ */
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** getBoundingBox: a new box (the game's pool is not kept) */
	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** setBounds */
	public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
		return this;
	}

	/** addCoord: stretched towards the given offset */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		return func_72330_a(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0), field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
	}

	/** expand: grown on every side */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** offset: moves this box */
	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return func_72324_b(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** intersectsWith */
	public boolean func_72326_a(AxisAlignedBB other)
	{
		return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
	}

	/** calculateIntercept: where the segment from..to first enters this box, or null */
	public MovingObjectPosition func_72327_a(Vec3 from, Vec3 to)
	{
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
		double enter = 0, leave = 1;
		int side = -1;
		for (int i = 0; i < 3; i++)
		{
			if (delta[i] == 0)
			{
				if (start[i] < min[i] || start[i] > max[i]) return null;
				continue;
			}
			double t0 = (min[i] - start[i]) / delta[i];
			double t1 = (max[i] - start[i]) / delta[i];
			int face = delta[i] > 0 ? 2 * i : 2 * i + 1;
			if (t0 > t1)
			{
				double t = t0;
				t0 = t1;
				t1 = t;
			}
			if (t0 > enter)
			{
				enter = t0;
				side = face;
			}
			leave = Math.min(leave, t1);
			if (enter > leave) return null;
		}
		// faces in the game's numbering: 0 bottom, 1 top, 2 north (-z), 3 south, 4 west (-x), 5 east
		int[] gameSide = {4, 5, 0, 1, 2, 3};
		Vec3 hit = Vec3.func_72443_a(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter);
		// A segment that starts inside the box gets side -1 at its start point in this stub,
		// unlike Minecraft, which reports the face the segment leaves through, or null if it never
		// leaves.
		return new MovingObjectPosition(0, 0, 0, side < 0 ? -1 : gameSide[side], hit);
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
