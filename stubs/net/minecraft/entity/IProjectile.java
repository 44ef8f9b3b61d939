// Stand-in for the game's IProjectile (Minecraft), not the game's code.
package net.minecraft.entity;

public interface IProjectile
{
	/** setThrowableHeading */
	void func_70186_c(double x, double y, double z, float speed, float inaccuracy);
}
