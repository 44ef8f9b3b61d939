/*
 * Burns items from a single fuel slot to produce energy, storing up to 1000 and pushing it to
 * adjacent energy receivers on every side. Each tick adds 75 while burn time remains and storage
 * is not full, refuels on the server once burn time runs out, and calls
 * Generator.updateGeneratorState when production starts or stops. It then offers up to 75 per side
 * to neighbours, marks the tile changed when any energy left, and sends the energy value to
 * players within 128 blocks whenever it differs from the previous tick. getItemBurnTime, a fixed
 * table with a GameRegistry fallback, gives the burn values and decides which items the slot
 * accepts.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.blocks.Generator;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityGenerator extends TileEntity implements IInventory, IEnergyProvider, IEnergyStorage {
	private final int maxEnergy = 1000;
	private int energy = 0;

	protected ItemStack fuel;
	public short burnTime;
	public short currentItemBurnTime;
	protected String name;

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Every slot index maps to the one fuel stack.
		return this.fuel;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (this.fuel != null) {
			if (this.fuel.field_77994_a <= amount) {
				ItemStack itemstack = this.fuel;
				this.fuel = null;
				return itemstack;
			} else {
				ItemStack itemstack = this.fuel.func_77979_a(amount);

				if (this.fuel.field_77994_a == 0)
					this.fuel = null;

				return itemstack;
			}
		} else {
			return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		if (this.fuel != null) {
			ItemStack itemstack = this.fuel;
			this.fuel = null;
			return itemstack;
		} else {
			return null;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
		this.fuel = itemstack;

		// Oversized stacks are cut down in place to the limit of 64.
		if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_()) {
			itemstack.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public String func_145825_b() {
		return this.func_145818_k_() ? this.name : "container.mc3.generator";
	}

	@Override
	public boolean func_145818_k_() {
		return this.name != null && this.name.length() > 0;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.energy = tag.func_74762_e("Energy");
		this.prevStored = energy;
		this.burnTime = tag.func_74765_d("BurnTime");
		NBTTagCompound item = tag.func_74775_l("Fuel");
		if (item != null) {
			this.fuel = ItemStack.func_77949_a(item);
		} else {
			this.fuel = null;
		}
		// currentItemBurnTime is not saved; it is rebuilt from the stack left in the slot, which
		// after loading may differ from the item that was burning.
		this.currentItemBurnTime = getItemBurnTime(this.fuel);

		if (tag.func_150297_b("CustomName", 8))
		{
			this.name = tag.func_74779_i("CustomName");
		}
	}
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74768_a("Energy", this.energy);
		tag.func_74777_a("BurnTime", this.burnTime);
		if (this.fuel != null) {
			tag.func_74782_a("Fuel", this.fuel.func_77955_b(new NBTTagCompound()));
		}
		if (this.func_145818_k_()) {
			tag.func_74778_a("CustomName", this.name);
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}
	public boolean isBurning() {
		return this.burnTime > 0;
	}
	@Override
	public void func_145845_h() {
		// Captures whether it was producing at the start of the tick. The check below compares this
		// with the state after refuelling.
		boolean flag = this.burnTime > 0 && energy < maxEnergy;

		// Full storage pauses burning, since burnTime holds until energy drops below 1000.
		// Example: 950 stored gives min(1025, 1000) = 1000.
		if (flag) {
			this.burnTime--;		
			this.energy = Math.min(this.energy + 75, maxEnergy);
		}
		if(!this.field_145850_b.field_72995_K) {
			// Refuelling happens only on the server and only once burnTime reaches zero, so one
			// item's time is used up before the next item is taken.
			if(this.burnTime <= 0) {
				if (this.fuel != null && isItemFuel(this.fuel)) {
					// Both fields get the item's value; currentItemBurnTime later serves as the
					// divisor in getBurnTimeRemainingScaled.
					this.currentItemBurnTime = this.burnTime = getItemBurnTime(this.fuel);
					--this.fuel.field_77994_a;
					if (this.fuel.field_77994_a <= 0) {
						// An emptied stack is replaced by its container item, which may be null.
						this.fuel = this.fuel.func_77973_b().getContainerItem(fuel);
					}
				}
			}
			// The block state changes only when producing flips on or off, not every tick.
			if(flag ^ (this.burnTime > 0 && this.energy < maxEnergy)) {
				// The state passed is burnTime > 0 alone, not the full producing condition used in
				// the check.
				Generator.updateGeneratorState(this.burnTime > 0, this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);
				func_70296_d();
			}
		}
		//Transfer
		int prev = this.energy;
		// There is no per-side block here: all six neighbours are offered up to 75 each per tick,
		// limited by what each receiver accepts.
		if (prev > 0) {
			for (int i = 0; i < 6; i++) {
				ForgeDirection dir = ForgeDirection.getOrientation(i);
				TileEntity tile = field_145850_b.func_147438_o(field_145851_c - dir.offsetX, field_145848_d - dir.offsetY, field_145849_e - dir.offsetZ);
				if (tile instanceof IEnergyReceiver) {
					IEnergyReceiver receiver = (IEnergyReceiver)tile;
					int toGive = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 75, true), receiver.receiveEnergy(dir, 75, true));
					receiver.receiveEnergy(dir, toGive, false);
					extractEnergy(null, toGive, false);
				}
			}
			// The tile is marked changed only when some energy actually left.
			if (prev != this.energy)
            	func_70296_d();
		}
		
		
		// Packets go out only where field_72995_K is false, at most once per tick.
		if (this.energy != prevStored) {
            if (!this.field_145850_b.field_72995_K)
            	this.update();
			this.prevStored = this.energy;
		}
	}
    /**
     * Energy value at the end of the last tick; a difference from energy triggers a sync packet.
     */
    private int prevStored = 0;

    @SideOnly(Side.CLIENT)
    public int getBurnTimeRemainingScaled(int scale)
    {
        // A zero divisor is replaced by 200 first. Example: burnTime 100, currentItemBurnTime 200
        // and scale 13 give 1300 / 200 = 6.
        if (this.currentItemBurnTime == 0)
        {
            this.currentItemBurnTime = 200;
        }

        return this.burnTime * scale / this.currentItemBurnTime;
    }

    public static short getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }
        else
        {
            Item item = stack.func_77973_b();

            // Block items are checked first, by block identity and material; a block item that
            // matches none of these falls through to the item checks.
            if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a)
            {
                Block block = Block.func_149634_a(item);

                if (block == Blocks.field_150376_bx)
                {
                    return 150;
                }

                if (block.func_149688_o() == Material.field_151575_d)
                {
                    return 300;
                }

                if (block == Blocks.field_150402_ci)
                {
                    return 16000;
                }
            }

            // Wooden tools, swords and hoes are recognised by the material name "WOOD".
            if (item instanceof ItemTool && ((ItemTool)item).func_77861_e().equals("WOOD")) return 200;
            if (item instanceof ItemSword && ((ItemSword)item).func_150932_j().equals("WOOD")) return 200;
            if (item instanceof ItemHoe && ((ItemHoe)item).func_77842_f().equals("WOOD")) return 200;
            if (item == Items.field_151055_y) return 100;
            if (item == Items.field_151044_h) return 1600;
            if (item == Items.field_151129_at) return 20000;
            if (item == Item.func_150898_a(Blocks.field_150345_g)) return 100;
            if (item == Items.field_151072_bj) return 2400;
            // Anything not listed uses the GameRegistry fuel value, narrowed to short to match
            // burnTime.
            return (short) GameRegistry.getFuelValue(stack);
        }
    }

    public static boolean isItemFuel(ItemStack stack)
    {
        // A burn time of zero or less means not fuel; this decides both refuelling and which
        // stacks func_94041_b accepts.
        return getItemBurnTime(stack) > 0;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false :
		player.func_70092_e((double)this.field_145851_c + 0.5D, (double)this.field_145848_d + 0.5D, (double)this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		return isItemFuel(itemstack);
	}
	
	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}
	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		// Caps each call at 200 with no world update or dirty mark; the tick marks the tile after
		// its transfers instead.
		int energyExtracted = Math.min(energy, Math.min(200, maxExtract));
		if (!simulate) energy -= energyExtracted;
		return energyExtracted;
	}
	@Override
	public int getEnergyStored(ForgeDirection from) {return energy;}
	@Override
	public int getMaxEnergyStored(ForgeDirection from) {return maxEnergy;}

	@Override
	public int getEnergy() {return energy;}
	@Override
	public int getMaxEnergy() {return maxEnergy;}

	/* Packets */
	/** Called when a packet from the server arrives on the client
	 * @param pkt
	 */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		// A packet has arrived on the client, update stored data
		NBTTagCompound tag = pkt.func_148857_g();
		// The client takes only the energy value; fuel and burn times are not in the packet.
		this.energy = tag.func_74762_e("Energy");	
	}

	/** The packet this TileEntity sends
	 * 
	 * @return the packet
	 */
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Energy", this.energy); // The current energy amount in this Generator

		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 3, tag);
	}

    /**
     * Sync data to clients within 128 blocks.
     * @param list - players to check
     */
	public void update(List<EntityPlayerMP> list) {
		for (EntityPlayerMP player : list) {
			if (player.func_70092_e((double)this.field_145851_c, (double)this.field_145848_d, (double)this.field_145849_e) <= 128.0D * 128.0D)
				player.field_71135_a.func_147359_a(func_145844_m());
		}
	}
    public void update() {
    	update(this.field_145850_b.field_73010_i);
    }
}
