/*
 * Client-side lookups for the local game: whether an entity is firing a held weapon, and which
 * music track fits the current screen or the player's surroundings. isHoldingBeam reads the held
 * item together with the local player's fire flag and key bindings. getMetroidMusic checks the
 * credits screen first, then the biome at the player's floored coordinates and height, returning
 * null when nothing matches.
 */
package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MetroidTickHandler;
import cylatec.biomes.BiomeRegistry;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.MC3Music;
import cylatec.client.gui.GuiCredits;
import cylatec.init.MC3Items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.BiomeGenBase;

@SideOnly(Side.CLIENT)
public class ClientUtil {

	/**
	 * For beam, the local player counts only while MetroidTickHandler.fire or the missile key is
	 * on and any other entity always counts; for gfGun the local key in field_74313_G decides,
	 * whichever entity holds it.
	 */
	public static boolean isHoldingBeam(EntityLivingBase entity)
	{
		if(entity.func_70694_bm() != null)
		{
			Item item = entity.func_70694_bm().func_77973_b();
			if(item == MC3Items.beam)
			{
				if(entity == Minecraft.func_71410_x().field_71439_g)
					return MetroidTickHandler.fire || KeyBindingsMetroid.missile.func_151470_d();
				else return true;
					
			}
			if(item == MC3Items.gfGun)
			{
				return Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();
			}
		}
		return false;
	}
	
	public static MusicTicker.MusicType getMetroidMusic(Minecraft mc)
	{
		if(mc.field_71462_r instanceof GuiCredits){
			// A branch other than 0 to 2 falls through to the biome check.
			switch(((GuiCredits)mc.field_71462_r).branch){
				case 0:
					return MC3Music.CREDITS_MP1.music;
				case 1:
					return MC3Music.CREDITS_MP2.music;
				case 2:
					return MC3Music.CREDITS_MP3.music;
			}
		}
		// Without both a world and a player, null is returned.
		if (mc.field_71441_e != null && mc.field_71439_g != null) {
			BiomeGenBase biome = mc.field_71441_e.func_72807_a(
					MathHelper.func_76128_c(mc.field_71439_g.field_70165_t),
					MathHelper.func_76128_c(mc.field_71439_g.field_70161_v));

			if (biome == BiomeRegistry.biomeTallonOverworld) {
				// field_70163_u of 24 or lower selects the deeper track, e.g. 24.0 plays
				// PHAZON_MINES and 24.5 TALLONOVERWORLD.
				if (mc.field_71439_g.field_70163_u <= 24)
					return MC3Music.PHAZON_MINES.music;
				else
					return MC3Music.TALLONOVERWORLD.music;
			} else if (biome == BiomeRegistry.biomeChozoRuins) {
				// The Chozo Ruins and Phendrana branches both use MAGMOOR at that depth.
				if (mc.field_71439_g.field_70163_u <= 24)
					return MC3Music.MAGMOOR.music;
				else
					return MC3Music.CHOZO_RUINS.music;
			} else if (biome == BiomeRegistry.biomePhendranaDrifts) {
				if (mc.field_71439_g.field_70163_u <= 24)
					return MC3Music.MAGMOOR.music;
				else
					return MC3Music.PHENDRANA.music;
			} else if (biome == BiomeRegistry.biomeAgonWastes) {
				return MC3Music.AGON.music;
			} else if (biome == BiomeRegistry.biomeTempleGrounds) {
				return MC3Music.TEMPLE_GROUNDS.music;
			} else if (biome == BiomeRegistry.biomeTorvusBog) {
				// Both Torvus biomes switch at 48 rather than 24.
				if (mc.field_71439_g.field_70163_u <= 48)
					return MC3Music.TORVUS_UNDERWATER.music;
				else
					return MC3Music.TORVUS.music;
			} else if (biome == BiomeRegistry.biomeSanctuaryFortress) {
				return MC3Music.SANCTUARY.music;
			} else if (biome == BiomeRegistry.biomeDarkAgonWastes) {
				return MC3Music.DARK_AGON.music;
			} else if (biome == BiomeRegistry.biomeSkyTempleGrounds) {
				return MC3Music.SKY_TEMPLE.music;
			} else if (biome == BiomeRegistry.biomeDarkTorvusBog) {
				if (mc.field_71439_g.field_70163_u <= 48)
					return MC3Music.DARK_TORVUS_UNDERWATER.music;
				else
					return MC3Music.DARK_TORVUS.music;
			} else if (biome == BiomeRegistry.biomeIngHive) {
				return MC3Music.ING_HIVE.music;
			}
		}
		// Any biome not listed also gives null.
		return null;
	}
	
}
