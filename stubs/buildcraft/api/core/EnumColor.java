// Stand-in for BuildCraft's API EnumColor (another mod's API), not BuildCraft's code: the colour an
// item travels a pipe with.
package buildcraft.api.core;

public enum EnumColor
{
	BLACK, RED, GREEN, BROWN, BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, YELLOW, LIGHT_BLUE, MAGENTA, ORANGE, WHITE
}
