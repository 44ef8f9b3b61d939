/*
 * Moves items through a pipe as TravelingStack objects kept in the stacks list, and each one is
 * advanced every tick. Items enter through the inventory interface: each of the six slots stands
 * for a side, and each side exposes only its own slot. Setting a slot's contents adds a new
 * traveling stack instead of storing anything, so every slot read returns null. The whole list is
 * written to NBT and sent each server tick to players in CommonProxy.sendItems within 128 blocks.
 * The client rebuilds its list from that packet, or drops it when item rendering is off.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IInjectable;
import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import java.util.ArrayList;
import java.util.List;

import cylatec.CommonProxy;
import cylatec.client.ClientProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityItemPipe extends TileEntityPipe implements ISidedInventory {

    public final ArrayList<TravelingStack> stacks = new ArrayList<TravelingStack>();

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        // On the client with item rendering switched off, the stacks are discarded, so nothing is
        // advanced or kept for display.
        if (field_145850_b.field_72995_K && !ClientProxy.renderItems && !stacks.isEmpty()) {
            stacks.clear();
        }

        if (!stacks.isEmpty()) {
            // Iterate over a copy, since updating a stack may remove it from the pipe
            for (TravelingStack stack : (ArrayList<TravelingStack>) stacks.clone()) {
                stack.update(this);
            }
        }

        if (!field_145850_b.field_72995_K) {
            // Unlike the energy pipe, this sends a packet every server tick whether or not the
            // stacks changed.
            update();
        }
    }

    @Override
    protected boolean canConnect(ForgeDirection side) {
        ForgeDirection opp = side.getOpposite();
        TileEntity tile = field_145850_b.func_147438_o(field_145851_c + side.offsetX, field_145848_d + side.offsetY, field_145849_e + side.offsetZ);

        if (tile instanceof IPipeConnection) {
            IPipeConnection.ConnectOverride connection = ((IPipeConnection) tile).overridePipeConnection(IPipeTile.PipeType.ITEM, opp);

            if (connection == IPipeConnection.ConnectOverride.CONNECT) {
                return true;
            }

            if (connection == IPipeConnection.ConnectOverride.DISCONNECT) {
                return false;
            }
        }

        if (tile instanceof TileEntityItemPipe) {
            return true;
        }

        // An inventory counts only if it offers something to this face. A sided inventory needs a
        // non-empty slot list for the opposite side, and a plain one needs at least one slot.
        if (tile instanceof IInventory) {
            if (tile instanceof ISidedInventory) {
                int[] slots = ((ISidedInventory) tile).func_94128_d(opp.ordinal());

                return slots != null && slots.length > 0;
            }

            return ((IInventory) tile).func_70302_i_() > 0;
        }

        // Reached only for tiles that are neither item pipes nor inventories.
        if (tile instanceof IInjectable) {
            return ((IInjectable) tile).canInjectItems(opp);
        }

        return false;
    }

    @Override
    public int func_70302_i_() {
        return 6;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Slot numbers outside 0 to 5 are ignored. Inside that range, the number is the entry side
        // and is passed as the byte argument of the new stack.
        if (slot < 0 || slot > 5) {
            return;
        }

        stacks.add(new TravelingStack(this, stack, (byte) slot));
    }

    @Override
    public String func_145825_b() {
        return "Item Pipe";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return false;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    /**
     * Returns a one-element array, so side 3, for example, exposes only slot 3.
     */
    @Override
    public int[] func_94128_d(int side) {
        // 0: Down
        // 1: Up
        // 2: North
        // 3: South
        // 4: West
        // 5: East

        return new int[] {side};
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return true;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return false;
    }

    /**
     * Lists connected sides as direction numbers in ascending order, using the flags the base tick
     * refreshed. A pipe joined below and to the east yields [0, 5].
     */
    protected ArrayList<Byte> getValidDirections() {
        ArrayList<Byte> list = new ArrayList<Byte>();

        if (cD) list.add((byte) 0);

        if (cU) list.add((byte) 1);

        if (cN) list.add((byte) 2);

        if (cS) list.add((byte) 3);

        if (cW) list.add((byte) 4);

        if (cE) list.add((byte) 5);

        return list;
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);

        NBTTagList list = new NBTTagList();

        for (TravelingStack stack : stacks) {
            list.func_74742_a(stack.writeData());
        }

        tag.func_74782_a("stacks", list);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);

        // Clearing first keeps a reload from duplicating stacks already in the list.
        stacks.clear();
        // Type 10 requests a list of compound tags, the same form that the save and packet code
        // write.
        NBTTagList list = tag.func_150295_c("stacks", 10);

        if (list != null) {
            for (int i = 0; i < list.func_74745_c(); i++) {
                stacks.add(new TravelingStack(this, list.func_150305_b(i)));
            }
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList list = new NBTTagList();

        for (TravelingStack stack : stacks) {
            list.func_74742_a(stack.writeData());
        }

        tag.func_74782_a("stacks", list);

        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        NBTTagCompound tag = pkt.func_148857_g();

        // The packet carries the whole list, so the client rebuilds its list from scratch rather
        // than merging.
        stacks.clear();
        NBTTagList list = tag.func_150295_c("stacks", 10);

        if (list != null) {
            for (int i = 0; i < list.func_74745_c(); i++) {
                stacks.add(new TravelingStack(this, list.func_150305_b(i)));
            }
        }
    }

    public void update(List<EntityPlayerMP> list) {
        for (EntityPlayerMP player : list) {
            if (CommonProxy.sendItems.contains(player) && player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 128 * 128) {
                player.field_71135_a.func_147359_a(func_145844_m());
            }
        }
    }

    public void update() {
        update(field_145850_b.field_73010_i);
    }
}
