/*
 * Runs a block-breaking laser. Each server tick it scans downward, layer by layer, in rings around
 * the column below itself for a breakable block, and turns toward that block by at most 5 degrees
 * per tick. Once aimed, it spends stored energy to build break progress, and at 10 it breaks the
 * block. The drops go into inventories or item pipes in the 3x3 area above it, and anything left
 * over is spawned as item entities. The scan cursor (miningX/Y/Z, miningRad, miningYaw) is state
 * that searchForValidBlock resumes from and advances, and init resets. Energy enters only through
 * the top face, and the state is sent to nearby players every server tick so the client can
 * animate the turret.
 */
package cylatec.tileentity;

import buildcraft.api.tiles.IControllable;
import buildcraft.api.tiles.IHasWork;
import buildcraft.api.transport.IInjectable;
import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import cofh.api.energy.IEnergyHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.MC3BlockHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.world.BlockEvent;

/**
 * Serves as an energy receiver, a pipe endpoint and a controllable machine at the same time; all
 * of these act only on the UP face or on the shared mode/shouldMine flags.
 */
public class TileEntityMiningLaser extends TileEntity implements IEnergyHandler, IPipeConnection, IHasWork, IControllable, IEnergyStorage {

	/**
	 * Indexes 0..8 of the 3x3 positions above the laser, shuffled in place by mineStack. Because
	 * the list is static, every laser shares and reorders the same list.
	 */
	private static final List<Integer> scramble = new ArrayList(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));
	/**
	 * Side index passed to sided inventories, so items are offered as if they came from below.
	 */
	private static final int down = ForgeDirection.DOWN.ordinal();
	private final int maxEnergy = 1000;
	private int energy = 0;
	
	public static final float MAXROT = (float) Math.PI / 36f; // 5 degrees
	public static final float CIRCLE = (float) Math.PI * 2f;
	
	public int miningX;
	public int miningY;
	public int miningZ;
	public int miningRad; // Tells how big a radius we've cleared
	/**
	 * Measured in degrees from 0 to 357, in steps of 3.
	 */
	public int miningYaw; // Tells us where we are in terms of yaw
	
	/**
	 * Current turret angles in radians, kept in [0, 2π) by fixAngle after each step.
	 */
	public float rotationYaw;
	public float rotationPitch;
	public float prevRotationYaw;
	public float prevRotationPitch;
	
	/**
	 * Angles toward the chosen block, set by searchForValidBlock; mining starts only once the
	 * rotation angles match them to within 0.0001.
	 */
	public float targetYaw;
	public float targetPitch;
	
	/**
	 * Break progress from 0 up to 10. It is reset when the target changes or on any tick without
	 * mining, and it is not sent to clients.
	 */
	public float breakAmount;
	
	public boolean isMining = false;
	public boolean shouldMine = true;
	public boolean needsInit = true;
	
	public Block hitBlock;
	private Mode mode = Mode.On;
	
	private ForgeChunkManager.Ticket ticket;
	
	/**
	 * Outermost ring radius searched on each layer. It is saved to NBT but left out of the sync
	 * packet.
	 */
	public int maxR = 9;
	
	/**
	 * UUID of the player who placed the laser. It is appended to the fake player's name, and an
	 * empty suffix is used when it is null.
	 */
	public UUID placer = null;
	
	/**
	 * Resets the scan cursor to the block directly below the laser, starting from ring 0 and yaw
	 * 0.
	 */
	public void init() {
		miningX = field_145851_c;
		miningY = field_145848_d - 1;
		miningZ = field_145849_e;
		miningRad = 0;
		miningYaw = 0;
		needsInit = false;
	}

	/**
	 * Requests a chunk-loading ticket and stores type 1 plus the laser's coordinates in its data.
	 * The ticket stays null if the request fails, and the tick then retries on the next tick.
	 */
	public void setTicket() {
		ticket = ForgeChunkManager.requestTicket(Main.instance, field_145850_b, ForgeChunkManager.Type.NORMAL);
		if (ticket != null) {
			ticket.getModData().func_74768_a("type", 1);
			ticket.getModData().func_74768_a("miningLaserX", field_145851_c);
			ticket.getModData().func_74768_a("miningLaserY", field_145848_d);
			ticket.getModData().func_74768_a("miningLaserZ", field_145849_e);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public boolean shouldRenderInPass(int pass) {
		return pass == 0;
	}
	
	@Override
	public boolean canUpdate() {
		return true;
	}
	
	@Override
	public void func_145845_h() {
		// Also reinitialises when the stored cursor is level with or above the laser, because the
		// search only walks downward from miningY.
		if (needsInit || miningY >= field_145848_d) {
			init();
		}
		
		if (ticket == null) {
			setTicket();
			if (ticket != null) {
				forceChunkLoading(ticket);
			}
		}
		
		// In Loop mode shouldMine is forced back on every tick, so an exhausted search restarts
		// instead of stopping.
		if (mode == Mode.Loop) {
			shouldMine = true;
		}
		
		prevRotationYaw = rotationYaw;
		prevRotationPitch = rotationPitch;
		isMining = false;
		
		if (shouldMine && mode != Mode.Off) {
			// On the client no search runs; the aim check works on the target angles received from
			// the server packet.
			if (field_145850_b.field_72995_K || searchForValidBlock()) {
				if (Math.abs(rotationYaw - targetYaw) < 0.0001f && Math.abs(rotationPitch - targetPitch) < 0.0001f) {
					isMining = true;
					
					if (!field_145850_b.field_72995_K) {
						mine((WorldServer) field_145850_b);
					}
				}
			} else if (!field_145850_b.field_72995_K) {
				// Nothing is left to mine within maxR. Loop starts the scan again from the top,
				// while On stops until shouldMine is set again.
				if (mode == Mode.Loop) {
					init();
				} else {
					shouldMine = false;
				}
			}
		}
		
		// offYaw is how far the current angle lies past the target, in [0, 2π). Below π the
		// shorter way is to turn backward, otherwise forward. For example, with yaw 0.1 and target
		// 6.2, offYaw = fixAngle(-6.1) ≈ 0.183, so yaw drops by MAXROT (≈0.0873) to ≈0.0127.
		float offYaw = fixAngle(rotationYaw - targetYaw);
		if (offYaw < Math.PI) {
			rotationYaw -= Math.min(MAXROT, offYaw);
		} else {
			rotationYaw += Math.min(MAXROT, CIRCLE - offYaw);
		}
		
		rotationYaw = fixAngle(rotationYaw);
		
		float offPitch = fixAngle(rotationPitch - targetPitch);
		if (offPitch < Math.PI) {
			rotationPitch -= Math.min(MAXROT, offPitch);
		} else {
			rotationPitch += Math.min(MAXROT, CIRCLE - offPitch);
		}
		
		rotationPitch = fixAngle(rotationPitch);
		
		if (!isMining) {
			breakAmount = 0f;
		}
		
		// Server only: the state is pushed to players every tick so clients follow the rotation.
		if (!field_145850_b.field_72995_K) {
			update();
			func_70296_d();
		}
	}

	/**
	 * Resumes at the saved cursor and walks yaw within a ring, then rings outward up to maxR, then
	 * layers downward to y = 1. miningYaw and miningRad reset to 0 only after a ring or layer is
	 * finished. Finding a block saves the cursor at that exact cell, so the next call re-checks it
	 * first and moves on only after it becomes air.
	 */
	public boolean searchForValidBlock() {
		for (int y = miningY; y > 0; --y) {
			for (int r = miningRad; r <= maxR; ++r) {
				for (int yaw = miningYaw; yaw < 360; yaw += 3) {
					int x, z;
					double ringRadius = r + 0.5d;
					// Ceiling on the side the cosine points toward negative x and floor elsewhere,
					// and the same for z by the sign of the sine, so the ring picks cells on the
					// outer side. For example, with r = 1 and yaw = 90, z = floor(Z + 1.5) = Z + 1
					// and x = X.
					if (yaw > 90 && yaw < 270) x = MathHelper.func_76143_f(field_145851_c + ringRadius * Math.cos(Math.toRadians(yaw)));
					else x = MathHelper.func_76128_c(field_145851_c + ringRadius * Math.cos(Math.toRadians(yaw)));
					if (yaw <= 180) z = MathHelper.func_76128_c(field_145849_e + ringRadius * Math.sin(Math.toRadians(yaw)));
					else z = MathHelper.func_76143_f(field_145849_e + ringRadius * Math.sin(Math.toRadians(yaw)));
					
					if (!field_145850_b.func_147437_c(x, y, z)) {
						Block block = field_145850_b.func_147439_a(x, y, z);
						int meta = field_145850_b.func_72805_g(x, y, z);
				
						// Skips cells whose hardness, as mine() reads it, is negative.
						if (block.func_149678_a(meta, false) && block.func_149712_f(field_145850_b, x, y, z) >= 0f) {
							// Progress carries over only if the same block at the same spot is
							// chosen again.
							if (x != miningX || y != miningY || z != miningZ || block != hitBlock) {
								breakAmount = 0f;
							}
							hitBlock = block;
							miningX = x;
							miningY = y;
							miningZ = z;
							miningRad = r;
							miningYaw = yaw;
				
							targetYaw = fixAngle((float) Math.atan2(z - field_145849_e, x - field_145851_c));
							// Pitch is measured from the layer just below the laser down to the
							// target, over the horizontal distance to it.
							targetPitch = fixAngle((float) Math.atan2(field_145848_d - 1 - y, Math.sqrt((x-field_145851_c) * (x-field_145851_c) + (z - field_145849_e) * (z - field_145849_e))));
				
							return true;
						}					
					}
				}
				miningYaw = 0;
			}
			miningRad = 0;
		}
		
		return false;
	}

	/**
	 * Must only run once hitBlock and the cursor are set by a successful search. Energy needed to
	 * finish is (10 - breakAmount) × (hardness + 1) × 32, capped at 480 per tick. For example,
	 * with hardness 1.5, a start from 0 needs 800, so 480 is spent and progress rises by
	 * 480/32/2.5 = 6. The next tick needs 320 and reaches 10.
	 */
	public void mine(WorldServer world) {
		// The stage passed is ceil(breakAmount) - 1, so no progress gives -1.
		world.func_147443_d(-1, miningX, miningY, miningZ, MathHelper.func_76123_f(breakAmount) - 1);
					
		float hardness = hitBlock.func_149712_f(field_145850_b, miningX, miningY, miningZ) + 1;
		int extract = Math.min(120 * 4, MathHelper.func_76123_f((10f - breakAmount) * hardness * 8.0f * 4));
		extract = Math.min(energy, extract);
		
		if (extract > 0) {
			energy -= extract;
			
			breakAmount += extract / 32f / hardness;
			
			if (breakAmount >= 10.0f) {
				breakAmount = 0;
				int meta = world.func_72805_g(miningX, miningY, miningZ);
				FakePlayer player = CommonProxy.getFakePlayer(world,  field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + (placer == null ? "" : placer.toString()));
				// The break goes through the Forge event bus with a fake player, and a cancelled
				// event leaves the block and its progress at zero.
				BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(miningX, miningY, miningZ, world, hitBlock, meta, player);
				MinecraftForge.EVENT_BUS.post(event);
				if (!event.isCanceled()) {
					// Drops are read before the block is removed, because getItemStacksFromBlock
					// checks the cell and reads its metadata.
					List<ItemStack> stacks = getItemStacksFromBlock(world);
					if (stacks != null) for (ItemStack s : stacks) if (s != null) mineStack(s);
					world.func_72889_a(null, 2001, miningX, miningY, miningZ, Block.func_149682_b(hitBlock) + (meta << 12));
					world.func_147468_f(miningX, miningY, miningZ);
					// After removal, item entities lying in the mined cell are also taken and
					// routed like drops.
					stacks = getStacksAtPosition();
					if (stacks != null) for (ItemStack s : stacks) if (s != null) mineStack(s);
				}
			}
		}
	}
	
	/**
	 * Reads the state shared by saving and syncing. A missing or short mining array puts the
	 * cursor back below the laser. Mode values 1 and 2 map to Loop and Off, and any other value to
	 * On.
	 */
	public void readData(NBTTagCompound tag) {
		int[] mining = tag.func_74759_k("mining");
		if (mining.length >= 5) {
			miningX = mining[0];
			miningY = mining[1];
			miningZ = mining[2];
			miningRad = mining[3];
			miningYaw = mining[4];
		} else {
			miningX = field_145851_c;
			miningY = field_145848_d - 1;
			miningZ = field_145849_e;
			miningRad = 0;
			miningYaw = 0;
		}
		rotationYaw = tag.func_74760_g("rotationYaw");
		rotationPitch = tag.func_74760_g("rotationPitch");
		targetYaw = tag.func_74760_g("targetYaw");
		targetPitch = tag.func_74760_g("targetPitch");
		isMining = tag.func_74767_n("isMining");
		shouldMine = tag.func_74767_n("shouldMine");
		needsInit = tag.func_74767_n("needsInit");
		switch (tag.func_74762_e("mode")) {
		case 1: {
			mode = Mode.Loop;
			break;
		}
		case 2: {
			mode = Mode.Off;
			break;
		}
		default: 
			mode = Mode.On;
			break;
		}
		energy = tag.func_74762_e("Energy");
	}
	
	public void writeData(NBTTagCompound tag) {
		int[] mining = {miningX, miningY, miningZ, miningRad, miningYaw};
		tag.func_74783_a("mining", mining);
		tag.func_74776_a("rotationYaw", rotationYaw);
		tag.func_74776_a("rotationPitch", rotationPitch);
		tag.func_74776_a("targetYaw", targetYaw);
		tag.func_74776_a("targetPitch", targetPitch);
		tag.func_74757_a("isMining", isMining);
		tag.func_74757_a("shouldMine", shouldMine);
		tag.func_74757_a("needsInit", needsInit);
		// Encodes the mode as the same 0/1/2 values that readData decodes.
		tag.func_74768_a("mode", mode == Mode.On ? 0 : mode == Mode.Loop ? 1 : 2);
		tag.func_74768_a("Energy", energy);

	}
	
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		NBTTagCompound tag = pkt.func_148857_g();
		
		readData(tag);
	}
	
	/**
	 * Builds the sync packet with the same fields as readData. breakAmount, maxR and placer are
	 * not included.
	 */
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		
		writeData(tag);
		
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}
	
	/**
	 * Sends only to players within 128 blocks, comparing squared distance against 16384.
	 */
	public void update(List<EntityPlayerMP> list) {
		for (EntityPlayerMP player : list) {
			if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 128.0 * 128.0)
				player.field_71135_a.func_147359_a(this.func_145844_m());
		}
	}
	
	public void update() {
		update(field_145850_b.field_73010_i);
	}
	
	/**
	 * Writes the full saved state: the shared data plus break progress, ring limit and placer.
	 */
	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		writeData(tag);
		tag.func_74768_a("Energy", energy);
		tag.func_74776_a("breakAmount", breakAmount);
		tag.func_74768_a("maxR", maxR);
		if (placer != null) {
			tag.func_74772_a("IDMost", placer.getMostSignificantBits());
			tag.func_74772_a("IDLeast", placer.getLeastSignificantBits());
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		readData(tag);
		energy = tag.func_74762_e("Energy");
		breakAmount = tag.func_74760_g("breakAmount");
		
		// Saves without maxR fall back to 9.
		if (tag.func_150297_b("maxR", Constants.NBT.TAG_INT))
			maxR = tag.func_74762_e("maxR");
		else
			maxR = 9;
		
		// The placer is restored only when both halves of the UUID are present.
		if (tag.func_150297_b("IDMost", Constants.NBT.TAG_LONG) && tag.func_150297_b("IDLeast", Constants.NBT.TAG_LONG))
			placer = new UUID(tag.func_74763_f("IDMost"), tag.func_74763_f("IDLeast"));
	}
	
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
	    return INFINITE_EXTENT_AABB;
	}

	@SideOnly(Side.CLIENT)
	public double func_145833_n() {
		// 65536 is 256 squared.
		return 65536.0D;
	}
	
    /**
     * Steps block by block from the start block towards the end block and returns the first block hit.
     * If terminating, a miss is returned instead of null when nothing was hit.
     */
    public MovingObjectPosition rayTraceBlocks(World world, Vec3 from, Vec3 to, boolean checkLiquids, boolean checkCollision, boolean skipStart, boolean terminating)
    {
        int fx = MathHelper.func_76128_c(from.field_72450_a);
        int fy = MathHelper.func_76128_c(from.field_72448_b);
        int fz = MathHelper.func_76128_c(from.field_72449_c);
        int sx = fx;
        int sy = fy;
        int sz = fz;
        int tx = MathHelper.func_76128_c(to.field_72450_a);
        int ty = MathHelper.func_76128_c(to.field_72448_b);
        int tz = MathHelper.func_76128_c(to.field_72449_c);
        Block block = world.func_147439_a(fx, fy, fz);
        int meta = world.func_72805_g(fx, fy, fz);

        if (!skipStart && (!checkCollision || block.func_149668_a(world, fx, fy, fz) != null) && block.func_149678_a(meta, checkLiquids))
        {
            MovingObjectPosition hitAtStart = block.func_149731_a(world, fx, fy, fz, from, to);

            if (hitAtStart != null)
            {
                return hitAtStart;
            }
        }

        MovingObjectPosition lastMiss = null;
        
        double cx = tx - fx;
        double cy = ty - fy;
        double cz = tz - fz;
        
        // The step count is the largest per-axis block difference. For example, going from (0.5,
        // 64.5, 0.5) to (3.2, 60.1, 1.0) gives max(3, 4, 1) = 4 steps, and the first step at
        // fraction 0.25 samples block (0, 63, 0).
        int numIter = Math.max(Math.max(Math.abs(MathHelper.func_76128_c(tx) - MathHelper.func_76128_c(fx)), Math.abs(MathHelper.func_76128_c(ty) - MathHelper.func_76128_c(fy))), Math.abs(MathHelper.func_76128_c(tz) - MathHelper.func_76128_c(fz)));
        
        for (int i = 1; i <= numIter; ++i) {
        	double fraction = (double) i / numIter;
        	int x = MathHelper.func_76128_c(fx + fraction * cx);
        	int y = MathHelper.func_76128_c(fy + fraction * cy);
        	int z = MathHelper.func_76128_c(fz + fraction * cz);
            Block stepBlock = world.func_147439_a(x, y, z);
            int stepMeta = world.func_72805_g(x, y, z);

            // With checkCollision, blocks that return no collision box are passed over.
            if (!checkCollision || stepBlock.func_149668_a(world, x, y, z) != null) {
                if (stepBlock.func_149678_a(stepMeta, checkLiquids)) {
                    MovingObjectPosition stepHit = stepBlock.func_149731_a(world, x, y, z, from, to);

                    if (stepHit != null) {
                        return stepHit;
                    }
                } else {
                    lastMiss = new MovingObjectPosition(sx, sy, sz, 0, from, false);
                }
            }
        }

        return terminating ? lastMiss : null;
    }
	
    /**
     * Wraps any angle into [0, 2π); for example, -0.5 becomes about 5.783.
     */
    public float fixAngle(float angle) {
    	while (angle < 0f) angle += CIRCLE;
    	while (angle >= CIRCLE) angle -= CIRCLE;
    	
    	return angle;
    }
	
	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return from == ForgeDirection.UP;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		if (from == ForgeDirection.UP) {
			int energyReceived = Math.min(maxEnergy - energy, Math.min(200, maxReceive));
	
			if (!simulate && energyReceived > 0) {
				energy += energyReceived;
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				field_145850_b.func_147444_c(field_145851_c, field_145848_d, field_145849_e, MC3Blocks.energytester);
			}
	
			return energyReceived;
		}
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		if (from == ForgeDirection.UP) {
			return energy; 
		}
		
		return 0;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		if (from == ForgeDirection.UP) {
			return maxEnergy; 
		}
		return 0;
	}

	/**
	 * The 3x3 cells one block above the laser are tried in shuffled order, with pos / 3 - 1 as the
	 * x offset and pos % 3 - 1 as the z offset; for example, pos 5 gives (0, +1). Each cell is
	 * tried as an inventory, then as an injectable pipe. The stack's count is reduced in place,
	 * and whatever remains is dropped as an entity.
	 */
	public void mineStack(ItemStack stack) {		
		if (stack != null && stack.field_77994_a > 0) {
			Collections.shuffle(scramble);
			for (int pos : scramble) {
				int xOff, zOff;
				if (pos < 3) {
					xOff = -1;
				} else if (pos < 6) {
					xOff = 0;
					pos -= 3;
				} else {
					xOff = 1;
					pos -= 6;
				}
				if (pos == 0) {
					zOff = -1;
				} else if (pos == 1) {
					zOff = 0;
				} else {
					zOff = 1;
				}
				TileEntity tile = field_145850_b.func_147438_o(field_145851_c + xOff, field_145848_d + 1, field_145849_e + zOff);
				if (tile instanceof IInventory) {
					IInventory inv = (IInventory) tile;
					int[] slots;
					ISidedInventory sided = null;
					
					if (inv instanceof ISidedInventory) {
						sided = (ISidedInventory) inv;
						slots = sided.func_94128_d(down);
					} else {
						int slotCount = inv.func_70302_i_();
						slots = new int[slotCount];
						for (int index = 0; index < slotCount; ++index) slots[index] = index;
					}
					for (int slot : slots) {
						if (inv.func_94041_b(slot, stack)) {
							if (sided != null) {
								if (!sided.func_102007_a(slot, stack, down)) {
									continue;
								}
							}
							
							// The limit per slot is the lower of the item's stack size and the
							// inventory's slot limit.
							int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
							ItemStack inSlot = inv.func_70301_a(slot);
							
							if (inSlot == null) {
								inv.func_70299_a(slot, stack.func_77979_a(Math.min(maxIn, stack.field_77994_a)));
							} else if (inSlot.func_77973_b() == stack.func_77973_b() && inSlot.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(stack, inSlot)) {
								int toAdd = Math.min(maxIn - inSlot.field_77994_a, stack.field_77994_a);
								if (toAdd > 0) {
									inSlot.field_77994_a += toAdd;
									stack.field_77994_a -= toAdd;
								}
							}
							
							if (stack.field_77994_a <= 0) return;
						}
					}
				}
				if (tile instanceof IInjectable) {
					// The injected amount returned by the pipe is subtracted from the stack.
					stack.field_77994_a -= ((IInjectable) tile).injectItem(stack, true, ForgeDirection.DOWN, null);
					if (stack.field_77994_a <= 0) return;
				}
			}
			if (stack.field_77994_a > 0) {
				// Spawns the item between -0.9 and 1.5 blocks from the laser on x and z, and 1.4
				// to 2.2 blocks above it, tossed mainly upward.
				float randX = field_145850_b.field_73012_v.nextFloat() * 1.2f * 2.0f - 0.9F;
		        float randY = field_145850_b.field_73012_v.nextFloat() * 0.8f + 0.9F;
		        float randZ = field_145850_b.field_73012_v.nextFloat() * 1.2f * 2.0f - 0.9F;
		        EntityItem entityitem = new EntityItem(this.field_145850_b, field_145851_c + randX, field_145848_d + randY + 0.5F, field_145849_e + randZ, stack);
		        float motionScale = 0.05F;
		        entityitem.field_70159_w = (float)field_145850_b.field_73012_v.nextGaussian() * motionScale;
		        entityitem.field_70181_x = (float)field_145850_b.field_73012_v.nextGaussian() * motionScale + 1.0F;
		        entityitem.field_70179_y = (float)field_145850_b.field_73012_v.nextGaussian() * motionScale;
		        field_145850_b.func_72838_d(entityitem);
			}
		}
	}
	
	/**
	 * Returns null when there is no target or the cell is air, so callers must check for null.
	 * Silk harvest yields a single stack of the block itself, and otherwise the block's drops are
	 * taken at fortune 0. The harvesting event can change the list and sets a drop chance.
	 */
	public List<ItemStack> getItemStacksFromBlock(WorldServer world) {
		if (hitBlock != null && !hitBlock.isAir(world, miningX, miningY, miningZ)) {
			int meta = world.func_72805_g(miningX, miningY, miningZ);
			ArrayList<ItemStack> dropsList;
			
			boolean silkHarvest = hitBlock.canSilkHarvest(world, CommonProxy.getFakePlayer(world, field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + (placer == null ? "" : placer.toString())), miningX, miningY, miningZ, meta);
			
			if (silkHarvest) {
				dropsList = new ArrayList<ItemStack>();
				dropsList.add(MC3BlockHelper.createStackedBlock(hitBlock, meta));
			} else {
				dropsList = hitBlock.getDrops(world, miningX, miningY, miningZ, meta, 0);
			}
			
			EntityPlayer fakePlayer = CommonProxy.getFakePlayer(world, field_145851_c, field_145848_d, field_145849_e, "[MC3.IGPB]" + (placer == null ? "" : placer.toString()));
			float dropChance = ForgeEventFactory.fireBlockHarvesting(dropsList, world, hitBlock, miningX, miningY, miningZ, meta, 0, 1.0f, silkHarvest, fakePlayer);
			
			ArrayList<ItemStack> returnList = new ArrayList<ItemStack>();
			
			for (ItemStack s : dropsList) {
				// With silk harvest each non-null stack is kept. Otherwise each entry is kept when
				// a random float is at most dropChance.
				if (s != null && silkHarvest || field_145850_b.field_73012_v.nextFloat() <= dropChance) {
					returnList.add(s);
				}
			}
			return returnList;
		}
		return null;
	}
	
	@Override
	public ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with) {
		// Accepts only structure, item and power pipes, and only on the top face.
		if (with == ForgeDirection.UP && (type == IPipeTile.PipeType.STRUCTURE || type == IPipeTile.PipeType.ITEM || type == IPipeTile.PipeType.POWER)) return ConnectOverride.CONNECT;
		
		return ConnectOverride.DISCONNECT;
	}
	
	@Override
	public boolean hasWork() {
		return shouldMine;
	}

	@Override
	public Mode getControlMode() {
		return mode;
	}

	@Override
	public void setControlMode(Mode mode) {
		// Modes outside Off, On and Loop are ignored and the current mode is kept.
		if (acceptsControlMode(mode)) {
			this.mode = mode;
		}
	}

	@Override
	public boolean acceptsControlMode(Mode mode) {
		return mode == Mode.Off || mode == Mode.On || mode == Mode.Loop;
	}

	public List<ItemStack> getStacksAtPosition() {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Takes the item entities inside the mined cell's 1x1x1 box and removes them from the
		// world, so they end up only in the returned list.
		for (EntityItem item : field_145850_b.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(miningX, miningY, miningZ, miningX + 1, miningY + 1, miningZ + 1))) {
			stacks.add(item.func_92059_d());
			item.func_70106_y();
		}
		return stacks;
	}
	
	/**
	 * Releases the chunk ticket when the tile goes away, so its forced chunks are no longer held.
	 */
	public void func_145843_s() {
		if (ticket != null) {
			ForgeChunkManager.releaseTicket(ticket);
		}
		
		super.func_145843_s();
	}
	
	public void forceChunkLoading(ForgeChunkManager.Ticket ticket) {
		if (this.ticket == null) {
			this.ticket = ticket;
		}
		
		int cX = this.field_145851_c >> 4;
		int cZ = this.field_145849_e >> 4;
		
		// cR is capped at 1, so at most a 3x3 group of chunks around the laser's chunk is forced;
		// with maxR 9, (9 + 15) >> 4 gives 1.
		int cR = Math.min(maxR + 15 >> 4, 1);
		
		for (int chunkX = cX - cR; chunkX <= cX + cR; ++chunkX) {
			for (int chunkZ = cZ - cR; chunkZ <= cZ + cR; ++chunkZ) {
				ForgeChunkManager.forceChunk(ticket, new ChunkCoordIntPair(chunkX, chunkZ));
			}
		}
	}

	@Override
	public int getEnergy() {
		return energy;
	}

	@Override
	public int getMaxEnergy() {
		return maxEnergy;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract,
			boolean simulate) {
		if (from == ForgeDirection.UP) {
			// Lets the top face draw out stored energy, at most 200 per call.
			int energyExtracted = Math.min(energy, Math.min(200, maxExtract));

			if (!simulate) {
				energy -= energyExtracted;
			}

			return energyExtracted;
		}	
		return 0;
	}
	
}
