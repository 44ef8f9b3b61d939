package cylatec.compat.tconstruct;

/**
 * The texture of the OrangeChozoCompound tool material.
 */
public class TConstructOrangeChozoCompoundTexture extends TConstructTexture
{
	public TConstructOrangeChozoCompoundTexture(String material)
	{
		// OrangeChozoCompound reads mc3:textures/tconstruct/orangechozocompound.png.
		super(material);
	}
}
