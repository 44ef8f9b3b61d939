// Stand-in for the game's DamageSource (Minecraft), not the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
	/** inFire */
	public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	/** onFire */
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	/** lava */
	public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
	/** fall */
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	/** outOfWorld */
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
	/** magic */
	public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();

	/** damageType */
	public String field_76373_n;
	private boolean unblockable;
	private boolean fire;

	public DamageSource(String damageType)
	{
		field_76373_n = damageType;
	}

	/** causeMobDamage */
	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	/** setExplosionSource */
	public static DamageSource func_94539_a(Explosion explosion)
	{
		return (explosion != null && explosion.func_94613_c() != null ? new EntityDamageSource("explosion.player", explosion.func_94613_c()) : new DamageSource("explosion")).func_94540_d();
	}

	/** getSourceOfDamage: the entity that hit (the projectile for indirect damage) */
	public Entity func_76364_f()
	{
		return func_76346_g();
	}

	/** getEntity: the entity responsible */
	public Entity func_76346_g()
	{
		return null;
	}

	/** canHarmInCreative: only falling out of the world */
	public boolean func_76357_e()
	{
		return this == field_76380_i;
	}

	/** isUnblockable */
	public boolean func_76363_c()
	{
		return unblockable;
	}

	/** setDamageBypassesArmor */
	public DamageSource func_76348_h()
	{
		unblockable = true;
		return this;
	}

	/** isFireDamage */
	public boolean func_76347_k()
	{
		return fire;
	}

	/** setFireDamage */
	public DamageSource func_76361_j()
	{
		fire = true;
		return this;
	}

	/** setProjectile, setMagicDamage, setExplosion: nothing here asks for these kinds */
	public DamageSource func_76349_b()
	{
		// These three mark nothing in this stub; in Minecraft they set the projectile, magic and
		// explosion flags.
		return this;
	}

	public DamageSource func_82726_p()
	{
		return this;
	}

	public DamageSource func_94540_d()
	{
		return this;
	}
}
