/*
 * Extends the per-entity MC3 data with player-only state: phazon level, hyper mode, movement
 * flags, log book unlock flags and a ship record. It uses the same property key as MC3Data, so
 * MC3Data.get on a player returns this object. readFromTag and writeToTag extend the base NBT
 * layout and must stay symmetric. loadProxyData and saveProxyData move that NBT through
 * CommonProxy, keyed by the player's id.
 */
package cylatec;

import java.util.LinkedHashMap;
import java.util.Random;
import java.util.UUID;

import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.networking.MetroidLogPacket;
import cylatec.utils.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MC3DataPlayer extends MC3Data {
	
	/**
	 * Root of the log book flag tree: each dotted entry becomes nested compounds with a boolean at
	 * the leaf, so inventory.suits.varia is stored at properties.inventory.suits.varia.
	 */
	public NBTTagCompound properties = new NBTTagCompound();
	
	/**
	 * Phazon amount/level
	 * caps at 1.2f
	 */
	public float phazon = 0;
	
	public boolean morph = false;
	
	public boolean screw = false;
	
	public boolean lockblock = false;
	
	/** A reference to the entity this data is attached to */
	private final EntityPlayer player;
	
	/**
	 * Equals the base key, so get below casts whatever is stored there and needs players
	 * registered through this class.
	 */
	public static final String EXT_PROP_NAME = MC3Data.EXT_PROP_NAME;
	
	public EntityLivingBase lock;
	public int lockx = 0, locky = 0, lockz = 0;
	public byte boost = 0;
	public HyperType hyperType = HyperType.NONE;
	public short hyperTicks;
	public static Random rand = new Random();
	
	public boolean hasShip;
	public NBTTagCompound shipUpgrades = new NBTTagCompound();
	public UUID shipID;
	
	public MC3DataPlayer(EntityPlayer player) {
		super(player);
		this.player = player;
	}
	
	/** Registers this extended properties to the player  */
	public static final void register(EntityPlayer player) {
		player.registerExtendedProperties(MC3DataPlayer.EXT_PROP_NAME, new MC3DataPlayer(player));
	}
	
	/** Helper method for fast property access */
	public static final MC3DataPlayer get(EntityPlayer player) {
		return (MC3DataPlayer)player.getExtendedProperties(EXT_PROP_NAME);
	}
	
	@Override
	public void readFromTag(NBTTagCompound tag)
	{
		super.readFromTag(tag);
		phazon = tag.func_74760_g("phazon");
		morph = tag.func_74767_n("morph");
		screw = tag.func_74767_n("screw");
		boost = tag.func_74771_c("boost");
		// The enum is saved by its ordinal, so reordering HyperType constants changes what saved
		// bytes decode to.
		hyperType = HyperType.values()[tag.func_74771_c("hyperType")];
		hyperTicks = tag.func_74765_d("hyperTicks");
		properties = (NBTTagCompound)tag.func_74781_a("logbook");
		if (properties == null)
			properties = new NBTTagCompound();
		hasShip = tag.func_74767_n("hasShip");
		if (hasShip) {
			// The id is kept as two longs and read only when hasShip is set, matching writeToTag,
			// so a player without a ship keeps the current shipID.
			shipID = new UUID(tag.func_74763_f("shipIDMost"), tag.func_74763_f("shipIDLeast"));
			shipUpgrades = tag.func_74775_l("shipUpgrades");
		}
	}
	
	@Override
	public void writeToTag(NBTTagCompound tag)
	{
		super.writeToTag(tag);
		tag.func_74776_a("phazon", phazon);
		tag.func_74757_a("morph", morph);
		tag.func_74757_a("screw", screw);
		tag.func_74774_a("boost", boost);
		tag.func_74774_a("hyperType", (byte)hyperType.ordinal());
		tag.func_74777_a("hyperTicks", hyperTicks);
		tag.func_74782_a("logbook", properties);
		tag.func_74757_a("hasShip", hasShip);
		if (hasShip) {
			tag.func_74772_a("shipIDMost", shipID.getMostSignificantBits());
			tag.func_74772_a("shipIDLeast", shipID.getLeastSignificantBits());
			tag.func_74782_a("shipUpgrades", shipUpgrades);
		}
	}
	
	@Override
	public void init(Entity entity, World world) {}
	
	/**
	 * Walks LogBookEntries.map and properties together for every key except the last, creating
	 * empty compounds along the way, so even a read adds structure. A last key that names a
	 * category map counts as unlocked: inventory.suits gives true, while inventory.suits.varia
	 * gives the stored flag, which is false if it was never set.
	 */
	public boolean getEntry(String entry) {
		String[] keys = entry.split("\\.");
		NBTTagCompound tag = properties;
		LinkedHashMap map = LogBookEntries.map;
		for (int i = 0; i < keys.length-1; ++i) {
			String key = keys[i];
			map = (LinkedHashMap)map.get(key);
			if (tag.func_74781_a(key) == null)
				tag.func_74782_a(key, new NBTTagCompound());
			tag = tag.func_74775_l(key);
		}
		String key = keys[keys.length-1];
		if (map.get(key) instanceof LinkedHashMap)
			return true;
		return tag.func_74767_n(key);
	}
	
	//Returns true if the entry was newly unlocked on the client
	public boolean setEntry(String entry, Boolean value) {
		String[] keys = entry.split("\\u002E");
		NBTTagCompound tag = properties;
		for (int i = 0; i < keys.length-1; ++i) {
			String key = keys[i];
			// Also replaces a non-compound value with an empty compound. It does not consult
			// LogBookEntries.map, so any dotted key can be stored.
			if (!(tag.func_74781_a(key) instanceof NBTTagCompound))
				tag.func_74782_a(key, new NBTTagCompound());
			tag = tag.func_74775_l(key);
		}
		// A chat unlock message and a true result come only when a previously unset entry is set
		// to true and the world flag holds. Otherwise the value is just stored.
		if (value && !tag.func_74767_n(keys[keys.length-1])) {
			if (player.field_70170_p.field_72995_K) {
				player.func_145747_a(new ChatComponentTranslation("msg.unlock"));
				player.func_145747_a(new ChatComponentTranslation("log."+entry));
				tag.func_74757_a(keys[keys.length-1], value);
				return true;
			}
		}
		tag.func_74757_a(keys[keys.length-1], value);
		return false;
	}

/**
 * Rolls against chance with the shared rand only when all four stacks pass the same PED test as
 * CommandPass.hasPED. The first hit sets phazon to 1 whatever amount is passed, and later hits add
 * the amount up to a cap of 1.2, so 1 plus 0.3 gives 1.2.
 */
public static void phazonDamage(EntityPlayer target, float chance, float phazon) {
	//Check if PED armor set
	ItemStack stack = target.func_82169_q(0);
	ItemStack stack2 = target.func_82169_q(1);
	ItemStack stack3 = target.func_82169_q(2);
	ItemStack stack4 = target.func_82169_q(3);
	if (MetroidArmorHelper.isMetroidArmor(stack) && ((IMetroidArmor)stack.func_77973_b()).hasPED(stack) && 
		MetroidArmorHelper.isMetroidArmor(stack2) && ((IMetroidArmor)stack2.func_77973_b()).hasPED(stack2) && 
		MetroidArmorHelper.isMetroidArmor(stack3) && ((IMetroidArmor)stack3.func_77973_b()).hasPED(stack3) && 
		MetroidArmorHelper.isMetroidArmor(stack4) && ((IMetroidArmor)stack4.func_77973_b()).hasPED(stack4)) {
	     //Player is wearing PED Suit!
		if (rand.nextDouble() < chance) {
			MC3DataPlayer data = get(target);
			if (data.phazon == 0) data.phazon = 1;
			else{
				data.phazon += phazon;
				if (data.phazon > 1.2f) data.phazon = 1.2f;
			}
			// A running hyper timer is not restarted, so the effect below lasts only for the
			// remaining ticks. A timer at 0 is reset to 500.
			if (data.hyperTicks == 0) data.hyperTicks = 500;
			data.hyperType = HyperType.CORRUPT;
			target.func_70690_d(Util.createEffectNoCurative(Potion.field_76429_m.func_76396_c(), data.hyperTicks, 4));
		}
	}
}

/**
 * Logbook flags and ship data are left untouched, so they survive death.
 */
@Override
public void onDeath()
{
	super.onDeath();
	phazon = 0;
	hyperType = HyperType.NONE;
	hyperTicks = 0;
	morph = false;
	screw = false;
	lockblock = false;
	lock = null;
	boost = 0;
}

public boolean addShip() {
	if (hasShip) return false;
	hasShip = true;
	shipID = UUID.randomUUID();
	shipUpgrades = new NBTTagCompound();
	return true;
}

/**
 * Returns false without changes if the upgrade is already set. Otherwise it sets the flag and
 * replaces shipID, then gives the new id and tag to every EntityMetroidShip found in each server
 * world that belongsToPlayer.
 */
public boolean applyShipUpgrade(String upgrade) {
	if (!hasShip) return false;
	if (shipUpgrades == null) return false;
	if (shipUpgrades.func_74767_n(upgrade))
		return false;
	shipUpgrades.func_74757_a(upgrade, true);
	shipID = UUID.randomUUID();
	MinecraftServer server = MinecraftServer.func_71276_C();
	for (WorldServer world : server.field_71305_c) {
		for (Object o : world.field_72996_f) {
			if (o instanceof EntityMetroidShip) {
				if (((EntityMetroidShip)o).belongsToPlayer(player)) {
					EntityMetroidShip ship = (EntityMetroidShip)o;
					ship.setShipUUID(shipID);
					ship.setShipTag(shipUpgrades);
				}
			}
		}
	}
	return true;
}

/**
 * Clears the flag even if it was never set, and still replaces shipID and updates this player's
 * ships.
 */
public void removeShipUpgrade(String upgrade) {
	if (!hasShip) return;
	if (shipUpgrades == null) return;
	shipUpgrades.func_74757_a(upgrade, false);
	shipID = UUID.randomUUID();
	MinecraftServer server = MinecraftServer.func_71276_C();
	for (WorldServer world : server.field_71305_c) {
		for (Object o : world.field_72996_f) {
			if (o instanceof EntityMetroidShip) {
				if (((EntityMetroidShip)o).belongsToPlayer(player)) {
					EntityMetroidShip ship = (EntityMetroidShip)o;
					ship.setShipUUID(shipID);
					ship.setShipTag(shipUpgrades);
				}
			}
		}
	}
}

public boolean hasShipUpgrade(String upgrade) {
	if (!hasShip) return false;
	if (shipUpgrades == null) return false;
	return shipUpgrades.func_74767_n(upgrade);
}

/**
 * Stored data, when CommonProxy has some for this id, overwrites the current fields. A
 * MetroidLogPacket is sent either way, and the cast requires an EntityPlayerMP.
 */
public static void loadProxyData(EntityPlayer player) {
	MC3DataPlayer playerData = MC3DataPlayer.get(player);
	NBTTagCompound savedData = CommonProxy.getEntityData(player.func_146103_bH().getId());
	if (savedData != null) {
		playerData.loadNBTData(savedData);
	}
	Main.network.sendTo(new MetroidLogPacket(player), (EntityPlayerMP)player);
}

/**
 * Goes through saveNBTData, so the stored compound nests everything under the MC3 key, where
 * loadNBTData looks for it.
 */
public static void saveProxyData(EntityPlayer player) {
	MC3DataPlayer playerData = MC3DataPlayer.get(player);
	NBTTagCompound savedData = new NBTTagCompound();
	playerData.saveNBTData(savedData);
	CommonProxy.storeEntityData(player.func_146103_bH().getId(), savedData);
}
}
