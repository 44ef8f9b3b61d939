// Stand-in for CoFH's energy API IEnergyHandler (another mod's API), not CoFH's code: both takes
// and gives energy.
package cofh.api.energy;

public interface IEnergyHandler extends IEnergyProvider, IEnergyReceiver
{
}
