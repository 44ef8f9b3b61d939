package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MetroidTickHandler;
import cylatec.api.BeamType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The charge sound of a beam, following the client's player: the charge-up sound once, or the
 * charged loop. Either ends as soon as the charge is gone (fired, released, or the beam changed),
 * which the tick handler marks by setting beamUse back to 0.
 */
@SideOnly(Side.CLIENT)
public class MovingSoundBeamCharge extends MovingSound
{
	public MovingSoundBeamCharge(BeamType type, boolean loop, ItemStack item)
	{
		// The same flag picks the sound and is stored in field_147659_g, as MovingSoundVisor does
		// for its loop.
		super(new ResourceLocation(loop ? type.getLoopSound(item) : type.getSound(item)));
		this.field_147659_g = loop;
		// No attenuation: the volume does not fall with distance from the player.
		this.field_147666_i = ISound.AttenuationType.NONE;
	}
	
	@Override
	public void func_73660_a()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Marked done and left unmoved once the player is gone or the charge has ended.
		if(player == null || MetroidTickHandler.beamUse == 0)
		{
			field_147668_j = true;
			return;
		}
		// Follows the player every tick, narrowed to float.
		field_147660_d = (float)player.field_70165_t;
		field_147661_e = (float)player.field_70163_u;
		field_147658_f = (float)player.field_70161_v;
	}
}
