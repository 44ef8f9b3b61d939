/*
 * Base for armour models that take their pose from the model held in MetroidArmor.originalModel,
 * so the armour follows the wearer's animation. When that model is set, the pose method updates
 * its swing, child and riding flags from the entity. It then lets that model compute its own
 * angles and copies the result part by part. When it is null, the standard biped pose is used
 * instead.
 */
package cylatec.client.models.armor;

import cylatec.armor.MetroidArmor;
import cylatec.client.MetroidClientEventHandler;
import cylatec.utils.ClientUtil;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class ModelArmor extends ModelBiped
{
	public ModelArmor(float scale, float offset, int texWidth, int texHeight)
	{
		super(scale, offset, texWidth, texHeight);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) 
	{
		ModelBiped originalModel = MetroidArmor.originalModel;
		if (originalModel != null)
		{
			if (entity instanceof EntityLivingBase)
			{
				EntityLivingBase living = (EntityLivingBase) entity;

				if (ClientUtil.isHoldingBeam(living))
				{
					// Raises the aiming pose flag while a beam is held.
					originalModel.field_78118_o = true;
				}
				// Swing progress is interpolated with the client's partial tick so the arm swing
				// matches the frame being drawn.
				originalModel.field_78095_p = living.func_70678_g(MetroidClientEventHandler.partial);
				originalModel.field_78091_s = living.func_70631_g_();
			}
			originalModel.field_78093_q = entity.func_70115_ae();
			originalModel.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// Both arrays list the same seven parts in the same order, so index i pairs each
			// armour part with its source part.
			ModelRenderer[] tos =	new ModelRenderer[]{field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i};
			ModelRenderer[] froms = new ModelRenderer[]{originalModel.field_78116_c, originalModel.field_78114_d, originalModel.field_78115_e, originalModel.field_78112_f, originalModel.field_78113_g, originalModel.field_78123_h, originalModel.field_78124_i};
			for(int i = 0; i < 7; i++)
			{
				ModelRenderer to = tos[i];
				ModelRenderer from = froms[i];
				// Copies rotation point, rotation angles, offsets and visibility, so a part hidden
				// on the source is hidden on the armour too.
				to.field_78800_c = from.field_78800_c;
				to.field_78797_d = from.field_78797_d;
				to.field_78798_e = from.field_78798_e;
				to.field_78795_f = from.field_78795_f;
				to.field_78796_g = from.field_78796_g;
				to.field_78808_h = from.field_78808_h;
				to.field_82906_o = from.field_82906_o;
				to.field_82908_p = from.field_82908_p;
				to.field_82907_q = from.field_82907_q;
				to.field_78806_j = from.field_78806_j;
			}
		}
		else
		{
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		}
	}
}
