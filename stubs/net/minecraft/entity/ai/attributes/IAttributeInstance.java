// Stand-in for the game's IAttributeInstance (Minecraft), not the game's code.
package net.minecraft.entity.ai.attributes;

/** One attribute of one entity: its base value (modifiers are not kept by the stand-in). */
public interface IAttributeInstance
{
	/** getAttribute */
	IAttribute func_111123_a();

	/** getBaseValue */
	double func_111125_b();

	/** setBaseValue */
	void func_111128_a(double value);

	/** getAttributeValue */
	double func_111126_e();
}
