// Stand-in for the game's BlockFire (Minecraft), not the game's code. Fire does not spread here.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFire extends BlockAir
{
	protected BlockFire()
	{
		super(Material.field_151581_o);
	}
}
