/*
 * Serves as the base for pipe tiles. Each tick it asks the subclass's canConnect about all six
 * neighbours, stores the answers as flags and packs them into the connections bitmask (down 1, up
 * 2, north 4, south 8, west 16, east 32). The item and energy pipes call this tick before their
 * own work, so they see current flags.
 */
package cylatec.tileentity.transport;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

abstract public class TileEntityPipe extends TileEntity
{
    public boolean cD;
    public boolean cU;
    public boolean cN;
    public boolean cS;
    public boolean cW;
    public boolean cE;

    public byte connections;

    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override public void func_145845_h() {
        cD = canConnect(ForgeDirection.DOWN);
        cU = canConnect(ForgeDirection.UP);
        cN = canConnect(ForgeDirection.NORTH);
        cS = canConnect(ForgeDirection.SOUTH);
        cW = canConnect(ForgeDirection.WEST);
        cE = canConnect(ForgeDirection.EAST);
        byte prevCon = connections;
        connections = 0;
        if (cD) connections |= 1;
        if (cU) connections |= 2;
        if (cN) connections |= 4;
        if (cS) connections |= 8;
        if (cW) connections |= 16;
        // For example, a pipe joined above and to the north ends with 2 | 4 = 6.
        if (cE) connections |= 32;

        // Re-render the block on the client when its connections change
        if (field_145850_b.field_72995_K && prevCon != connections) {
            this.field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
        }
    }

    /**
     * Decides for each side whether the neighbour at that offset counts as connected.
     */
    protected abstract boolean canConnect(ForgeDirection side);
}
