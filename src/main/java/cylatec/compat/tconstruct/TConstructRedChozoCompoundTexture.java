package cylatec.compat.tconstruct;

/**
 * The texture of the RedChozoCompound tool material.
 */
public class TConstructRedChozoCompoundTexture extends TConstructTexture
{
	public TConstructRedChozoCompoundTexture(String material)
	{
		// RedChozoCompound reads mc3:textures/tconstruct/redchozocompound.png.
		super(material);
	}
}
