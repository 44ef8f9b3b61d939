// Stand-in for BuildCraft's API IPipeTile (another mod's API), not BuildCraft's code. Only the pipe
// kinds the mod asks about.
package buildcraft.api.transport;

public interface IPipeTile
{
	enum PipeType
	{
		ITEM, FLUID, POWER, STRUCTURE
	}
}
