package cylatec.tileentity;

/**
 * A tile entity that stores energy and can report how much it holds, whatever side is asked.
 */
public interface IEnergyStorage
{
	int getEnergy();
	
	/**
	 * The capacity, in the same units as getEnergy.
	 */
	int getMaxEnergy();
}
