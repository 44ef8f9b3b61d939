// Stand-in for the game's ModelBiped (Minecraft's entity models), not the game's code. The seven
// parts of a standing figure, posed from the entity's movement (a plain walking, riding, holding,
// sneaking and aiming pose of our own); drawing does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
	/** bipedHead, bipedHeadwear, bipedBody */
	public ModelRenderer field_78116_c;
	public ModelRenderer field_78114_d;
	public ModelRenderer field_78115_e;
	/** bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg */
	public ModelRenderer field_78112_f;
	public ModelRenderer field_78113_g;
	public ModelRenderer field_78123_h;
	public ModelRenderer field_78124_i;
	/** heldItemLeft, heldItemRight: 0 empty, 1 holding */
	public int field_78119_l;
	public int field_78120_m;
	/** isSneak */
	public boolean field_78117_n;
	/** aimedBow */
	public boolean field_78118_o;

	private final float yOffset;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float scale)
	{
		this(scale, 0.0F, 64, 32);
	}

	public ModelBiped(float scale, float yOffset, int textureWidth, int textureHeight)
	{
		this.yOffset = yOffset;
		field_78116_c = new ModelRenderer(this, 0, 0);
		field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
		field_78114_d = new ModelRenderer(this, 32, 0);
		field_78114_d.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
		field_78115_e = new ModelRenderer(this, 16, 16);
		field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
		field_78112_f = new ModelRenderer(this, 40, 16);
		field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		field_78113_g = new ModelRenderer(this, 40, 16);
		field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		field_78123_h = new ModelRenderer(this, 0, 16);
		field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		field_78124_i = new ModelRenderer(this, 0, 16);
		field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		place(0.0F);
	}

	/** Puts the parts' pivots where they stand, lowered and bent when sneak is 1. */
	private void place(float sneak)
	{
		field_78116_c.func_78793_a(0.0F, yOffset + sneak, 0.0F);
		field_78114_d.func_78793_a(0.0F, yOffset + sneak, 0.0F);
		field_78115_e.func_78793_a(0.0F, yOffset, 0.0F);
		field_78112_f.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
		field_78113_g.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
		// The game lowers sneaking legs to 9, three below standing; here they drop by only one.
		field_78123_h.func_78793_a(-1.9F, 12.0F + yOffset - sneak, 4.0F * sneak);
		field_78124_i.func_78793_a(1.9F, 12.0F + yOffset - sneak, 4.0F * sneak);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}

	/** Angles in radians; netHeadYaw and headPitch come in degrees. */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		// field_78095_p moves no arm here, unlike the game's attack swing.
		float sneak = field_78117_n ? 1.0F : 0.0F;
		place(sneak);
		field_78116_c.field_78796_g = (float)Math.toRadians(netHeadYaw);
		field_78116_c.field_78795_f = (float)Math.toRadians(headPitch);
		field_78115_e.field_78795_f = 0.5F * sneak;

		// Arms and legs swing against each other while walking.
		float swing = (float)Math.cos(limbSwing * 0.6F) * limbSwingAmount;
		field_78112_f.field_78795_f = -swing + 0.4F * sneak;
		field_78113_g.field_78795_f = swing + 0.4F * sneak;
		field_78123_h.field_78795_f = 1.4F * swing;
		field_78124_i.field_78795_f = -1.4F * swing;
		field_78112_f.field_78796_g = field_78113_g.field_78796_g = 0.0F;
		field_78112_f.field_78808_h = field_78113_g.field_78808_h = 0.0F;
		field_78123_h.field_78796_g = field_78124_i.field_78796_g = 0.0F;

		if (field_78093_q)
		{
			field_78112_f.field_78795_f -= 0.6F;
			field_78113_g.field_78795_f -= 0.6F;
			field_78123_h.field_78795_f = field_78124_i.field_78795_f = -1.2F;
			field_78123_h.field_78796_g = 0.3F;
			field_78124_i.field_78796_g = -0.3F;
		}
		// An arm that holds something is raised a little.
		field_78112_f.field_78795_f = field_78112_f.field_78795_f * (field_78120_m != 0 ? 0.5F : 1.0F) - 0.3F * field_78120_m;
		field_78113_g.field_78795_f = field_78113_g.field_78795_f * (field_78119_l != 0 ? 0.5F : 1.0F) - 0.3F * field_78119_l;
		// Aiming: both arms point where the head looks.
		if (field_78118_o)
		{
			field_78112_f.field_78795_f = field_78113_g.field_78795_f = field_78116_c.field_78795_f - (float)Math.PI / 2.0F;
			field_78112_f.field_78796_g = field_78116_c.field_78796_g - 0.1F;
			field_78113_g.field_78796_g = field_78116_c.field_78796_g + 0.5F;
		}
		field_78114_d.field_78795_f = field_78116_c.field_78795_f;
		field_78114_d.field_78796_g = field_78116_c.field_78796_g;
	}
}
