/*
 * Runs a rideable ship entity with a 10 by 4 collision box that ignores falls. Its rider's
 * movement input steers it, and it moves by its own damped velocity. Ownership is a stored UUID
 * checked against player profile IDs: only the owner, or a player passing a level-2 permission
 * check, can break it, and breaking a version 0 ship drops it as an item carrying the owner. On
 * the server a version 1 ship removes itself when its online owner's player data no longer names
 * this ship's UUID. Owner, ship UUID, upgrade tag and version persist in NBT, while the mount
 * countdown and rider ID reach the client only through spawn data.
 */
package cylatec.entity.item;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.init.MC3Items;

import micdoodle8.mods.galacticraft.api.entity.IAntiGrav;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityMetroidShip extends Entity implements IAntiGrav, IEntityAdditionalSpawnData {
	/**
	 * Compared with player profile IDs; while null no player matches it, so only a non-owner who
	 * passes the permission check can break the ship.
	 */
	private UUID owner;
	private String ownerName;
	public boolean moveDown;
	/**
	 * Version 0 ships drop an item when broken and skip the owner-data check; version 1 ships drop
	 * nothing and are checked against the owner's player data on the server.
	 */
	private byte shipVersion = 0;
	private UUID shipID;
	private NBTTagCompound upgrades; //Ship upgrade information
	public boolean needsMount = false;
	/**
	 * Countdown copied to the client in spawn data along with playerID; while it is above zero,
	 * the client whose own player has entity ID playerID keeps mounting the ship.
	 */
	private int ticks;
	private int playerID;
	
	public EntityMetroidShip(World world) {
		super(world);
		owner = null;
		ownerName = null;
		moveDown = false;
		shipID = null;
		upgrades = null;
		
		setup();
	}
	
	public void setVersion(byte version) {
		shipVersion = version;
	}
	
	public boolean belongsToPlayer(EntityPlayer player) {
		// False for an unowned ship, whatever the player.
		return owner != null && owner.equals(player.func_146103_bH().getId());
	}
	
	public String getOwner() {
		// Prefers the stored name, then the UUID as text, and is null only when both are unset.
		return ownerName == null ? ( owner == null ? null : owner.toString() ) : ownerName;
	}
	
	private void setup() {
		field_70159_w = 0;
		field_70181_x = 0;
		field_70179_y = 0;
		field_70178_ae = true;
		// Sets the 10-wide, 4-tall box that the two collision methods below hand out.
		func_70105_a(10.0F, 4.0F);
		field_70156_m = true;
	}
	
	@Override
	protected boolean func_70041_e_() {
		return false;
	}
	
	@Override
	public AxisAlignedBB func_70114_g(Entity entity) {
		//Allow entities to collide with this one
		return entity.field_70121_D;
	}
	
	@Override
	public AxisAlignedBB func_70046_E() {
		//Allow this entity to collide with other ones
		return this.field_70121_D;
	}
	
	@Override
	public boolean func_70067_L() {
		return true;
	}
	
	@Override
	public void func_70106_y() {
		super.func_70106_y();
	}
	
	@Override
	public void func_70071_h_() {	
		// After setPlayerToMount the client of that player keeps trying to mount him for up to 40
		// ticks, because the ship may appear before the rider can attach.
		if(ticks > 0) {
			ticks--;
			if(field_70153_n == null && field_70170_p.field_72995_K && Main.proxy.getPlayer().func_145782_y() == playerID) {
				Main.proxy.getPlayer().func_70078_a(this);
			}
		}
		
		if(!this.field_70170_p.field_72995_K) {
			if(shipVersion == 1) {
				EntityPlayer player = null;
				// Searches the players of every loaded server world for the owner; an offline
				// owner leaves player null, and the ship is kept.
				for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
					for(EntityPlayer player2 : (List<EntityPlayer>) world.field_73010_i) {
						if(player2.func_146103_bH().getId().equals(owner)) {
							player = player2;
							break;
						}
					}
				}
				if(player != null) {
					MC3DataPlayer data = MC3DataPlayer.get(player);
					// The ship survives only while the owner's data says they have a ship whose ID
					// equals this ship's shipID.
					if(data.hasShip == true && data.shipID.equals(shipID)) {
						//Good
					} else {
						this.func_70106_y();
					}
				}
			}
		} else if(needsMount) {
			// Client side only: the local player is mounted again on each update until it reports
			// this ship as its ridden entity, which clears needsMount.
			EntityPlayer player = Main.proxy.getPlayer();
			player.func_70078_a(this);
			if(player.field_70154_o == this) {
				needsMount = false;
			}
		}
			
		super.func_70071_h_();
		
		// A dead rider is dropped here so its input is not read below.
		if(field_70153_n != null && field_70153_n.field_70128_L) {
			field_70153_n = null;
		}
		
		// Velocity loses 10% each update, so 1.0 becomes 0.9 and then 0.81, and the ship coasts to
		// rest without input.
		field_70159_w *= 0.9;
		field_70181_x *= 0.9;
		field_70179_y *= 0.9;
		
		if(field_70153_n != null && field_70153_n instanceof EntityLivingBase) {
			EntityLivingBase entitylivingbase = (EntityLivingBase) field_70153_n;
			
			// Forward input pushes along the yaw: at yaw 0, sin is 0 and cos is 1, so input 1.0
			// adds 0.2 to z only; at yaw 90 it adds -0.2 to x.
			field_70159_w += -Math.sin((field_70177_z * (float) Math.PI / 180F)) * entitylivingbase.field_70701_bs * 0.2D;
			field_70179_y += Math.cos(field_70177_z * (float) Math.PI / 180F) * entitylivingbase.field_70701_bs * 0.2D;

			// Sideways input turns the ship by 4 degrees per unit instead of sliding it.
			field_70177_z += entitylivingbase.field_70702_br * -4.0F;
			if (MC3EntityHelper.isJumping(entitylivingbase)) {
				field_70181_x += 0.2D;
			}
			
			if(moveDown) {
				field_70181_x -= 0.2D;
			}
		}
		
		// moveDown lasts a single update; whatever sets it must set it again on each update to
		// keep the ship sinking.
		moveDown = false;
		
		
		// Moves by the velocity, then reapplies yaw, pitch and position.
		this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		this.func_70101_b(field_70177_z, field_70125_A);
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}
	
	@Override
	public boolean func_70072_I() {
		return this.field_70170_p.func_72918_a(field_70121_D, Material.field_151586_h, this);
	}

    public void dropShipAsItem() {
    	// Only version 0 turns into an item; the owner's UUID halves and name go into the stack's
    	// tag so the owner carries over to the dropped item.
    	if(shipVersion == 0) {
	        ItemStack ship = new ItemStack(MC3Items.ship);
	        NBTTagCompound tag = new NBTTagCompound();
	        if(owner != null) {
	        	tag.func_74772_a("ownerLeast", owner.getLeastSignificantBits());
	        	tag.func_74772_a("ownerMost", owner.getMostSignificantBits());
	        	if(ownerName != null) {
	        		tag.func_74778_a("owner", ownerName);
	        	}
	        }
	        ship.func_77982_d(tag);
	        this.func_70099_a(ship, 0.0F);
    	}
        // Removed in every version, whether or not an item dropped.
        this.func_70106_y();
    }
	
	@Override
	public boolean func_70097_a(DamageSource source, float damage) {
		if(this.func_85032_ar()) return false;
		// Damage is handled on the server only, and a dead ship ignores it.
		if(this.field_70170_p.field_72995_K || this.field_70128_L) return false;
		Entity attacker = source.func_76346_g();
		if(attacker != null) {
			Main.logger.info(attacker.getClass().getName());
			// Players are matched by profile ID and other attackers by persistent ID; a hit from
			// the owner breaks the ship at once.
			if(attacker instanceof EntityPlayer ? ((EntityPlayer) attacker).func_146103_bH().getId().equals(owner) : attacker.getPersistentID().equals(owner)) {
				this.dropShipAsItem();
				return true;
			} else if(attacker instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) attacker;
				// A non-owner who passes the level-2 permission check breaks it after a message;
				// anyone else only gets a refusal message.
				if(player.func_70003_b(2, "")) {
					player.func_145747_a(new ChatComponentTranslation("msg.removeop"));
					this.dropShipAsItem();
					return true;
				} else {
					player.func_145747_a(new ChatComponentTranslation("msg.shipnotyours"));
				}
			}
		}
		// Damage with no attacking entity never breaks the ship.
		return false;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound tag) {
		// Each UUID is stored as two long tags, and the name is written only alongside an owner
		// UUID.
		if(owner != null) {
			tag.func_74772_a("ownerleast", owner.getLeastSignificantBits());
			tag.func_74772_a("ownermost", owner.getMostSignificantBits());
			if(ownerName != null) {
				tag.func_74778_a("owner", ownerName);
			}
		}
		if(shipID != null) {
			tag.func_74772_a("idleast", shipID.getLeastSignificantBits());
			tag.func_74772_a("idmost", shipID.getMostSignificantBits());
		}
		if(upgrades != null) {
			tag.func_74782_a("upgrades", upgrades);
		}
		
		tag.func_74774_a("version", shipVersion);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound tag) {
		// Tag type 4 is long and 10 is compound; a UUID is rebuilt only when both halves exist,
		// otherwise the field keeps its current value.
		if(tag.func_150297_b("ownerleast", 4) && tag.func_150297_b("ownermost", 4)) {
			owner = new UUID(tag.func_74763_f("ownermost"), tag.func_74763_f("ownerleast"));
			if(tag.func_74764_b("owner")) {
				ownerName = tag.func_74779_i("owner");
			}
		}
		if(tag.func_150297_b("idleast", 4) && tag.func_150297_b("idmost", 4)) {
			shipID = new UUID(tag.func_74763_f("idmost"), tag.func_74763_f("idleast"));
		}
		if(tag.func_150297_b("upgrades", 10)) {
			upgrades = tag.func_74775_l("upgrades");
		}
		shipVersion = tag.func_74771_c("version");
	}
	
	@Override
	public boolean func_70075_an() {
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public float func_70053_R() {
		return 5.0F;
	}
	
	@Override
	public void func_70043_V() {
		if(this.field_70153_n != null) {
			// Seats the rider 2.25 blocks ahead along the yaw: at yaw 0 the offset is 0 in x and
			// 2.25 in z, at a height of 1.5 plus the rider's own offset.
			double d0 = -Math.sin(this.field_70177_z * (float) Math.PI / 180.0F) * 2.25D;
			double d1 = Math.cos(this.field_70177_z * (float) Math.PI / 180.0F) * 2.25D;
			this.field_70153_n.func_70107_b(this.field_70165_t + d0, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + d1);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
		// Position updates are applied at once rather than spread over posRotationIncrements.
		this.func_70107_b(x, y, z);
		this.func_70101_b(yaw, pitch);
	}
	
	@Override
	public boolean func_130002_c(EntityPlayer player) {
		// If another player is already riding, the player is not mounted; otherwise the server
		// mounts them. Both paths report the interaction as handled.
		if(field_70153_n != null && field_70153_n instanceof EntityPlayer && field_70153_n != player) {
			return true;
		} else {
			if(!field_70170_p.field_72995_K) {
				player.func_70078_a(this);
			}
			return true;
		}
	}
	
	@Override
	public double func_70042_X() {
		return 1.5D;
	}
	
	public void setOwner(UUID owner, String ownerName) {
		this.owner = owner;
		this.ownerName = ownerName;
	}
	
	@Override
	protected void func_70069_a(float fallDistance) {
		// Falls never hurt the ship.
		return;
	}
	
	@Override
	protected void func_70064_a(double distance, boolean onGround) {
		// Fall distance is not tracked either.
		return;
	}

	public void setShipTag(NBTTagCompound tag) {
		this.upgrades = tag;
	}
	
	public NBTTagCompound getShipTag() {
		return upgrades;
	}

	public void setShipUUID(UUID id) {
		this.shipID = id;
	}
	
	public UUID getShipUUID() {
		return shipID;
	}
	
	@Override
	protected void func_70088_a() {
	}
	
	public void setPlayerToMount(EntityPlayerMP player) {
		// Must run before the spawn data is written, since ticks and playerID reach the client
		// only there; 40 gives the client that many updates to attach the rider.
		this.ticks = 40;
		this.playerID = player.func_145782_y();

	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// Read back in the same order by readSpawnData.
		buffer.writeInt(ticks);
		buffer.writeInt(playerID);
	}
	
	@Override
	public void readSpawnData(ByteBuf additionalData) {
		ticks = additionalData.readInt();
		playerID = additionalData.readInt();
	}
}
