// Stand-in for TConstruct's API ProjectileBase (another mod's API), not TConstruct's code: a thrown
// or shot tool (arrow, dagger) that carries its tool stack.
package tconstruct.library.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ProjectileBase extends Entity
{
	public ItemStack returnStack;

	public ProjectileBase(World world)
	{
		super(world);
	}

	public ItemStack getEntityItem()
	{
		return returnStack;
	}
}
