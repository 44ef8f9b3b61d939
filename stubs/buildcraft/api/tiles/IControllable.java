// Stand-in for BuildCraft's API IControllable (another mod's API), not BuildCraft's code: a machine
// whose running mode gates can set.
package buildcraft.api.tiles;

public interface IControllable
{
	enum Mode
	{
		Unknown, On, Off, Mode, Loop
	}

	Mode getControlMode();

	void setControlMode(Mode mode);

	boolean acceptsControlMode(Mode mode);
}
