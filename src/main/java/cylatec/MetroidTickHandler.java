/*
 * Runs the beam item, the visors, morph mode and target lock from Forge tick and player events,
 * with all per-player client state kept in static fields. The render tick opens a radial wheel for
 * picking a beam or a visor and lowers a morphed player for drawing. The client tick turns the
 * fire and select keys into fire, charge and lock packets for the server, and fireMissile adds
 * missile and combo shots. Fire and charge state (cooldown, beamUse, held, canCharge, usemissile)
 * carries from tick to tick, so these handlers must agree on its meaning. The server tick re-reads
 * three capacity game rules, and the login, logout and smelting handlers look after per-player
 * data.
 */
package cylatec;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import cylatec.api.BeamType;
import cylatec.api.Methods;
import cylatec.api.Type;
import cylatec.api.VisorType;
import cylatec.api.block.IBlockLockable;
import cylatec.api.data.LockType;
import cylatec.api.entity.IEntityLockable;
import cylatec.api.event.VisorChangedEvent;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.ClientProxy;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.audio.MovingSoundBeamCharge;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.client.gui.GUIOptionsButton;
import cylatec.client.gui.GUIServerButton;
import cylatec.dimensions.DimensionHandler;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.networking.MetroidBeamPacket;
import cylatec.networking.MetroidConfigPacket;
import cylatec.networking.MetroidDownPacket;
import cylatec.networking.MetroidFirePacket;
import cylatec.networking.MetroidLockPacket;
import cylatec.networking.MetroidMaxEnergyPacket;
import cylatec.networking.MetroidMissileChangePacket;
import cylatec.networking.MetroidPhazonChangePacket;
import cylatec.networking.MetroidPowerBombChangePacket;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.MC3GUIHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.MC3WorldBypass;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class MetroidTickHandler
{

	/**
	 * True while enableNightVision's brightness override is in force, so disableNightVision runs
	 * once when the visor leaves night or dark mode rather than on every tick.
	 */
	@SideOnly(Side.CLIENT)
	private static boolean	night;
	/**
	 * Ticks the fire key has been held toward a charge: 0 when idle, capped at ticksToCharge * 5 =
	 * 50. A release above 10 fires a charged shot, and at exactly 50 fireMissile fires a combo
	 * instead of a plain missile.
	 */
	public static byte		beamUse;
	/**
	 * Ticks until the next shot; the client tick lowers it by one, or by five while frozen, and
	 * never below zero.
	 */
	public static byte		cooldown;
	/**
	 * Set by fireMissile for the streaming combos of beam modes 1 and 3; while set, each tick with
	 * fire held sends a shot. It clears on release (with a cooldown of 30) or when missiles run
	 * out.
	 */
	public static boolean	held;

	/**
	 * Counts held-combo ticks so that one missile is charged on every fifth tick.
	 */
	@SideOnly (Side.CLIENT)
	public static byte		usemissile;
	@SideOnly (Side.CLIENT)
	public static GUIServerButton serverButton;
	@SideOnly (Side.CLIENT)
	public static GUIOptionsButton optionsButton;

	/**
	 * Server copies of the three capacity game rules; each default matches the one onServerTick
	 * passes to getGameruleIntBounded.
	 */
	private static int		maxenergy		= 14;
	private static int		maxmissiles		= 250;
	private static int		maxpowerbombs	= 10;

	private static float	rotyaw;
	private static float	rotpitch;

	/**
	 * Wheel cursor offset in pixels from the screen centre, with y growing downward; reset to 0,0
	 * when the wheel opens and clamped to 0.8 * size by the end phase.
	 */
	public static int mx = 0, my = 0;
	/**
	 * show is true for a render frame in which the wheel is open; prevShow remembers the previous
	 * frame, so the first frame after closing commits the selection.
	 */
	private static boolean show = false;
	private static boolean prevShow = false;
	/**
	 * Chooses the wheel: true lists BeamType entries, false lists VisorType entries.
	 */
	private static boolean beam = false;
	@SideOnly(Side.CLIENT)
	public static ISound beamS;
	@SideOnly(Side.CLIENT)
	private static int prevMode;
	public static final int ticksToCharge = 10;
	
	/**
	 * eyeHeight holds the value saved at the start of a morphed render tick and restored at its
	 * end. ySize is how far the three position fields are lowered meanwhile.
	 */
	private float eyeHeight;
	private float ySize = 1.125F;

	/**
	 * fire and select read opposite mouse bindings, and ClientProxy.beamSwap swaps them; fire
	 * shoots, select holds the beam wheel open.
	 */
	@SideOnly(Side.CLIENT)
	public static boolean fire, select, canCharge;
	
	public static MetroidTickHandler instance;

	/**
	 * Stores the newest handler in instance so static code can reach it.
	 */
	public MetroidTickHandler() {
		instance = this;
	}


	/**
	 * Resets all client fire state and builds the menu buttons. It has to run before the first
	 * client tick that meets a main menu or options screen, because onClientTick writes to the
	 * fields of serverButton and optionsButton.
	 */
	@SideOnly(Side.CLIENT)
	public void init() {
		night = false;
		beamUse = 0;
		cooldown = 0;
		held = false;
		usemissile = 0;
		fire = false;
		select = false;
		canCharge = false;

		serverButton = new GUIServerButton();
		optionsButton = new GUIOptionsButton();
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		// Sends this player the max energy rule, bounded 0 to 2000000 as the server reads it, with
		// 14 as the default.
		Main.network.sendTo(new MetroidConfigPacket(Methods.getGameruleIntBounded(event.player.field_70170_p.func_82736_K(), "maxenergy", 14, 0, 2000000)), (EntityPlayerMP)event.player);
		event.player.func_146105_b(new ChatComponentTranslation("login.mc3.1", Main.version));
		event.player.func_146105_b(new ChatComponentTranslation("login.mc3.2"));
		event.player.func_146105_b(new ChatComponentTranslation("login.mc3.3"));
		// Lines are separated with a line feed (char 10).
		String nl = Character.toString((char)10);
		String str = nl + "Listing all living entities currently registered.";
		str += nl + "The format is '[Internal name]:[Display name]'";
		str += nl + "Use the 'Internal name' in the config.";
		
		String ent = "";
		String err = "";
		// Builds every registered entity class with its World constructor to find out which are
		// living; each failure adds that key to err instead of halting the loop.
		Iterator iterator = EntityList.field_75625_b.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
	        try {
	        	Entity entity = (Entity) ((Class) EntityList.field_75625_b.get(key)).getConstructor(World.class).newInstance(event.player.field_70170_p);
	        	if (entity instanceof EntityLivingBase)
	        		ent += nl + key + ":" + entity.func_70005_c_();
	        }
	        catch (Exception e) {
	        	err += nl + key;
	        }
	    }
		str += ent;
		if (err.length() > 0) {
			str += nl + "The following entities threw an error:" + err;
		}
		
		// The list goes to standard output, not to the player's chat.
		System.out.println(str);
		
		// Parses a JSON chat component: the translation key metroid30, shown gold and bold.
		IChatComponent text = IChatComponent.Serializer.func_150699_a("{\"translate\":\"metroid30\",\"color\":\"gold\",\"bold\":\"true\"}");
		event.player.func_145747_a(text);
	}

	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Drops the leaving player's shared data by profile ID and takes them out of the sendItems
		// queue.
		CommonProxy.removeEntityData(event.player.func_146103_bH().getId());
		CommonProxy.sendItems.remove(event.player);
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void renderTick(TickEvent.RenderTickEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if(mc.field_71441_e != null) {
			if(event.phase == TickEvent.Phase.START) {
				show = false;
				// Select is re-read on every frame, so the wheel stays open only while its key is
				// held.
				select = ClientProxy.beamSwap ? mc.field_71474_y.field_74313_G.func_151470_d() : mc.field_71474_y.field_74312_F.func_151470_d();
				if(MC3DataPlayer.get(player).morph) {
					// Lower the player for the morph ball; restored at the end of the render tick
					eyeHeight = player.eyeHeight;

					player.field_70167_r -= (double)ySize;
					player.field_70137_T -= (double)ySize;
					player.field_70163_u -= (double)ySize;
					player.eyeHeight = player.getDefaultEyeHeight();
				} else if(select && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == MC3Items.beam) {
					beam = true;
					show = true;
				} else if(KeyBindingsMetroid.visorswitch.func_151470_d() && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3))) {
					beam = false;
					show = true;
				}
				if(show) {
					// The cursor goes back to the centre (the slot 0 dead zone) each time the
					// wheel opens.
					if(!prevShow) {
						mx = 0;
						my = 0;
					}
					// LWJGL's deltas accumulate into the cursor; zeroing MouseHelper's two fields
					// and copying the three rotation fields from their paired fields keeps the
					// view still while the wheel is open.
					mx += Mouse.getDX();
					my -= Mouse.getDY();
					MouseHelper mh = mc.field_71417_B;
					mh.field_74377_a = 0;
					mh.field_74375_b = 0;
					mc.field_71451_h.field_70759_as = mc.field_71451_h.field_70758_at;
					mc.field_71451_h.field_70177_z = mc.field_71451_h.field_70126_B;
					mc.field_71451_h.field_70125_A = mc.field_71451_h.field_70127_C;
				}
			} else {
				// Undoes the START phase's lowering by the same ySize, so the two halves must stay
				// paired.
				if(MC3DataPlayer.get(player).morph) {
					player.field_70167_r += (double)ySize;
					player.field_70137_T += (double)ySize;
					player.field_70163_u += (double)ySize;
					player.eyeHeight = eyeHeight;
				} else if(show || prevShow) {
					Type[] list = beam ? BeamType.getTypeArray() : VisorType.getTypeArray();
					// types counts the ring entries; entry 0 sits in the centre.
					int types = (beam ? BeamType.getTypes() : VisorType.getTypes()) - 1;

					// Clamps the cursor to the outer disc. For example, on a 1000 x 600 screen
					// size is 300 and dr is 240, so a cursor at (300, 400) with r = 500 becomes
					// (144, 192).
					double r = Math.sqrt(mx * mx + my * my);
					double size = Math.min(mc.field_71443_c, mc.field_71440_d) * 0.5D;
					double dr = size * 0.8;
					if(r > dr) {
						mx = (int)(mx * dr / r);
						my = (int)(my * dr / r);
						r = dr;
					}
					byte selected = 0;
					// Inside the inner disc (r up to 0.2 * size) the choice stays 0. Otherwise the
					// angle picks a ring slot, measured clockwise from the top. With types = 4:
					// straight up gives atan2(0, +) = 0, so 1; right gives pi/2, so 2; down gives
					// pi, so 3; left gives -pi/2, round(-1) + 1 = 0, and adding types makes 4.
					if(types > 0 && r > size * 0.2) {
						selected = (byte)(1 + Math.round(Math.atan2(mx, -my) * types * 0.5D / Math.PI));
						if(selected < 1) selected += types;
					}
					// A slot whose upgrade the player lacks becomes -1, so it can neither be drawn
					// enlarged nor committed.
					if(beam) {
						ItemStack stack = player.func_70694_bm();
						if(stack != null && stack.func_77973_b() == MC3Items.beam) {
							if(!list[selected].hasUpgrade(player, (IItemUpgradable)MC3Items.beam, stack)) {
								selected = -1;
							}
						} else selected = -1;
					} else {
						ItemStack stack = player.func_82169_q(3);
						if(MetroidArmorHelper.isMetroidArmor(stack)) {
							if(!list[selected].hasUpgrade(player, (IMetroidArmor)stack.func_77973_b(), stack)) {
								selected = -1;
							}
						} else selected = -1;
					}
					if(show) {
						prevShow = true;
						// Drawing is skipped when mc.field_71474_y.field_74319_N is set, but the
						// selection is still tracked.
						if(!mc.field_71474_y.field_74319_N) {
							GL11.glEnable(GL11.GL_BLEND);
						    GL11.glBlendFunc(770, 771);
						    GL11.glMatrixMode(GL11.GL_MODELVIEW);
							GL11.glPushMatrix();
							GL11.glLoadIdentity();
							GL11.glMatrixMode(GL11.GL_PROJECTION);
							GL11.glPushMatrix();
							GL11.glLoadIdentity();
							// Sets up a pixel space centred on the screen with y pointing down,
							// matching mx and my.
							GL11.glOrtho(-mc.field_71443_c * 0.5D, mc.field_71443_c * 0.5D, mc.field_71440_d * 0.5D, -mc.field_71440_d * 0.5D, -1, 1);
							
							// A translucent black disc of radius 0.8 * size, built as a
							// 100-segment fan, marks the area the cursor is clamped to.
							int NUM_PIZZA_SLICES = 100;
							double zLev = 0.05D;
							GL11.glDisable(GL11.GL_TEXTURE_2D);
							GL11.glColor4f(0F, 0F, 0F, 0.6F);
							GL11.glBegin(GL11.GL_TRIANGLE_FAN);
							GL11.glVertex3d(0f, 0f, zLev);
							for(int i = NUM_PIZZA_SLICES; i >= 0; i--) {
								double angle = 2 * Math.PI * i / NUM_PIZZA_SLICES;
								GL11.glVertex3d(-Math.sin(angle) * size * 0.8, Math.cos(angle) * size * 0.8, zLev);
							}
							GL11.glEnd();
							GL11.glColor4f(1F, 1F, 1F, 1F);
							// A white inner disc of radius 0.2 * size marks the dead zone that
							// selects entry 0.
							GL11.glBegin(GL11.GL_TRIANGLE_FAN);
							GL11.glVertex3d(0f, 0f, zLev);
							for(int i = NUM_PIZZA_SLICES; i >= 0; i--) {
								double angle = 2 * Math.PI * i / NUM_PIZZA_SLICES;
								GL11.glVertex3d(-Math.sin(angle) * size * 0.2, Math.cos(angle) * size * 0.2, zLev);
							}
							GL11.glEnd();
							GL11.glEnable(GL11.GL_TEXTURE_2D);
							mc.field_71446_o.func_110577_a(list[0].getIcon(beam ? player.func_70694_bm() : null));
							// The hovered icon is drawn with half-width 40 instead of 32.
							int off = selected == 0 ? 40 : 32;
							GL11.glBegin(GL11.GL_QUADS);
							GL11.glTexCoord2f(0, 0);
							GL11.glVertex3d(-off, -off, zLev);
							GL11.glTexCoord2f(0, 1);
							GL11.glVertex3d(-off, off, zLev);
							GL11.glTexCoord2f(1, 1);
							GL11.glVertex3d(off, off, zLev);
							GL11.glTexCoord2f(1, 0);
							GL11.glVertex3d(off, -off, zLev);
							GL11.glEnd();
							// Ring icon i shows entry i + 1 at angle 2*pi*i/types on a circle of
							// radius 0.5 * size, which is the same clockwise-from-top order the
							// selection formula uses. Locked entries show a blank texture.
							for(int i = 0; i < types; i++) {
								off = selected == i + 1 ? 40 : 32;
								double angle = 2 * Math.PI * i / types;
								double x, y;
								boolean unlocked = false;
								if(beam) {
									ItemStack stack = player.func_70694_bm();
									if(stack != null && stack.func_77973_b() == MC3Items.beam && list[i + 1].hasUpgrade(player, (IItemUpgradable)MC3Items.beam, stack))
										unlocked = true;
								} else {
									ItemStack stack = player.func_82169_q(3);
									if(MetroidArmorHelper.isMetroidArmor(stack) && list[i + 1].hasUpgrade(player, (IMetroidArmor)stack.func_77973_b(), stack))
										unlocked = true;
								}
								mc.field_71446_o.func_110577_a(unlocked ? list[i + 1].getIcon(beam ? player.func_70694_bm() : null) : (beam ? MetroidClientEventHandler.blankbeam : MetroidClientEventHandler.blankvisor));
								x = Math.sin(angle) * size * 0.5D;
								y = -Math.cos(angle) * size * 0.5D;
								GL11.glBegin(GL11.GL_QUADS);
								GL11.glTexCoord2f(0, 0);
								GL11.glVertex3d(x - off, y - off, zLev);
								GL11.glTexCoord2f(0, 1);
								GL11.glVertex3d(x - off, y + off, zLev);
								GL11.glTexCoord2f(1, 1);
								GL11.glVertex3d(x + off, y + off, zLev);
								GL11.glTexCoord2f(1, 0);
								GL11.glVertex3d(x + off, y - off, zLev);
								GL11.glEnd();
							}
							mc.field_71446_o.func_110577_a(new ResourceLocation("mc3", "textures/gui/cursor.png"));
							GL11.glBegin(GL11.GL_QUADS);
							GL11.glTexCoord2f(0, 0);
							GL11.glVertex3d(mx - 16, my - 16, zLev);
							GL11.glTexCoord2f(0, 1);
							GL11.glVertex3d(mx - 16, my + 16, zLev);
							GL11.glTexCoord2f(1, 1);
							GL11.glVertex3d(mx + 16, my + 16, zLev);
							GL11.glTexCoord2f(1, 0);
							GL11.glVertex3d(mx + 16, my - 16, zLev);
							GL11.glEnd();
							GL11.glPopMatrix();
							GL11.glMatrixMode(GL11.GL_MODELVIEW);
							GL11.glPopMatrix();
							// Depth mask, depth test and alpha test are switched on after drawing.
							GL11.glDepthMask(true);
							GL11.glEnable(GL11.GL_DEPTH_TEST);
							GL11.glEnable(GL11.GL_ALPHA_TEST);
						}
					} else if(prevShow) {
						prevShow = false;
						if(selected != -1) {
							if(beam) {
								ItemStack stack = player.func_70694_bm();
								if(stack != null && stack.func_77973_b() == MC3Items.beam && list[selected].hasUpgrade(player, (IItemUpgradable)MC3Items.beam, stack)) {
									// A packet goes out only when the beam's func_77960_j value,
									// which the client tick reads as beamMode, differs from the
									// choice.
									if(stack.func_77960_j() != selected)
										Main.network.sendToServer(new MetroidBeamPacket(BeamType.getType(selected).getID()));
								}
							} else {
								ItemStack stack = player.func_82169_q(3);
								VisorType type = VisorType.getType(selected);
								// A visor change is applied locally and played with one of two
								// switch sounds: slot 0 uses switchvisor2 and every other slot
								// uses switchvisor.
								if(type != null && MetroidClientEventHandler.visormode != type && MetroidArmorHelper.isMetroidArmor(stack) && list[selected].hasUpgrade(player, (IMetroidArmor)stack.func_77973_b(), stack)) {
									MetroidClientEventHandler.visormode = type;
									if(selected == 0) player.field_70170_p.func_72980_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, "mc3:switchvisor2", 1, 1, false);
									else player.field_70170_p.func_72980_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, "mc3:switchvisor", 1, 1, false);
								}
							}
						}
					}
				}
			}
			MC3DataPlayer data = MC3DataPlayer.get(player);
			// While frozen or locked, draining Mouse.getDX/getDY and zeroing MouseHelper throws
			// away mouse motion, so only the lock's aiming turns the view.
			if(data.frozen > 0 || data.lockblock || data.lock != null) {
				Mouse.getDX();
				Mouse.getDY();
				MouseHelper mh = mc.field_71417_B;
				mh.field_74377_a = 0;
				mh.field_74375_b = 0;
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// The extra buttons are added to the main menu and options screens on every tick, and
		// their positions are recomputed from the screen's size fields; for example, a
		// field_146294_l of 480 puts serverButton at x = 140.
		GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
		if(gui instanceof GuiMainMenu) {
			MC3GUIHelper.addButtonToGUI(gui, serverButton);
			serverButton.field_146128_h = (gui.field_146294_l - 200) / 2;
			serverButton.field_146129_i = gui.field_146295_m / 4 + 24;
		} else if(gui instanceof GuiOptions) {
			MC3GUIHelper.addButtonToGUI(gui, optionsButton);
			optionsButton.field_146128_h = gui.field_146294_l / 2 - 155;
			optionsButton.field_146129_i = gui.field_146295_m / 6 + 42;
		}
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(event.phase == TickEvent.Phase.START) {
			// The fire key is read once per tick here and used by both the END phase and the
			// release logic.
			fire = ClientProxy.beamSwap ? Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d() : Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();
			MetroidClientEventHandler.checkVisorMode();

			// VisorChangedEvent can be cancelled: Forge's post returns true when that happens, and
			// the visor goes back to its previous mode; otherwise the new mode becomes the
			// baseline.
			if(MetroidClientEventHandler.prevvisormode != MetroidClientEventHandler.visormode) {
				if(MinecraftForge.EVENT_BUS.post(new VisorChangedEvent(MetroidClientEventHandler.visormode, MetroidClientEventHandler.prevvisormode)))
					MetroidClientEventHandler.visormode = MetroidClientEventHandler.prevvisormode;
				else MetroidClientEventHandler.prevvisormode = MetroidClientEventHandler.visormode;
			}

			if(player != null) {
				// A visor sound that no longer plays is marked done, and a new looping visor sound
				// starts when none exists and the current visor has one.
				if(MovingSoundVisor.sound != null && !Minecraft.func_71410_x().func_147118_V().func_147692_c(MovingSoundVisor.sound))
					MovingSoundVisor.sound.setDone();
				if(MovingSoundVisor.sound == null && MetroidClientEventHandler.visormode != null && MetroidClientEventHandler.visormode.sound != null)
					Minecraft.func_71410_x().func_147118_V().func_147682_a(new MovingSoundVisor(MetroidClientEventHandler.visormode));


				rotyaw = player.field_70177_z;
				rotpitch = player.field_70125_A;

				// While the player is in the ship and the morph ball key is held, the ship is told
				// to descend both locally and on the server.
				if(player.field_70154_o instanceof EntityMetroidShip && KeyBindingsMetroid.morphball.func_151470_d()) {
					((EntityMetroidShip)player.field_70154_o).moveDown = true;
					Main.network.sendToServer(new MetroidDownPacket());
				}
			}
		} else if(event.phase == TickEvent.Phase.END) {
			if(player != null) {
				// Animation counters advance each tick: the screw attack makes a full turn every
				// 12 ticks, the booster every 72, and echoKey counts 0 to 39 only in the echo
				// visor.
				MetroidClientEventHandler.screwAttackRot = (MetroidClientEventHandler.screwAttackRot + 30) % 360;
				MetroidClientEventHandler.boosterrot = (MetroidClientEventHandler.boosterrot + 5) % 360;
				if(MetroidClientEventHandler.visormode == ClientProxy.echo)
					MetroidClientEventHandler.echoKey = (MetroidClientEventHandler.echoKey + 1) % 40;
				else MetroidClientEventHandler.echoKey = 0;
				// Each morphed player in the client world rolls by the ground he covered this
				// tick: that arc over the ball's radius of half a block, in radians.
				for(Object o : Minecraft.func_71410_x().field_71441_e.field_73010_i) {
					EntityPlayer ball = (EntityPlayer)o;
					if(MC3DataPlayer.get(ball).morph)
						Util.addBallRot(ball.func_110124_au(), (float)(Math.hypot(ball.field_70165_t - ball.field_70169_q, ball.field_70161_v - ball.field_70166_s) / 0.5D));
				}
				MC3DataPlayer data = MC3DataPlayer.get(player);
				// While frozen, all charge and combo state is dropped and cooldown falls by 5 per
				// tick (12, 7, 2, 0), and any lock is released on the server.
				if(data.frozen > 0) {
					beamUse = 0;
					held = false;
					usemissile = 0;
					cooldown -= 5;
					if(cooldown < 0) cooldown = 0;
					if(data.lock != null || data.lockblock)
						Main.network.sendToServer(new MetroidLockPacket(null));
				} else {
					if(cooldown > 0) cooldown--;
					ItemStack item = player.func_70694_bm();
					if(item != null && item.func_77973_b() == MC3Items.beam) {

						int beamMode = item.func_77960_j();
						// Switching beams cancels a charge so it cannot carry over to the new
						// mode.
						if(beamMode != prevMode) {
							prevMode = beamMode;
							beamUse = 0;
						}
						if(fire) {
							// In morph mode, fire drops bombs (with the bombs upgrade) every 5
							// ticks and never charges.
							if(data.morph) {
								held = false;
								usemissile = 0;
								beamUse = 0;
								if(cooldown <= 0 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(item, "bombs")) {
									Main.network.sendToServer(new MetroidFirePacket((byte)24));
									cooldown = 5;
								}
							} else if(Beam.getPhazon(item) && cooldown <= 0) {
								beamUse = 0;
								Main.network.sendToServer(new MetroidFirePacket((byte)23));
								cooldown = 1;
							} else if(Beam.getHyper(item) && cooldown <= 0) {
								beamUse = 0;
								Main.network.sendToServer(new MetroidFirePacket((byte)23));
								cooldown = 4;
								Main.network.sendToServer(new MetroidPhazonChangePacket(-0.05F));
							} else if(held) {
								if(beamMode == 1)
									Main.network.sendToServer(new MetroidFirePacket((byte)17));
								if(beamMode == 3)
									Main.network.sendToServer(new MetroidFirePacket((byte)19));
								// Post-increment means the counter goes 0, 1, 2, 3, 4, and on the
								// fifth tick it passes 3 and resets, so one missile is spent every
								// five ticks unless player.field_71075_bZ.field_75098_d is set.
								if(usemissile++ > 3) {
									usemissile = 0;
									if(!player.field_71075_bZ.field_75098_d)
										Main.network.sendToServer(new MetroidMissileChangePacket(-1));
									if(Beam.getMissiles(item) <= 0 && !player.field_71075_bZ.field_75098_d)
										held = false;
								}
								cooldown = 60;
							} else if(cooldown <= 0 || canCharge) {
								BeamType type = BeamType.getType(beamMode);
								// On the first tick of a press, an uncharged shot fires and its
								// mode sets the cooldown. Mode 0 picks one of three packet IDs
								// depending on the plasmabeammp3 and novabeam upgrades.
								if(beamUse == 0) {
									if(cooldown <= 0) {
										if(beamMode == 0) {
											Main.network.sendToServer(new MetroidFirePacket((byte)(((IItemUpgradable)MC3Items.beam).hasUpgrade(item, "plasmabeammp3") ? ((IItemUpgradable)MC3Items.beam).hasUpgrade(item,
													"novabeam") ? 27 : 26 : 1)));
											cooldown = 2;
										}
										if(beamMode == 1) {
											Main.network.sendToServer(new MetroidFirePacket((byte)2));
											cooldown = 10;
										}
										if(beamMode == 2) {
											Main.network.sendToServer(new MetroidFirePacket((byte)3));
											cooldown = 20;
										}
										if(beamMode == 3) {
											Main.network.sendToServer(new MetroidFirePacket((byte)4));
											cooldown = 5;
										}
										if(beamMode == 4) {
											Main.network.sendToServer(new MetroidFirePacket((byte)5));
											cooldown = 20;
										}
										if(beamMode == 5) {
											Main.network.sendToServer(new MetroidFirePacket((byte)6));
											cooldown = 10;
										}
										if(beamMode == 6) {
											Main.network.sendToServer(new MetroidFirePacket((byte)7));
											cooldown = 5;
										}
										canCharge = true;
									}
								} else if (beamUse == ticksToCharge) {
									beamS = null;
									if(type.getSound(item) != null)
										Minecraft.func_71410_x().func_147118_V().func_147682_a(beamS = new MovingSoundBeamCharge(type, false, item));
								} else if(beamUse > ticksToCharge && beamS != null && !Minecraft.func_71410_x().func_147118_V().func_147692_c(beamS)) {
									if(type.getLoopSound(item) != null) {
										Minecraft.func_71410_x().func_147118_V().func_147682_a(new MovingSoundBeamCharge(type, true, item));
									}
									beamS = null;
								}
								if(beamUse < ticksToCharge * 5)
									beamUse++;
							}
						} else if(held) {
							held = false;
							cooldown = 30;
						} else if(beamUse > 0 && !data.morph && (cooldown <= 0 || canCharge)) {
							if(beamUse > ticksToCharge) {
								// The charge grows linearly with hold time: 11 ticks gives
								// 0.46875, 45 ticks gives 1.0, and the cap of 50 gives 1.078125.
								float chargeAmount = 0.015625F * beamUse + 0.296875F;
								if(beamMode == 0) {
									Main.network.sendToServer(new MetroidFirePacket((byte)(((IItemUpgradable)MC3Items.beam).hasUpgrade(item, "plasmabeammp3") ? ((IItemUpgradable)MC3Items.beam).hasUpgrade(item,
											"novabeam") ? 29 : 28 : 8), chargeAmount));
									cooldown = 2;
								}
								if(beamMode == 1) {
									Main.network.sendToServer(new MetroidFirePacket((byte)9, chargeAmount));
									cooldown = 10;
								}
								if(beamMode == 2) {
									Main.network.sendToServer(new MetroidFirePacket((byte)10, chargeAmount));
									cooldown = 20;
								}
								if(beamMode == 3) {
									Main.network.sendToServer(new MetroidFirePacket((byte)11, chargeAmount));
									cooldown = 5;
								}
								if(beamMode == 4) {
									Main.network.sendToServer(new MetroidFirePacket((byte)12, chargeAmount));
									cooldown = 20;
								}
								if(beamMode == 5) {
									Main.network.sendToServer(new MetroidFirePacket((byte)13, chargeAmount));
									cooldown = 10;
								}
								if(beamMode == 6) {
									Main.network.sendToServer(new MetroidFirePacket((byte)14, chargeAmount));
									cooldown = 5;
								}
							}
							beamUse = 0;
						} else
							beamUse = 0;
					} else {
						beamUse = 0;
						held = false;
						usemissile = 0;
					}
					// Morph mode forces the combat visor.
					if(data.morph) MetroidClientEventHandler.visormode = ClientProxy.combat;
					boolean lockHolds = false;
					double toX = 0;
					double toY = 0;
					double toZ = 0;
					if(data.lock != null) {
						EntityLivingBase entity = data.lock;
						// An entity lock holds while the entity passes the field_70128_L, potion
						// and func_70685_l checks; the thermal visor bypasses the last two.
						if(!entity.field_70128_L && (!entity.func_82165_m(Potion.field_76441_p.field_76415_H) || MetroidClientEventHandler.visormode == ClientProxy.thermal) && (player.func_70685_l(entity) || MetroidClientEventHandler.visormode == ClientProxy.thermal)) {
							toX = entity.field_70165_t - player.field_70165_t;
							toY = entity.field_70163_u + entity.func_70047_e() - player.field_70163_u - player.func_70047_e();
							toZ = entity.field_70161_v - player.field_70161_v;
							lockHolds = true;
						}
					} else if(data.lockblock) {
						TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_147438_o(data.lockx, data.locky, data.lockz);

						Block block = Minecraft.func_71410_x().field_71441_e.func_147439_a(data.lockx, data.locky, data.lockz);
						if(block instanceof IBlockLockable) {
							lockHolds = ((IBlockLockable)block).onLock(player, MetroidClientEventHandler.visormode, data.lockx, data.locky, data.lockz) != LockType.NONE;
						} else if(tile instanceof IEntityLockable) {
							lockHolds = ((IEntityLockable)tile).onLock(player, MetroidClientEventHandler.visormode) != LockType.NONE;
						} else if(tile instanceof IEnergyReceiver)
							lockHolds = true;

						if(lockHolds) {
							toX = data.lockx + 0.5D - player.field_70165_t;
							toY = data.locky + 0.5D - player.field_70163_u - player.func_70047_e();
							toZ = data.lockz + 0.5D - player.field_70161_v;
						}
					}
					// A lock breaks beyond a squared distance of 2500, which is 50 blocks.
					if(lockHolds && toX * toX + toY * toY + toZ * toZ > 2500) lockHolds = false;
					if(lockHolds) {
						// Turns the player toward the target. For example, toX = 10 with toZ = 0
						// gives atan2(-10, 0) = -90 degrees, and toY = 10 over a horizontal
						// distance of 10 gives a pitch of -45.
						player.field_70177_z = (float)Math.toDegrees(Math.atan2(-toX, toZ));
						player.field_70125_A = (float)Math.toDegrees(Math.atan2(-toY, Math.sqrt(toX * toX + toZ * toZ)));
					} else if(data.lock != null || data.lockblock)
						Main.network.sendToServer(new MetroidLockPacket(null));
				}
				// The brightness override is applied again on every tick while the night or dark
				// visor is active.
				if(MetroidClientEventHandler.visormode == ClientProxy.night || MetroidClientEventHandler.visormode == ClientProxy.darkv) {
					enableNightVision();
					night = true;
				} else {
					if(night) {
						disableNightVision();
						night = false;
					}
				}
				// canCharge is cleared only once fire is up and the cooldown has run out, so a new
				// press starts with a tap shot again.
				if(!fire && cooldown <= 0)
					canCharge = false;
			} else
				MetroidClientEventHandler.sounds.clear();
		}
	}

	@SideOnly(Side.CLIENT)
	public static void fireMissile() {
		if(cooldown > 0) return;
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		ItemStack stack = player.func_70694_bm();

		if(stack != null && stack.func_77973_b() == MC3Items.beam) {
			if(cooldown <= 0 && !held) {
				MetroidFirePacket packet = null;

				if(data.morph) {
					if(((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "powerbomb") && (Beam.getPowerBombs(stack) >= 1 || player.field_71075_bZ.field_75098_d)) {
						Main.network.sendToServer(new MetroidFirePacket((byte)25));
						if(!player.field_71075_bZ.field_75098_d) {
							Main.network.sendToServer(new MetroidPowerBombChangePacket(-1));
						}
						cooldown = 60;
					}
				} else if(beamUse < ticksToCharge * 5) {
					if(((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "missile") && (Beam.getMissiles(stack) >= 1 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)15);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-1));
						cooldown = 20;
						beamUse = 0;
					}
				} else {
					int beamMode = stack.func_77960_j();
					if(beamMode == 0 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "supermissile") && (Beam.getMissiles(stack) >= 5 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)16);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-5));

						cooldown = 30;
						beamUse = 0;
					}
					if(beamMode == 1 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "wavebuster") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						// Modes 1 and 3 send no packet here; they set held, and the client tick
						// then streams shots and charges missiles every five ticks.
						held = true;
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 0;
						beamUse = 0;
					}
					if(beamMode == 2 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "icespreader") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)18);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 30;
						beamUse = 0;
					}
					if(beamMode == 3 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "flamethrower") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						held = true;
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 0;
						beamUse = 0;
					}
					if(beamMode == 4 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "darkburst") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)20);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 30;
						beamUse = 0;
					}
					if(beamMode == 5 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "sunburst") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)21);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 30;
						beamUse = 0;
					}
					if(beamMode == 6 && ((IItemUpgradable)MC3Items.beam).hasUpgrade(stack, "sonicboom") && (Beam.getMissiles(stack) >= 10 || player.field_71075_bZ.field_75098_d)) {
						packet = new MetroidFirePacket((byte)22);
						if(!player.field_71075_bZ.field_75098_d)
							Main.network.sendToServer(new MetroidMissileChangePacket(-10));

						cooldown = 30;
						beamUse = 0;
					}
				}
				if(packet != null) {
					Main.network.sendToServer(packet);
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void enableNightVision() {
		float[] brightness = Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76573_f;
		for(int i = 0; i < brightness.length; i++)
			brightness[i] = 1.0F;
	}

	@SideOnly(Side.CLIENT)
	public void disableNightVision() {
		if(Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71441_e.field_73011_w != null)
			Minecraft.func_71410_x().field_71441_e.field_73011_w.func_76558_a(Minecraft.func_71410_x().field_71441_e);
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		if(event.phase == TickEvent.Phase.END) {
			MC3WorldBypass.removeinvalid();
			int maxenergy = MetroidTickHandler.maxenergy;
			int maxmissiles = MetroidTickHandler.maxmissiles;
			int maxpowerbombs = MetroidTickHandler.maxpowerbombs;
			for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
				GameRules rules = world.func_82736_K();
				if(Methods.validateGameruleInt(rules, "maxenergy", MetroidTickHandler.maxenergy, 0, 2000000)) {
					maxenergy = Methods.getGameruleIntBounded(rules, "maxenergy", 14, 0, 2000000);
					// A world whose maxenergy differs from the stored value sends the new value to
					// its own players; the comparison is against the static, which changes only
					// after the loop.
					if(maxenergy != MetroidTickHandler.maxenergy)
						for(EntityPlayerMP player : (List<EntityPlayerMP>)world.field_73010_i)
							Main.network.sendTo(new MetroidMaxEnergyPacket(maxenergy), player);
				}
				if(Methods.validateGameruleInt(rules, "maxmissiles", MetroidTickHandler.maxmissiles, 0, Integer.MAX_VALUE))
					maxmissiles = Methods.getGameruleIntBounded(rules, "maxmissiles", 250, 0, Integer.MAX_VALUE);
				if(Methods.validateGameruleInt(rules, "maxpowerbombs", MetroidTickHandler.maxpowerbombs, 0, Integer.MAX_VALUE))
					maxpowerbombs = Methods.getGameruleIntBounded(rules, "maxpowerbombs", 10, 0, Integer.MAX_VALUE);
			}
			MetroidTickHandler.maxenergy = maxenergy;
			MetroidTickHandler.maxmissiles = maxmissiles;
			MetroidTickHandler.maxpowerbombs = maxpowerbombs;
			DimensionHandler.update();
		}
	}

	@SubscribeEvent
	public void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
		if(event.smelting.func_77973_b() == MC3Items.chozoCompound)
			event.player.func_71064_a(Achievements.chozo, 1);
	}
}
