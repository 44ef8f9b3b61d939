package cylatec.init;

import net.minecraft.util.DamageSource;

/**
 * The mod's own kinds of damage. Their names give the death messages (death.attack.NAME).
 */
public class MC3DamageSources
{
	/** The price of entering hyper mode; armour does not soften it. */
	public static final DamageSource hyperdamage = new Source("mc3.hyper", true, false);
	/** Phazon corrupting the body. */
	public static final DamageSource phazondamage = new Source("mc3.phazon", true, false);
	/** The air of a dark world. */
	public static final DamageSource darkdamage = new Source("mc3.dark", true, false);
	/** Light burning a creature of the dark. */
	public static final DamageSource lightdamage = new Source("mc3.light", true, false);
	/** The heat of a hot world; fire-proof creatures ignore it. */
	public static final DamageSource heatdamage = new Source("mc3.heat", true, true);
	/** A dark burst's flare. */
	public static final DamageSource darkburstdamage = new Source("mc3.darkburst", false, false);
	
	/**
	 * Reaches DamageSource's protected setters.
	 */
	private static class Source extends DamageSource
	{
		/**
		 * bypassesArmor means armour does not reduce the damage. fire marks fire damage, which
		 * fire-resistant entities ignore.
		 */
		Source(String name, boolean bypassesArmor, boolean fire)
		{
			// The name is also the key of the death message, e.g. death.attack.mc3.hyper.
			super(name);
			if (bypassesArmor)
				func_76348_h();
			if (fire)
				func_76361_j();
		}
	}
}
