package cylatec.compat.tconstruct;

/**
 * The texture of the PurpleChozoCompound tool material.
 */
public class TConstructPurpleChozoCompoundTexture extends TConstructTexture
{
	public TConstructPurpleChozoCompoundTexture(String material)
	{
		// PurpleChozoCompound reads mc3:textures/tconstruct/purplechozocompound.png.
		super(material);
	}
}
