package cylatec.compat.tconstruct;

/**
 * The texture of the ChozoCompound tool material.
 */
public class TConstructChozoCompoundTexture extends TConstructTexture
{
	public TConstructChozoCompoundTexture(String material)
	{
		// ChozoCompound reads mc3:textures/tconstruct/chozocompound.png.
		super(material);
	}
}
