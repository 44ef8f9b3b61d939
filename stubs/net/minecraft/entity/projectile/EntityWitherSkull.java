// Stand-in for the game's EntityWitherSkull (Minecraft), not the game's code.
package net.minecraft.entity.projectile;

import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** The wither's skull: it hurts what it hits (8, or 5 without a shooter) and explodes (size 1). */
public class EntityWitherSkull extends EntityFireball
{
	public EntityWitherSkull(World world)
	{
		super(world);
		func_70105_a(0.3125F, 0.3125F);
	}

	@Override
	protected void func_70227_a(MovingObjectPosition hit)
	{
		if (field_70170_p.field_72995_K) return;
		if (hit.field_72308_g != null)
		{
			// Unlike the game, it gives no wither effect and does not heal the shooter.
			if (field_70235_a != null) hit.field_72308_g.func_70097_a(DamageSource.func_76358_a(field_70235_a), 8.0F);
			else hit.field_72308_g.func_70097_a(DamageSource.field_76376_m, 5.0F);
		}
		field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 1.0F, false, field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
		func_70106_y();
	}
}
