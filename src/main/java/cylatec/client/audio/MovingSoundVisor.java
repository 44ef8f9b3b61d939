package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.VisorType;
import cylatec.client.MetroidClientEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The looped sound of the visor in use, following the client's player. At most one plays: the
 * one in sound. It ends when the visor changes or the player is gone.
 */
@SideOnly(Side.CLIENT)
public class MovingSoundVisor extends MovingSound
{
	/**
	 * The visor sound playing now, or null.
	 */
	public static MovingSoundVisor sound;
	
	private final VisorType visor;
	
	public MovingSoundVisor(VisorType visor)
	{
		super(visor.sound);
		this.visor = visor;
		this.field_147659_g = true;
		this.field_147666_i = ISound.AttenuationType.NONE;
		// The newest visor sound becomes the current one.
		sound = this;
	}
	
	@Override
	public void func_73660_a()
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// By identity: any other visor in use, even one with the same sound, ends this one.
		if(player == null || MetroidClientEventHandler.visormode != visor)
		{
			setDone();
			return;
		}
		field_147660_d = (float)player.field_70165_t;
		field_147661_e = (float)player.field_70163_u;
		field_147658_f = (float)player.field_70161_v;
	}
	
	/**
	 * Stops this sound; the next client tick may start the sound of the visor then in use.
	 */
	public void setDone()
	{
		field_147668_j = true;
		// Cleared only if still current, so an older sound ending never drops a newer one.
		if(sound == this)
			sound = null;
	}
}
