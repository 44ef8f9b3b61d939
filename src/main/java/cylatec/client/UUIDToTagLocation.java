/*
 * Maps a fixed set of player UUIDs to tag textures under mc3:textures/tags, filled once in the
 * static block and only read afterwards. getTextureForPlayer looks up the player's profile id and
 * returns null for anyone not listed.
 */
package cylatec.client;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class UUIDToTagLocation {

	/**
	 * Keys are lowercase UUID strings; several keys share one ResourceLocation.
	 */
	private static HashMap<String,ResourceLocation> map = new HashMap();
	
	private static final ResourceLocation owner = new ResourceLocation("mc3", "textures/tags/samus_logo.png");
	private static final ResourceLocation worker = new ResourceLocation("mc3", "textures/tags/phazon_suit.png");
	private static final ResourceLocation workeralt = new ResourceLocation("mc3", "textures/tags/green_visor.png");
	private static final ResourceLocation donator = new ResourceLocation("mc3", "textures/tags/geemer.png");
	private static final ResourceLocation youtube = new ResourceLocation("mc3", "textures/tags/youtube.png");
	
	
	static {
		map.put("00000000-0000-4000-8000-000000000001", owner);
		map.put("00000000-0000-4000-8000-000000000002", worker);
		map.put("00000000-0000-4000-8000-000000000003", worker);
		map.put("00000000-0000-4000-8000-000000000004", worker);
		map.put("00000000-0000-4000-8000-000000000005", workeralt);
		map.put("00000000-0000-4000-8000-000000000006", worker);
		map.put("00000000-0000-4000-8000-000000000007", worker);
		map.put("00000000-0000-4000-8000-000000000008", worker);
		
		map.put("00000000-0000-4000-8000-000000000009", donator);
		map.put("00000000-0000-4000-8000-00000000000a", donator);
		map.put("00000000-0000-4000-8000-00000000000b", donator);
	
		map.put("00000000-0000-4000-8000-00000000000c", youtube);
		map.put("00000000-0000-4000-8000-00000000000d", youtube);
		map.put("00000000-0000-4000-8000-00000000000e", youtube);
		
		
	}
	
	public static ResourceLocation getTextureForPlayer(EntityPlayer player) {
		// The id is turned into its lowercase string so it matches the keys as written; the result
		// is null for unmapped players, so callers must handle that.
		return map.get(player.func_146103_bH().getId().toString().toLowerCase());
	}
	
	
}
