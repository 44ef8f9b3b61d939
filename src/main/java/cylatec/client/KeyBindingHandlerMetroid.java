/*
 * Reacts to client key presses by sending hyper-mode, morph, jump and lock-on packets to the
 * server, firing missiles, opening the ship or log book screen, and applying a space jump to the
 * local player directly. In command visor mode, lock-on instead asks for a ship through a chat
 * command after testing the spot with a probe entity. Lock-on targeting relies on getMouseOver,
 * which scores living entities and lockable blocks around the view entity by how closely they lie
 * to the look direction and returns the best one.
 */
package cylatec.client;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.MC3Utils;
import cylatec.Main;
import cylatec.MetroidTickHandler;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.MetroidShipGuiElement;
import cylatec.api.block.IBlockLockable;
import cylatec.api.data.LockType;
import cylatec.api.entity.IEntityLockable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.gui.GuiLogBook;
import cylatec.client.gui.GuiShip;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.networking.MetroidHyperPacket;
import cylatec.networking.MetroidJumpPacket;
import cylatec.networking.MetroidLockPacket;
import cylatec.networking.MetroidMorphPacket;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class KeyBindingHandlerMetroid {

	/**
	 * Probe entity for the command visor; it is created on the first such lock-on and afterwards
	 * only moved to the current world and position.
	 */
	private static EntityMetroidShip ship =  null;
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (KeyBindingsMetroid.hypermode.func_151468_f()) Main.network.sendToServer(new MetroidHyperPacket());
		if (KeyBindingsMetroid.missile.func_151468_f()) MetroidTickHandler.fireMissile();
		if (KeyBindingsMetroid.logBook.func_151468_f()) {
			// While riding a ship, the first registered element reporting the player present
			// decides the screen; if that element is not a MetroidGalaxy, GuiShip receives null,
			// and with no such element the player gets the msg.notakeoff message instead.
			if (Minecraft.func_71410_x().field_71439_g.field_70154_o != null && Minecraft.func_71410_x().field_71439_g.field_70154_o instanceof EntityMetroidShip) {
				MetroidGalaxy galaxy = null;
				boolean found = false;
				for (int i=0;i<MetroidGalaxyRegistry.registeredElements();i++) {
					MetroidShipGuiElement element = MetroidGalaxyRegistry.getElement(i);
					if (!element.playerHere()) continue;
					found = true;
					if (element instanceof MetroidGalaxy) {
						galaxy = (MetroidGalaxy)element;
					}
					break;
				}
				if (found) {
					Minecraft.func_71410_x().func_147108_a(new GuiShip(galaxy));
				}else player.func_145747_a(new ChatComponentTranslation("msg.notakeoff"));
			}else Minecraft.func_71410_x().func_147108_a(new GuiLogBook());
		}
		if (Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151468_f()) {
			// A frozen player does not jump locally; the server is told through MetroidJumpPacket
			// instead.
			if (MC3DataPlayer.get(player).frozen > 0) {
				Main.network.sendToServer(new MetroidJumpPacket());
			}else if (!player.field_70122_E && !player.field_71075_bZ.field_75100_b && !MC3DataPlayer.get(player).morph) {
				ItemStack armor = player.func_82169_q(0);
				if (MetroidArmorHelper.isMetroidArmor(armor)) {
					if (((IMetroidArmor)armor.func_77973_b()).hasUpgrade(armor, "spacejump")) {
						// 0.42 is the upward speed an ordinary jump gives, so each press in the
						// air acts like a fresh jump.
						player.field_70181_x = 0.42F;

				        if (player.func_70051_ag())
				        {
				            // 0.017453292 turns degrees into radians; for yaw 90, f is about
				            // 1.571, sin gives 1 and cos about 0, so motionX drops by 0.2 and
				            // motionZ barely changes.
				            float f = player.field_70177_z * 0.017453292F;
				            player.field_70159_w -= (double)(MathHelper.func_76126_a(f) * 0.2F);
				            player.field_70179_y += (double)(MathHelper.func_76134_b(f) * 0.2F);
				        }
				        // The Forge jump hook is fired so listeners see the air jump like a ground
				        // one.
				        ForgeHooks.onLivingJump(player);
					}
			    }
			}
		}
		if (KeyBindingsMetroid.morphball.func_151468_f()) {
			// Morphing is requested only while the player rides nothing.
			if (player.field_70154_o == null) {
				Main.network.sendToServer(new MetroidMorphPacket());
			}	
		}
		if (KeyBindingsMetroid.lockon.func_151468_f()) {
			if (MetroidClientEventHandler.visormode == ClientProxy.command) {
				double[] pos = MC3Utils.getDistantSpawnCoords(32);
				if (pos != null) {
					World world = player.field_70170_p;
					if (ship == null) {
						ship = new EntityMetroidShip(world);
						ship.func_70012_b(pos[0], pos[1], pos[2], ship.field_70177_z, ship.field_70125_A);
					}else {
						ship.func_70029_a(world);
						ship.func_70107_b(pos[0], pos[1], pos[2]);
					}
					// The chat command is sent only when the world reports no colliding boxes
					// inside the probe ship's box at that spot; a blocked spot sends nothing.
					if (world.func_72945_a(ship, ship.func_70046_E()).size() <= 0) Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147297_a(new C01PacketChatMessage("/mc3ship " + pos[0] + " " + pos[1] + " " + pos[2]));
				}
			}else {
				MC3DataPlayer data = MC3DataPlayer.get(player);
				// With neither an entity lock nor a block lock, a press picks a new target; with
				// either one set, the press sends a MetroidLockPacket with null instead.
				if (data.lock == null && !data.lockblock) {
					MovingObjectPosition objectMouseOver = getMouseOver();
					if (objectMouseOver != null) {
						if (objectMouseOver.field_72308_g != null) {
							Entity target = objectMouseOver.field_72308_g;
							if (target instanceof EntityLivingBase) {
					    		Main.network.sendToServer(new MetroidLockPacket((EntityLivingBase)target));
					    	}
						}else {
							TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_147438_o(objectMouseOver.field_72311_b, objectMouseOver.field_72312_c, objectMouseOver.field_72309_d);
							Block block = Minecraft.func_71410_x().field_71441_e.func_147439_a(objectMouseOver.field_72311_b, objectMouseOver.field_72312_c, objectMouseOver.field_72309_d);
							// A block counts when its own onLock returns anything but NONE, else
							// when its tile entity's onLock does, else when the tile is an
							// IEnergyReceiver; onLock is called here on the client as part of the
							// test.
							boolean lockable = false;
							if (block instanceof IBlockLockable) {
								lockable = ((IBlockLockable)block).onLock(player, MetroidClientEventHandler.visormode, objectMouseOver.field_72311_b, objectMouseOver.field_72312_c, objectMouseOver.field_72309_d) != LockType.NONE;
							}else if (tile instanceof IEntityLockable) {
								lockable = ((IEntityLockable)tile).onLock(player, MetroidClientEventHandler.visormode) != LockType.NONE;
							}else if (tile instanceof IEnergyReceiver) {
								lockable = true;
							}
							if (lockable) {
								Main.network.sendToServer(new MetroidLockPacket(objectMouseOver.field_72311_b, objectMouseOver.field_72312_c, objectMouseOver.field_72309_d));
							}
						}
					}
				}else {
					Main.network.sendToServer(new MetroidLockPacket(null));
				}
			}
		}
	}
	
	/**
	 * Returns the living entity or block whose direction from the view entity has the largest
	 * cosine with the look vector, or null when nothing exceeds 0.8 (about 36.9 degrees off the
	 * look line) or there is no view entity or world.
	 */
	@SideOnly(Side.CLIENT)
	public static MovingObjectPosition getMouseOver()
    {
        MovingObjectPosition objectMouseOver = null;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71451_h != null)
        {
            if (mc.field_71441_e != null)
            {
            	// Under the thermal visor the invisibility and line-of-sight checks are skipped
            	// and IEnergyReceiver tiles also become candidates.
            	boolean ignoreLook = (MetroidClientEventHandler.visormode == ClientProxy.thermal);
                double cos = 0.8D;
                float f1 = -MathHelper.func_76134_b(-mc.field_71451_h.field_70177_z * 0.017453292F);
                float f2 = -MathHelper.func_76126_a(-mc.field_71451_h.field_70177_z * 0.017453292F);
                float f3 = -MathHelper.func_76134_b(-mc.field_71451_h.field_70125_A * 0.017453292F);
                float f4 = MathHelper.func_76126_a(-mc.field_71451_h.field_70125_A * 0.017453292F);
                // Unit look vector from yaw and pitch: at yaw 0 and pitch 0, f1 is -1, f2 is 0, f3
                // is -1 and f4 is 0, giving (0, 0, 1), straight along positive z.
                float lx = f2 * f3;
                float ly = f4;
                float lz = f1 * f3;
                float length = 30.0F;
                // Entities are searched in the view entity's box stretched 30 blocks along the
                // look vector and grown by 1 each way; the view entity and the player are removed
                // so neither can be picked.
                List<EntityLivingBase> list = mc.field_71441_e.func_72872_a(EntityLivingBase.class, mc.field_71451_h.field_70121_D.func_72321_a(lx * length, ly * length, lz * length).func_72314_b(1.0D, 1.0D, 1.0D));
                list.remove(mc.field_71451_h);
                list.remove(mc.field_71439_g);
                Iterator iterator = list.iterator();
                Entity entity1;
                while (iterator.hasNext())
                {
                    entity1 = (Entity)iterator.next();
                    if (ignoreLook || (!entity1.func_82150_aj() && mc.field_71451_h.func_70685_l(entity1)))
                    {
                        // Direction from the view entity's position to the middle of the
                        // candidate's height, made unit length so the dot product below is the
                        // cosine of the angle.
                        Vec3 vec = Vec3.func_72443_a(-mc.field_71451_h.field_70165_t, -mc.field_71451_h.field_70163_u, -mc.field_71451_h.field_70161_v).func_72441_c(entity1.field_70165_t, entity1.field_70163_u + entity1.field_70131_O * 0.5D, entity1.field_70161_v).func_72432_b();
                        double tcos = lx * vec.field_72450_a + ly * vec.field_72448_b + lz * vec.field_72449_c; 
                    	// cos starts at 0.8 and only rises, so each later candidate must score
                    	// strictly higher; on a tie the earlier find is kept.
                    	if (tcos > cos) {
                    		cos = tcos;
                    		objectMouseOver = new MovingObjectPosition(entity1);
                    	}
                    }
                }
                
                int wx = MathHelper.func_76128_c(Minecraft.func_71410_x().field_71451_h.field_70165_t);
                int wy = MathHelper.func_76128_c(Minecraft.func_71410_x().field_71451_h.field_70163_u);
                int wz = MathHelper.func_76128_c(Minecraft.func_71410_x().field_71451_h.field_70161_v);
                
                // Every block in a 61 by 61 by 61 cube around the floored view position is tested,
                // 226,981 positions per call, and blocks compete with the entities above on the
                // same cosine.
                for (int i=-30;i<=30;i++) {
                	for (int j=-30;j<=30;j++) {
                		for (int k=-30;k<=30;k++) {
                			int x = wx+i;
                			int y = wy+j;
                			int z = wz+k;
                			Block block = Minecraft.func_71410_x().field_71451_h.field_70170_p.func_147439_a(x, y, z);
                			TileEntity tile = Minecraft.func_71410_x().field_71451_h.field_70170_p.func_147438_o(x, y, z);
                			// Blocks qualify only when onLock returns NORMAL, and energy receivers
                			// only under the thermal visor.
                			if ((block instanceof IBlockLockable && ((IBlockLockable)block).onLock(mc.field_71439_g, MetroidClientEventHandler.visormode, x, y, z) == LockType.NORMAL) || ((tile instanceof IEnergyReceiver && ignoreLook))) {
                				// The direction uses the raw offset i, j, k from the floored view
                				// position, not the block centre; a block 3 ahead on z at the same
                				// height gives (0, 0, 1) and scores 1 when looking along positive
                				// z.
                				Vec3 vec = Vec3.func_72443_a(i, j, k).func_72432_b();
                				double tcos = lx * vec.field_72450_a + ly * vec.field_72448_b + lz * vec.field_72449_c; 
                            	if (tcos > cos) {
                            		cos = tcos;
                            		// The result is built with side 0 and the unit direction as
                            		// its hit vector.
                            		objectMouseOver = new MovingObjectPosition(x, y, z, 0, vec);
                            	}
                			}
                		}
                	}
                }
                
            }
        }
        return objectMouseOver;
    }
	
	
}
