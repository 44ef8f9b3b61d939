// Stand-in for BuildCraft's API IHasWork (another mod's API), not BuildCraft's code.
package buildcraft.api.tiles;

public interface IHasWork
{
	boolean hasWork();
}
