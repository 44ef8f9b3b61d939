/*
 * Adds one vanilla MusicTicker.MusicType value per constant while this enum's constants are built,
 * through Forge's EnumHelper, so mod tracks exist as ordinary music types. Each constant's string
 * picks a sound under the mc3 domain, and several constants may share one string, as the MP3 group
 * below does. The created value carries the constant's own name.
 */
package cylatec.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;

@SideOnly(Side.CLIENT)
public enum MC3Music {

	ARTIFACT_TEMPLE("mp1.artifact_temple"),
	CHOZO_RUINS("mp1.chozo_ruins"),
	CRASHED_FRIGATE("mp1.crashed_frigate"),
	CREDITS_MP1("mp1.credits"),
	FLAAGHRA("mp1.flaaghra"),
	HIVE_TOTEM("mp1.hive_totem"),
	MAGMOOR("mp1.magmoor"),
	META_RIDLEY("mp1.meta_ridley"),
	OMEGA_PIRATE("mp1.omega_pirate"),
	PHAZON_MINES("mp1.phazon_mines"),
	PHENDRANA("mp1.phendrana"),
	SPACE_PIRATES_MP1("mp1.space_pirates"),
	TALLONOVERWORLD("mp1.tallon_overworld"),
	THARDUS("mp1.thardus"),
	
	AGON("mp2.agon"),
	AMORBIS("mp2.amorbis"),
	CHYKKA_ADULT("mp2.chykka_adult"),
	CHYKKA_LARVA("mp2.chykka_larva"),
	CREDITS_MP2("mp2.credits"),
	DARK_AGON("mp2.dark_agon"),
	DARK_SAMUS_MP2("mp2.dark_samus"),
	DARK_TORVUS("mp2.dark_torvus"),
	DARK_TORVUS_UNDERWATER("mp2.dark_torvus_underwater"),
	EMPEROR_ING1("mp2.emperor_ing1"),
	EMPEROR_ING2("mp2.emperor_ing2"),
	ESCAPE_MP2("mp2.escape"),
	ING_HIVE("mp2.ing_hive"),
	PIRATE_MINING("mp2.pirate_mining"),
	QUADRAXIS("mp2.quadraxis"),
	SANCTUARY("mp2.sanctuary"),
	SKY_TEMPLE("mp2.sky_temple"),
	SPACE_PIRATES_MP2("mp2.space_pirates"),
	SPLINTER_HIVE("mp2.splinter_hive"),
	SUB_GUARDIAN("mp2.sub_guardian"),
	TEMPLE_GROUNDS("mp2.temple_grounds"),
	TORVUS("mp2.torvus"),
	TORVUS_UNDERWATER("mp2.torvus_underwater"),

	AU_313("mp2.au_313"), //all MP3 entries play the mp2.au_313 track
	AU_313_2("mp2.au_313"),
	BERSERKER("mp2.au_313"),
	BRYYO("mp2.au_313"),
	BRYYO_ICE("mp2.au_313"),
	CREDITS_MP3("mp2.au_313"),
	DARK_SAMUS_MP3("mp2.au_313"),
	DEFENSE_DRONE("mp2.au_313"),
	GANDRAYDA("mp2.au_313"),
	GHOR("mp2.au_313"),
	HELIOS("mp2.au_313"),
	MOGENAR("mp2.au_313"),
	OMEGA_RIDLEY("mp2.au_313"),
	PHAAZE("mp2.au_313"),
	PIRATE_HOMEWORLD("mp2.au_313"),
	REPTILICUS("mp2.au_313"),
	RUNDAS("mp2.au_313"),
	SEED("mp2.au_313"),
	SKYTOWN("mp2.au_313"),
	SKYTOWN_RESEARCH("mp2.au_313"),
	SPACE_PIRATES_MP3("mp2.au_313"),
	STEAMLORD("mp2.au_313");
	
	/**
	 * The MusicType value created for this constant when it was constructed.
	 */
	public final MusicTicker.MusicType music;
	
	private MC3Music(String name) {
		// For PHENDRANA the new MusicType is named PHENDRANA and plays mc3:music.mp1.phendrana;
		// both int arguments passed to its constructor are 0.
		music = EnumHelper.addEnum(MusicTicker.MusicType.class, name(), new Class[] {ResourceLocation.class, int.class, int.class}, new Object[] {new ResourceLocation("mc3", "music." + name), 0, 0});
	}
	
	
	
}
