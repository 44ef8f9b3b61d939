// Stand-in for the game's ModelRenderer (Minecraft's entity models), not the game's code. One part
// of a model: its pivot, rotation, offset and visibility; its cubes only matter for drawing, which
// does nothing.
package net.minecraft.client.model;

public class ModelRenderer
{
	/** rotationPointX, rotationPointY, rotationPointZ */
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	/** showModel */
	public boolean field_78806_j = true;
	/** offsetX, offsetY, offsetZ */
	public float field_82906_o;
	public float field_82908_p;
	public float field_82907_q;

	/**
	 * The texture offsets are ignored and no box is kept, unlike the game.
	 */
	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
	{
		model.field_78092_r.add(this);
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
	{
		return this;
	}

	/** addBox, grown by scale on every side */
	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
	{
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	/** render */
	public void func_78785_a(float scale)
	{
	}
}
