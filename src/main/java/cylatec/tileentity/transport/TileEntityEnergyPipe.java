/*
 * Buffers up to 1000 energy units in a pipe segment and, on the server, pushes that energy on to
 * neighbouring energy receivers each tick. Receiving and extracting are capped at 200 per call,
 * and each push to a neighbour at 100. Receiving from a side clears that side in canTransfer so
 * the next tick skips it, and then all six flags are reset. When the stored amount changes, the
 * server sends an update packet carrying only the energy value.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import cofh.api.energy.IEnergyHandler;
import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.tileentity.IEnergyStorage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityEnergyPipe extends TileEntityPipe implements IEnergyHandler, IEnergyStorage {
    @SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    public boolean cD;
    public boolean cU;
    public boolean cN;
    public boolean cS;
    public boolean cW;
    public boolean cE;
    public byte connections;
    private final int maxEnergy = 1000;
    private int energy = 0;
    private int prevStored = 0;
    /**
     * Indexed by direction ordinal. Entry i governs the neighbour opposite direction i, which is
     * where the tick loop looks.
     */
    protected boolean[] canTransfer = {false, false, false, false, false, false};

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        // Takes the smallest of the free space, 200 and the offer. For example, with 900 stored
        // and 500 offered, it takes min(100, 200) = 100.
        int energyReceived = Math.min(maxEnergy - energy, Math.min(200, maxReceive));

        if (!simulate && energyReceived > 0) {
            energy += energyReceived;
            // The sender sits on side from, and the tick loop reaches that neighbour through index
            // from.getOpposite(), so clearing that entry blocks exactly the sender.
            int d = from.getOpposite().ordinal();

            // Don't push energy back toward the side it came from this tick
            if (d >= 0 && d <= 5) {
                canTransfer[d] = false;
            }
        }

        return energyReceived;
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
        int energyExtracted = Math.min(energy, Math.min(200, maxExtract));

        if (!simulate) {
            energy -= energyExtracted;
        }
        return energyExtracted;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        energy = nbt.func_74762_e("Energy");
        // Starting prevStored at the loaded value keeps a freshly loaded pipe from sending an
        // update before anything changes.
        prevStored = energy;
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74768_a("Energy", energy);
    }

    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return true;
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        return energy;
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        return maxEnergy;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        if (!field_145850_b.field_72995_K) {
            if (energy > 0) {
                for (int i = 0; i < 6; i++) {
                    if (canTransfer[i]) {
                        ForgeDirection dir = ForgeDirection.getOrientation(i);
                        // The neighbour is found at this position minus the direction's offset, so
                        // from that neighbour's view this pipe lies in direction dir, which is the
                        // side passed to receiveEnergy.
                        TileEntity tile = field_145850_b.func_147438_o(field_145851_c - dir.offsetX, field_145848_d - dir.offsetY, field_145849_e - dir.offsetZ);

                        if (tile instanceof IEnergyReceiver) {
                            IEnergyReceiver receiver = (IEnergyReceiver) tile;
                            // Both sides are simulated first and only the smaller amount is moved.
                            // With 150 stored and a neighbour that would take 80, the pipe gives
                            // min(100, 80) = 80 and keeps 70.
                            int toGive = Math.min(this.extractEnergy(ForgeDirection.UNKNOWN, 100, true), receiver.receiveEnergy(dir, 100, true));

                            receiver.receiveEnergy(dir, toGive, false);
                            this.extractEnergy(null, toGive, false);
                        }
                    }
                }
            }

            // Because the reset comes after the loop, a side blocked by receiveEnergy stays
            // blocked only until this pipe's next tick has run.
            canTransfer = new boolean[] {true, true, true, true, true, true};

            // Compared with the amount at the end of the previous tick, so only ticks that change
            // the stored energy send a packet.
            if (energy != prevStored) {
                if (!field_145850_b.field_72995_K) {
                    update();
                }

                prevStored = energy;
            }
        }
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override
    protected boolean canConnect(ForgeDirection side)
    {
        ForgeDirection opp = side.getOpposite();
        TileEntity tile = field_145850_b.func_147438_o(field_145851_c + side.offsetX, field_145848_d + side.offsetY, field_145849_e + side.offsetZ);

        if (tile instanceof IPipeConnection) {
            // An explicit CONNECT or DISCONNECT from the neighbour decides the result. Any other
            // answer falls through to the receiver and provider checks.
            IPipeConnection.ConnectOverride connection = ((IPipeConnection) tile).overridePipeConnection(IPipeTile.PipeType.POWER, opp);

            if (connection == IPipeConnection.ConnectOverride.CONNECT) {
                return true;
            }

            if (connection == IPipeConnection.ConnectOverride.DISCONNECT) {
                return false;
            }
        }

        if (tile instanceof IEnergyReceiver) {
            return true;
        }

        if (tile instanceof IEnergyProvider) {
            return true;
        }

        return false;
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        NBTTagCompound tag = pkt.func_148857_g();

        energy = tag.func_74762_e("Energy");
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();

        tag.func_74768_a("Energy", energy);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
    }

    public void update(List<EntityPlayerMP> list) {
        for (EntityPlayerMP player : list) {
            // Squared distance is compared with 128 * 128, so only players within 128 blocks get
            // the packet.
            if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 128 * 128) {
                player.field_71135_a.func_147359_a(func_145844_m());
            }
        }
    }

    public void update() {
        update(field_145850_b.field_73010_i);
    }

    @Override
    public int getEnergy() {
        return energy;
    }

    @Override
    public int getMaxEnergy() {
        return maxEnergy;
    }
}
