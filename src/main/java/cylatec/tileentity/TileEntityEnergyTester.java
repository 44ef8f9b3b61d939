/*
 * Stores up to 100000 energy units and moves them between two item slots, adjacent energy
 * receivers and outside callers, mirroring the stored amount to nearby clients. External pushes
 * arrive through receiveEnergy, which records the sender's side in canTransfer so the next server
 * tick does not push energy straight back to it. Each server tick drains slot 0, charges slot 1,
 * pushes to the permitted sides and then re-enables all six. Receive and extract each cap a call
 * at 200, and the tick asks for at most 100 per step. Any change in energy since the last tick
 * sends a packet carrying only the energy value.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyContainerItem;
import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3Blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityEnergyTester extends TileEntity implements IEnergyReceiver, IEnergyProvider, IInventory, IEnergyStorage {
	private final int maxEnergy = 100000;
	private int energy = 0;
	private String name;

	private ItemStack to = null; //item being charged
	private ItemStack from = null; //item being drained

	@SideOnly(Side.CLIENT)
	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == 0;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		// Takes the smallest of free room, 200 and the request. Example: 99900 stored and a
		// request of 500 give min(100, min(200, 500)) = 100.
		int energyReceived = Math.min(maxEnergy - energy, Math.min(200, maxReceive));
		if (!simulate && energyReceived > 0) {
			energy += energyReceived;
			// Only real, positive transfers reach these world and tile calls, so simulated probes
			// from the tick loop cause no block updates.
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			field_145850_b.func_147444_c(field_145851_c, field_145848_d, field_145849_e, MC3Blocks.energytester);
			func_70296_d();

			// The tick passes null for its own real transfers and UNKNOWN for probes, so only
			// callers that name a side block a direction.
			if (from != null) {
				int d = from.getOpposite().ordinal();
				// The opposite of UNKNOWN has ordinal 6, which this range check drops. Index
				// from.getOpposite() is the loop slot whose lookup subtracts that direction's
				// offset, landing on the block at the from side, so the sender is skipped.
				if (d >= 0 && d <= 5)
					canTransfer[d] = false;
			}
		}
		return energyReceived;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		// Gives the smallest of stored energy, 200 and the request; for example 150 stored and a
		// request of 500 yield 150. It never changes canTransfer.
		int energyExtracted = Math.min(energy, Math.min(200, maxExtract));
		if (!simulate && energyExtracted > 0) {
			energy -= energyExtracted;		
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			field_145850_b.func_147444_c(field_145851_c, field_145848_d, field_145849_e, MC3Blocks.energytester);
			func_70296_d();
		}
		return energyExtracted;
	}

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        energy = nbt.func_74762_e("Energy");
        // Seeding prevStored from the loaded value keeps the first tick from sending a packet for
        // an unchanged amount.
        prevStored = energy;
        
        NBTTagCompound item = nbt.func_74775_l("From");
        if (item != null) {
            from = ItemStack.func_77949_a(item);
        } else {
        	from = null;
        }
        item = nbt.func_74775_l("To");
        if (item != null) {
            to = ItemStack.func_77949_a(item);
        } else {
        	to = null;
        }

        // Tag type 8 is the NBT string type; without such a tag the current name is kept.
        if (nbt.func_150297_b("CustomName", 8)) {
            name = nbt.func_74779_i("CustomName");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        nbt.func_74768_a("Energy", energy);

        // Empty slots are left out of the saved tag.
        if (from != null) {
            nbt.func_74782_a("From", from.func_77955_b(new NBTTagCompound()));
        }
        if (to != null) {
            nbt.func_74782_a("To", to.func_77955_b(new NBTTagCompound()));
        }

        if (func_145818_k_()) {
            nbt.func_74778_a("CustomName", name);
        }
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
		// The item steps sit outside the field_72995_K check below, so they run on both sides.
		if (from != null && from.func_77973_b() instanceof IEnergyContainerItem) {
			IEnergyContainerItem container = (IEnergyContainerItem) from.func_77973_b();
			// Both limits are probed with simulate true at 100. Example: 99950 stored leaves room
			// for 50, so an item offering 100 moves 50.
			int toReceive = Math.min(receiveEnergy(ForgeDirection.UNKNOWN, 100, true), container.extractEnergy(from, 100, true));

			container.extractEnergy(from, toReceive, false);
			// Passing null keeps this internal transfer from blocking any side.
			receiveEnergy(null, toReceive, false);
		}

		if (to != null && to.func_77973_b() instanceof IEnergyContainerItem) {
			IEnergyContainerItem container = (IEnergyContainerItem) to.func_77973_b();
			// Mirrors the drain step: 30 stored and an item accepting 100 moves 30.
			int toExtract = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 100, true), container.receiveEnergy(to, 100, true));

			container.receiveEnergy(to, toExtract, false);
			extractEnergy(null, toExtract, false);
		}
		
		if (!this.field_145850_b.field_72995_K) {
			if (energy > 0) {
				// Directions are tried in ordinal order, so earlier sides get first pick when
				// stored energy runs short.
				for (int i = 0; i < 6; i++) {
					
					if (canTransfer[i]) {
						ForgeDirection dir = ForgeDirection.getOrientation(i);
						// The neighbour sits at this position minus dir's offset, and the receiver
						// is given dir as its side.
						TileEntity tile = field_145850_b.func_147438_o(this.field_145851_c - dir.offsetX, this.field_145848_d - dir.offsetY, this.field_145849_e - dir.offsetZ);

						if (tile instanceof IEnergyReceiver) {
							IEnergyReceiver receiver = (IEnergyReceiver)tile;
							int toGive = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 100, true), receiver.receiveEnergy(dir, 100,true));
							receiver.receiveEnergy(dir, toGive, false);
							extractEnergy(null, toGive, false);
						}
					}
				}
			}
			// All sides open again after each server tick; canTransfer starts all false, so the
			// first tick after creation pushes nowhere.
			canTransfer = new boolean[]{true,true,true,true,true,true};
		}
		// At most one packet per tick, sent only where field_72995_K is false, while prevStored is
		// updated on both sides.
		if (energy != prevStored) {
            if (!this.field_145850_b.field_72995_K)
            	update();
			prevStored = energy;
		}
		
	}
	
	/**
	 * Push permission per direction, indexed by ForgeDirection ordinal 0 to 5.
	 */
	protected boolean canTransfer[] = {false, false, false, false, false, false};
	private int prevStored = 0;

	@Override
	public boolean canUpdate() {
		return true;
	}

	/**
	 * Stores the value as given, with no clamp to maxEnergy; the next server tick sees it differ
	 * from prevStored and syncs it.
	 */
	public void setEnergyStored (int energy) {
		this.energy = energy;
	}

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while the world still holds this exact tile at its position and func_70092_e
        // to the block centre is at most 64, the square of 8.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e((double)this.field_145851_c + 0.5D, (double)this.field_145848_d + 0.5D, (double)this.field_145849_e + 0.5D) <= 64.0D;
    }
    
    @Override
    public String func_145825_b()
    {
        return this.func_145818_k_() ? this.name : "container.mc3.battery";
    }

    @Override
    public boolean func_145818_k_()
    {
        return this.name != null && this.name.length() > 0;
    }

    public void setName(String name)
    {
        this.name = name;
    }

	/**
	 * @return if this battery has any energy in it
	 */
    public boolean hasEnergy() {
        return this.energy > 0;
    }

    @SideOnly(Side.CLIENT)
    public int getEnergyScaled(int scale) {
        // Example: energy 50000 with scale 24 gives 12.
        return energy * scale / maxEnergy;
    }

	@Override
	public int func_70302_i_() {return 2;}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Slot 0 is the item being drained and slot 1 the item being charged; any other index
		// reads as empty.
		return slot == 0 ? from : slot == 1 ? to : null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = func_70301_a(slot);

        if (stack != null)
        {
            // A request covering the whole stack empties the slot and returns that same instance;
            // otherwise func_77979_a splits off the amount and the slot is cleared if nothing
            // remains.
            if (stack.field_77994_a <= amount)
            {
                ItemStack itemstack = stack;
                func_70299_a(slot, null);
                return itemstack;
            }
            else
            {
                ItemStack itemstack = stack.func_77979_a(amount);

                if (stack.field_77994_a == 0)
                {
                    func_70299_a(slot, null);
                }

                return itemstack;
            }
        }
        else
        {
            return null;
        }
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		if (slot == 0) {
			if (from != null) {
		        ItemStack itemstack = from;
				from = null;
				return itemstack;
			}
		} else if (slot == 1) {
			if (to != null) {
		        ItemStack itemstack = to;
				to = null;
				return itemstack;
			}
		}
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		// Indexes other than 0 and 1 are ignored, and the stack is stored without size checks.
		if (slot == 0) {
			from = stack;
		} else if (slot == 1) {
			to = stack;
		}
	}

	@Override
	public int func_70297_j_() {return 1;}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Only energy container items fit, and only in the two real slots.
		if (slot != 0 && slot != 1) return false;
		return (stack != null && stack.func_77973_b() instanceof IEnergyContainerItem);
	}

	@Override
	public int getEnergy() {
		return energy;
	}

	@Override
	public int getMaxEnergy() {
		return maxEnergy;
	}

	/* Packets */
	/** Called when a packet from the server arrives on the client
	 * @param pkt
	 */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		// A packet has arrived on the client, update stored data
		NBTTagCompound tag = pkt.func_148857_g();
		// The client takes only the energy value; slots and name are not in the packet.
		this.energy = tag.func_74762_e("Energy");	
	}

	/** The packet this TileEntity sends
	 * 
	 * @return the packet
	 */
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Energy", energy); // The current energy amount in this tester
		
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 3, tag);
	}

    /**
     * Sync data to clients within 128 blocks.
     * @param list - players to check
     */
	public void update(List<EntityPlayerMP> list) {
		for (EntityPlayerMP player : list) {
			// The bound is 128 squared, so func_70092_e is compared as a squared distance, here to
			// the block corner rather than its centre.
			if (player.func_70092_e((double)this.field_145851_c, (double)this.field_145848_d, (double)this.field_145849_e) <= 128.0D * 128.0D)
				player.field_71135_a.func_147359_a(func_145844_m());
		}
	}
    public void update() {
    	// Checks every player in the world's field_73010_i list.
    	update(field_145850_b.field_73010_i);
    }
}
