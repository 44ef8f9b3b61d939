// Stand-in for the game's EnumRarity (Minecraft), not the game's code.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity
{
	common(EnumChatFormatting.WHITE, "Common"), uncommon(EnumChatFormatting.YELLOW, "Uncommon"), rare(EnumChatFormatting.AQUA, "Rare"), epic(EnumChatFormatting.LIGHT_PURPLE, "Epic");

	/** rarityColor */
	public final EnumChatFormatting field_77937_e;
	/** rarityName */
	public final String field_77934_f;

	private EnumRarity(EnumChatFormatting color, String name)
	{
		field_77937_e = color;
		field_77934_f = name;
	}
}
