// Stand-in for the game's ModelBox (Minecraft's entity models), not the game's code: one cube's
// corners.
package net.minecraft.client.model;

public class ModelBox
{
	/** posX1, posY1, posZ1 */
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	/** posX2, posY2, posZ2 */
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;

	public ModelBox(ModelRenderer renderer, int textureX, int textureY, float x, float y, float z, int width, int height, int depth, float grow)
	{
		float x1 = x - grow;
		float x2 = x + width + grow;
		if (renderer.field_78809_i)
		{
			float swap = x1;
			x1 = x2;
			x2 = swap;
		}
		this.field_78252_a = x1;
		this.field_78250_b = y - grow;
		this.field_78251_c = z - grow;
		this.field_78248_d = x2;
		this.field_78249_e = y + height + grow;
		this.field_78246_f = z + depth + grow;
	}
}
