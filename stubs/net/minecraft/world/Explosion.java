// Stand-in for the game's Explosion (Minecraft), not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;

/**
 * An explosion: rays from the centre lose strength through the blocks they cross (by their
 * resistance); blocks they reach are broken when smoking. Entities within twice the size are
 * hurt and pushed by their closeness.
 */
public class Explosion
{
	/** isFlaming, isSmoking */
	public boolean field_77286_a;
	public boolean field_82755_b = true;
	/** explosionX, Y, Z */
	public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;
	/** exploder */
	public Entity field_77283_e;
	/** explosionSize */
	public float field_77280_f;
	private final World world;
	private final Random random = new Random();
	private final List<int[]> affectedBlocks = new ArrayList<int[]>();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.world = world;
		field_77283_e = exploder;
		field_77280_f = size;
		field_77284_b = x;
		field_77285_c = y;
		field_77282_d = z;
	}

	/** doExplosionA: finds the blocks reached and hurts the entities near */
	public void func_77278_a()
	{
		Set<Long> seen = new HashSet<Long>();
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++)
				for (int k = 0; k < 16; k++)
				{
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
					double dx = i / 15.0D * 2.0D - 1.0D, dy = j / 15.0D * 2.0D - 1.0D, dz = k / 15.0D * 2.0D - 1.0D;
					double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= len;
					dy /= len;
					dz /= len;
					float power = field_77280_f * (0.7F + random.nextFloat() * 0.6F);
					double x = field_77284_b, y = field_77285_c, z = field_77282_d;
					for (; power > 0.0F; power -= 0.22500001F)
					{
						int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
						Block block = world.func_147439_a(bx, by, bz);
						if (block.func_149688_o() != Material.field_151579_a) power -= (block.func_149638_a(field_77283_e) + 0.3F) * 0.3F;
						// Only non-air blocks are kept; the game also keeps air positions and lets
						// an exploder set resistance and veto blocks.
						if (power > 0.0F && block.func_149688_o() != Material.field_151579_a && seen.add(((long) bx & 0x3FFFFFFL) << 38 | ((long) bz & 0x3FFFFFFL) << 12 | (by & 0xFFF)))
						{
							affectedBlocks.add(new int[] {bx, by, bz});
						}
						x += dx * 0.3D;
						y += dy * 0.3D;
						z += dz * 0.3D;
					}
				}
		double reach = field_77280_f * 2.0F;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_77284_b - reach - 1, field_77285_c - reach - 1, field_77282_d - reach - 1, field_77284_b + reach + 1, field_77285_c + reach + 1, field_77282_d + reach + 1);
		for (Object o : world.func_72839_b(field_77283_e, box))
		{
			Entity e = (Entity) o;
			double dist = e.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / reach;
			if (dist > 1.0D) continue;
			double dx = e.field_70165_t - field_77284_b, dy = e.field_70163_u + e.func_70047_e() - field_77285_c, dz = e.field_70161_v - field_77282_d;
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (len == 0.0D) continue;
			double impact = 1.0D - dist;
			// Blocks in between are ignored; the game scales damage and push by how much of the
			// entity the blast sees, and blast protection cuts the push.
			e.func_70097_a(DamageSource.func_94539_a(this), (int) ((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D));
			e.field_70159_w += dx / len * impact;
			e.field_70181_x += dy / len * impact;
			e.field_70179_y += dz / len * impact;
		}
	}

	/** doExplosionB: breaks the blocks reached (when smoking), dropping some; sets fires when flaming */
	public void func_77279_a(boolean spawnParticles)
	{
		// spawnParticles is unused here.
		if (field_82755_b)
		{
			for (int[] p : affectedBlocks)
			{
				Block block = world.func_147439_a(p[0], p[1], p[2]);
				if (block.func_149688_o() == Material.field_151579_a) continue;
				if (block.func_149659_a(this)) block.func_149690_a(world, p[0], p[1], p[2], world.func_72805_g(p[0], p[1], p[2]), 1.0F / field_77280_f, 0);
				world.func_147465_d(p[0], p[1], p[2], Blocks.field_150350_a, 0, 3);
				block.func_149723_a(world, p[0], p[1], p[2], this);
			}
		}
		// Kept positions held blocks when found, so without smoking, fire goes only where one has
		// since gone; the game also lights the air positions rays reached.
		if (field_77286_a)
		{
			for (int[] p : affectedBlocks)
			{
				if (world.func_147437_c(p[0], p[1], p[2]) && world.func_147439_a(p[0], p[1] - 1, p[2]).func_149662_c() && random.nextInt(3) == 0)
				{
					world.func_147449_b(p[0], p[1], p[2], Blocks.field_150480_ab);
				}
			}
		}
	}

	/** getExplosivePlacedBy */
	public EntityLivingBase func_94613_c()
	{
		return field_77283_e instanceof EntityLivingBase ? (EntityLivingBase) field_77283_e : null;
	}
}
