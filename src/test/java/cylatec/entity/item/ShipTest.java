/*
 * Starts a server and checks the ship entity: a player who has used a ship item calls a ship with
 * /mc3ship, then rides and steers it, saves and reloads it, or has it removed. The newest helper
 * keeps the last matching entity in the world's entity list, so right after a spawn it returns the
 * ship or item just added, or null when there is none.
 */
package cylatec.entity.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidDownPacket;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

import standin.Host;

public class ShipTest
{
	@BeforeClass
	public static void start()
	{
		Host.startServer(new File("target/run/ShipTest"));
	}

	/** A player (no operator) who has used a ship item, so /mc3ship may call the ship. */
	private static EntityPlayerMP pilot(String name)
	{
		EntityPlayerMP player = Host.login(name);
		new ItemStack(MC3Items.ship).func_77957_a(player.field_70170_p, player);
		return player;
	}

	/** The player calls the ship with /mc3ship at x, 70, 10; returns the newest ship. */
	private static EntityMetroidShip callShip(EntityPlayerMP player, int x)
	{
		Host.chat(player, "/mc3ship " + x + " 70 10");
		return newest(EntityMetroidShip.class);
	}

	private static <T> T newest(Class<T> type)
	{
		T found = null;
		for (Object o : Host.overworld.field_72996_f)
		{
			if (type.isInstance(o)) found = type.cast(o);
		}
		return found;
	}

	/** The owner's ship, steered by its rider: forward, turning, up on jump, down on MetroidDownPacket. */
	@Test
	public void riderSteersTheShip()
	{
		EntityPlayerMP player = pilot("Sam");
		EntityMetroidShip ship = callShip(player, 10);
		assertTrue(ship.belongsToPlayer(player));
		assertEquals("Sam", ship.getOwner());

		// Mounting must succeed and leave the player riding this ship before any input counts.
		assertTrue(ship.func_130002_c(player));
		assertSame(ship, player.field_70154_o);
		player.func_110430_a(0, 1, false, false);
		Host.tick(1);
		// One tick of forward input moves the ship 0.7 along z, from 10 to 10.7.
		assertEquals(10.7D, ship.field_70161_v, 1E-9D);
		player.func_110430_a(1, 0, true, false);
		Host.tick(1);
		// The next input, with jump set, turns the yaw to -4 and lifts the ship from 70 to 70.7.
		assertEquals(-4F, ship.field_70177_z, 0F);
		assertEquals(70.7D, ship.field_70163_u, 1E-9D);
		player.func_110430_a(0, 0, false, false);
		// The packet is handled as coming from the player named here, so the name must match the
		// rider.
		SimpleNetworkWrapper.clientPlayerName = "Sam";
		Main.network.sendToServer(new MetroidDownPacket());
		Host.tick(1);
		// With no input, the down packet lowers the ship by 0.02 in one tick, to 70.68.
		assertEquals(70.68D, ship.field_70163_u, 1E-9D);
	}

	/** A saved ship loads with its owner, id and upgrades; a ship its owner's data no longer names goes. */
	@Test
	public void reloadedShipStaysUntilReplaced()
	{
		EntityPlayerMP player = pilot("Ann");
		// The upgrade is recorded on the player before the call, so the new ship's tag carries it.
		MC3DataPlayer.get(player).applyShipUpgrade("missiles");
		EntityMetroidShip ship = callShip(player, 30);
		NBTTagCompound tag = new NBTTagCompound();
		assertTrue(ship.func_70039_c(tag));
		// The original is removed so that only the copy rebuilt from the saved tag is in the
		// world.
		ship.func_70106_y();
		EntityMetroidShip loaded = (EntityMetroidShip) EntityList.func_75615_a(tag, player.field_70170_p);
		player.field_70170_p.func_72838_d(loaded);
		Host.tick(1);
		assertFalse(loaded.field_70128_L);
		assertTrue(loaded.belongsToPlayer(player));
		assertEquals("Ann", loaded.getOwner());
		assertEquals(ship.getShipUUID(), loaded.getShipUUID());
		assertTrue(loaded.getShipTag().func_74767_n("missiles"));

		// Calling again gives the player a new ship, so after one tick the reloaded ship is gone
		// and the new one stays.
		EntityMetroidShip next = callShip(player, 40);
		Host.tick(1);
		assertTrue(loaded.field_70128_L);
		assertFalse(next.field_70128_L);
	}

	/** Others may not remove a ship; its owner or an operator may, and a version 0 ship drops as an item. */
	@Test
	public void ownerOrOperatorRemovesTheShip()
	{
		EntityPlayerMP owner = pilot("Kim");
		EntityPlayerMP guest = Host.login("Bob");
		EntityPlayerMP op = Host.login("Max");
		// The third player is made an operator, while the guest is not.
		Host.server.func_71203_ab().func_152605_a(op.func_146103_bH());
		EntityMetroidShip ship = callShip(owner, 50);
		// A hit from a non-owner is refused, sends msg.shipnotyours and leaves the ship in place.
		assertFalse(ship.func_70097_a(DamageSource.func_76365_a(guest), 1));
		assertEquals("msg.shipnotyours", guest.receivedChat.get(guest.receivedChat.size() - 1).func_150260_c());
		assertFalse(ship.field_70128_L);
		assertTrue(ship.func_70097_a(DamageSource.func_76365_a(owner), 1));
		assertTrue(ship.field_70128_L);

		ship = callShip(owner, 60);
		NBTTagCompound tag = new NBTTagCompound();
		ship.func_70039_c(tag);
		// Setting the saved version to 0 makes the copy an old-format ship, which drops as a ship
		// item when it is removed.
		tag.func_74774_a("version", (byte) 0);
		EntityMetroidShip old = (EntityMetroidShip) EntityList.func_75615_a(tag, owner.field_70170_p);
		owner.field_70170_p.func_72838_d(old);
		assertTrue(old.func_70097_a(DamageSource.func_76365_a(op), 1));
		assertEquals("msg.removeop", op.receivedChat.get(op.receivedChat.size() - 1).func_150260_c());
		ItemStack stack = newest(EntityItem.class).func_92059_d();
		assertSame(MC3Items.ship, stack.func_77973_b());
		// The dropped item's tag keeps the owner both by name and by the high half of the profile
		// id.
		assertEquals(owner.func_146103_bH().getId().getMostSignificantBits(), stack.func_77978_p().func_74763_f("ownerMost"));
		assertEquals("Kim", stack.func_77978_p().func_74779_i("owner"));
	}
}
