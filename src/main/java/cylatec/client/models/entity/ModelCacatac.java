package cylatec.client.models.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The cacatac: one upright body, 8 wide and 20 tall, the size of the entity's box (0.5 by 1.25
 * blocks), standing on the ground (model y 24).
 */
@SideOnly(Side.CLIENT)
public class ModelCacatac extends ModelBase
{
	private final ModelRenderer body = new ModelRenderer(this, 0, 0);
	
	public ModelCacatac()
	{
		// The box reaches 20 up from its pivot, so its base rests on the pivot.
		body.func_78789_a(-4F, -20F, -4F, 8, 20, 8);
		// Model y grows downward; 24 is the ground line.
		body.func_78793_a(0F, 24F, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale)
	{
		body.func_78785_a(scale);
	}
}
