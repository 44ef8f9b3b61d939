package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.util.ResourceLocation;

/**
 * The texture of one of the mod's TConstruct tool materials, mc3:textures/tconstruct/<material>.png.
 * Client only.
 */
@SideOnly(Side.CLIENT)
public abstract class TConstructTexture extends SimpleTexture
{
	public TConstructTexture(String material)
	{
		// The material is lowercased for the file name: RedChozoCompound reads
		// redchozocompound.png.
		super(new ResourceLocation("mc3", "textures/tconstruct/" + material.toLowerCase() + ".png"));
	}
	
	/** Hands the texture to the client's texture manager, which loads it. */
	public void register()
	{
		// Kept under the location given to the constructor.
		Minecraft.func_71410_x().func_110434_K().func_110579_a(field_110568_b, this);
	}
}
