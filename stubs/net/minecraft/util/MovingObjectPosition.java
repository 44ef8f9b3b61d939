// Stand-in for the game's MovingObjectPosition (Minecraft), not the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
	/** typeOfHit */
	public MovingObjectType field_72313_a;
	/** blockX, blockY, blockZ */
	public int field_72311_b;
	public int field_72312_c;
	public int field_72309_d;
	/** sideHit */
	public int field_72310_e;
	/** hitVec */
	public Vec3 field_72307_f;
	/** entityHit */
	public Entity field_72308_g;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
	{
		this(x, y, z, side, hit, true);
	}

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit, boolean isBlock)
	{
		field_72313_a = isBlock ? MovingObjectType.BLOCK : MovingObjectType.MISS;
		field_72311_b = x;
		field_72312_c = y;
		field_72309_d = z;
		field_72310_e = side;
		field_72307_f = Vec3.func_72443_a(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
	}

	public MovingObjectPosition(Entity entity)
	{
		field_72313_a = MovingObjectType.ENTITY;
		field_72308_g = entity;
		field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	public static enum MovingObjectType
	{
		MISS, BLOCK, ENTITY;
	}
}
