package cylatec.compat.tconstruct;

/**
 * The texture of the Phazon tool material.
 */
public class TConstructPhazonTexture extends TConstructTexture
{
	public TConstructPhazonTexture(String material)
	{
		// Phazon reads mc3:textures/tconstruct/phazon.png.
		super(material);
	}
}
