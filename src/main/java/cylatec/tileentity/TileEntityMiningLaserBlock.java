/*
 * Acts as one block of the mining laser structure and hands BuildCraft control and work queries
 * and CoFH energy calls to the parent TileEntityMiningLaser, which TileEntityMultiblock locates by
 * offset. Every forwarding method goes through getMiningLaser. When there is no valid parent, each
 * one returns a neutral value (Mode.Unknown, false or 0) or does nothing. Pipes and energy attach
 * by side: power and items only from above, and structure pipes on any side but the bottom.
 */
package cylatec.tileentity;

import buildcraft.api.tiles.IControllable;
import buildcraft.api.tiles.IHasWork;
import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import cofh.api.energy.IEnergyReceiver;

import cylatec.Main;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityMiningLaserBlock extends TileEntityMultiblock implements IEnergyReceiver, IPipeConnection, IHasWork, IControllable, IEnergyStorage {

    /**
     * Resolves the parent through the stored offset. When the tile there is not a mining laser,
     * including when there is no tile at all, it logs this block's coordinates, removes the block
     * as the message says and returns null. Every method below calls this, so even a read such as
     * getEnergy can remove the block.
     */
    public TileEntityMiningLaser getMiningLaser() {
        TileEntity tile = getParent();

        if (tile instanceof TileEntityMiningLaser) {
            return (TileEntityMiningLaser) tile;
        } else {
            Main.logger.error("Removing invalid Mining Laser Block at " + this.field_145851_c + ", " + this.field_145848_d + ", " + this.field_145849_e);
            this.field_145850_b.func_147468_f(this.field_145851_c, this.field_145848_d, this.field_145849_e);

            return null;
        }
    }

    @Override
    public boolean acceptsControlMode(Mode mode) {
        return mode == IControllable.Mode.Off || mode == IControllable.Mode.On;
    }

    /**
     * Structure pipes attach on every real side except the bottom, while item and power pipes
     * attach only on the top face. For example, a power pipe reaching in from NORTH gets
     * DISCONNECT. Every other case is refused outright rather than left to the pipe's default
     * checks.
     */
    @Override
    public ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with) {
        if ((type == IPipeTile.PipeType.STRUCTURE && with != ForgeDirection.DOWN && with != ForgeDirection.UNKNOWN) || (with == ForgeDirection.UP && (type == IPipeTile.PipeType.ITEM || type == IPipeTile.PipeType.POWER))) {
            return ConnectOverride.CONNECT;
        }

        return ConnectOverride.DISCONNECT;
    }

    /**
     * Matches the pipe rule above: energy connects only through the top face.
     */
    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return from == ForgeDirection.UP;
    }

    @Override
    public Mode getControlMode() {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return IControllable.Mode.Unknown;
        }

        return tile.getControlMode();
    }

    @Override
    public void setControlMode(Mode mode) {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return;
        }

        tile.setControlMode(mode);
    }

    @Override
    public boolean hasWork() {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return false;
        }

        return tile.hasWork();
    }

    /**
     * The side and simulate flag pass through unchanged, so the parent's own limits decide how
     * much is taken. With no valid parent, nothing is accepted.
     */
    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return 0;
        }

        return tile.receiveEnergy(from, maxReceive, simulate);
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return 0;
        }

        return tile.getEnergyStored(from);
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return 0;
        }

        return tile.getMaxEnergyStored(from);
    }

    @Override
    public int getEnergy() {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return 0;
        }

        return tile.getEnergy();
    }

    @Override
    public int getMaxEnergy() {
        TileEntityMiningLaser tile = getMiningLaser();

        if (tile == null) {
            return 0;
        }

        return tile.getMaxEnergy();
    }
}
