package cylatec.asm;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Launchwrapper class transformer that rewrites client classes at load time with the ASM tree API.
 * Most patches find their spot by matching owner, name and descriptor strings, so a target that
 * does not match is left unpatched rather than failing.
 */
public class MC3ASMClient implements IClassTransformer, Opcodes {
	
	/**
	 * Called for every class loaded through launchwrapper, matching on the untransformed name. The
	 * first six names are the readable ones and the next six the short runtime names; each gets
	 * its own method because member names and descriptors differ too. The else-if chain applies at
	 * most one class-specific patch, and its output then feeds transformGL.
	 */
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {

		// ItemArmor
		if (name.equals("net.minecraft.item.ItemArmor")) {
			basicClass = transformdeobItemArmor(basicClass);
		} else
		// RenderPlayer
		if (name.equals("net.minecraft.client.renderer.entity.RenderPlayer")) {
			basicClass = transformdeobRenderPlayer(basicClass);
		} else
		// EntityRenderer
		if (name.equals("net.minecraft.client.renderer.EntityRenderer")) {
			basicClass = transformdeobEntityRenderer(basicClass);
		} else
		// Minecraft
		if (name.equals("net.minecraft.client.Minecraft")) {
			basicClass = transformdeobMinecraft(basicClass);
		} else
		// Framebuffer
		if (name.equals("net.minecraft.client.shader.Framebuffer")) {
			basicClass = transformdeobFramebuffer(basicClass);
		} else
		// RenderBlocks
		if (name.equals("net.minecraft.client.renderer.RenderBlocks")) {
			basicClass = transformdeobRenderBlocks(basicClass);
		} else
		// obfuscated ItemArmor
		if (name.equals("abb")) {
			basicClass = transformobItemArmor(basicClass);
		} else
		// obfuscated RenderPlayer
		if (name.equals("bop")) {
			basicClass = transformobRenderPlayer(basicClass);
		} else
		// obfuscated EntityRenderer
		if (name.equals("blt")) {
			basicClass = transformobEntityRenderer(basicClass);
		} else
		// obfuscated Minecraft
		if (name.equals("bao")) {
			basicClass = transformobMinecraft(basicClass);
		} else
		// obfuscated Framebuffer
		if (name.equals("bmg")) {
			basicClass = transformobFramebuffer(basicClass);
		} else
		// obfuscated RenderBlocks
		if (name.equals("blm")) {
			basicClass = transformobRenderBlocks(basicClass);
		} else
			
		// OverlayOxygenWarning
		if (name.equals("micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenWarning")) {
			basicClass = transformOverlayOxygenWarning(basicClass);
		} else
		// OverlayOxygenTanks
		if (name.equals("micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenTanks")) {
			basicClass = transformOverlayOxygenTanks(basicClass);
		} else
		// EventHandlerGC
		if (name.equals("micdoodle8.mods.galacticraft.core.event.EventHandlerGC")) {
			basicClass = transformEventHandlerGC(basicClass);
		} else
		// ForgeHooksClient
		if (name.equals("net.minecraftforge.client.ForgeHooksClient")) {
			basicClass = transformForgeHooksClient(basicClass);
		}
		
		// do the gl bypassing
		if (!name.equals("cylatec.client.GLBypass")) {
			// GLBypass itself is skipped so that any GL11 call inside it still reaches GL11,
			// instead of being pointed back at GLBypass.
			basicClass = transformGL(name, basicClass);
		}

		return basicClass;
	}
	
	/**
	 * Makes ItemArmor return ClientProxy.noarmor as the armor model when GLBypass.noArmor is true
	 * for a player. If getArmorModel exists it gets a prefix; otherwise an override with the same
	 * check is added.
	 */
	private byte[] transformdeobItemArmor(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.item.ItemArmor");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		// Flags 0 keep frames and debug info as read; the COMPUTE_FRAMES writer below rebuilds the
		// frames anyway.
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		
		// Stays true only when no method named getArmorModel exists, which is when the override
		// below is added.
		boolean addOverride = true;
		
		while (methods.hasNext()) {

			MethodNode m = methods.next();
			
			// Every method with this name is prefixed, whatever its descriptor. The injected code
			// treats slot 1 as the entity argument, so it relies on the (EntityLivingBase,
			// ItemStack, int) shape.
			if (m.name.equals("getArmorModel")) {
				
				MC3ASMCorePlugin.logger.debug("Patching getArmorModel");
				
				InsnList toInject = new InsnList();

				LabelNode L0 = new LabelNode(new Label());
				LabelNode L1 = new LabelNode(new Label());
				
				// Prefix: if argument 1 is an EntityPlayer and GLBypass.noArmor(player) is true,
				// return ClientProxy.noarmor. Otherwise jump to L1 with an empty stack, so the
				// original body runs unchanged.
				toInject.add(L0);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
				// INSTANCEOF pushes 0 for a non-player or for null, so both skip straight to L1.
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/GLBypass", "noArmor", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "noarmor", "Lcylatec/api/client/models/armor/ModelNoArmor;"));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(L1);
			
				// insert without an anchor puts the list at the very start of the method.
				m.instructions.insert(toInject);
				
				addOverride = false;
				
			}
			
		}
		
		if (addOverride) {		
			
			MC3ASMCorePlugin.logger.debug("Inserting getArmorModel");
			
			// The node starts with max stack and locals at 0; the COMPUTE_MAXS writer fills
			// them in.
			MethodNode m = new MethodNode(ASM5, ACC_PUBLIC, "getArmorModel", "(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;I)Lnet/minecraft/client/model/ModelBiped;", null, null);
			
			InsnList toInject = new InsnList();

			LabelNode L0 = new LabelNode(new Label());
			LabelNode L1 = new LabelNode(new Label());
			LabelNode L2 = new LabelNode(new Label());

			toInject.add(L0);
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/GLBypass", "noArmor", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "noarmor", "Lcylatec/api/client/models/armor/ModelNoArmor;"));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(L1);
			// Fallback: reload this and the three arguments, then INVOKESPECIAL calls
			// net/minecraft/item/Item's getArmorModel directly, so dispatch does not come back
			// into this override.
			toInject.add(new VarInsnNode(ALOAD, 0));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new VarInsnNode(ALOAD, 2));
			toInject.add(new VarInsnNode(ILOAD, 3));
			toInject.add(new MethodInsnNode(INVOKESPECIAL, "net/minecraft/item/Item", "getArmorModel", "(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;I)Lnet/minecraft/client/model/ModelBiped;", false));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(L2);

			m.instructions.insert(toInject);
			
			// Debug local-variable entries only. They span L0..L2, which is why L2 sits after the
			// last return.
			new LocalVariableNode("this","Lnet/minecraft/item/ItemArmor;",null,L0,L2,0).accept(m);
			new LocalVariableNode("entityLiving","Lnet/minecraft/entity/EntityLivingBase;",null,L0,L2,1).accept(m);
			new LocalVariableNode("itemStack","Lnet/minecraft/item/ItemStack;",null,L0,L2,2).accept(m);
			new LocalVariableNode("armorSlot","I",null,L0,L2,3).accept(m);
			
			classNode.methods.add(m);
			
		}
		
		// COMPUTE_FRAMES is needed because the prefix adds branch targets. While computing frames,
		// ASM's getCommonSuperClass may load classes.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		
		return writer.toByteArray();
		
	}
	
	/**
	 * Same patch as transformdeobItemArmor using the short names. Keep the two bodies in step,
	 * including every descriptor string.
	 */
	private byte[] transformobItemArmor(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.item.ItemArmor");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		
		boolean addOverride = true;
		
		while (methods.hasNext()) {

			MethodNode m = methods.next();
			
			if (m.name.equals("getArmorModel")) {
				
				MC3ASMCorePlugin.logger.debug("Patching getArmorModel");
				
				InsnList toInject = new InsnList();
				
				LabelNode L0 = new LabelNode(new Label());
				LabelNode L1 = new LabelNode(new Label());
				
				toInject.add(L0);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(INSTANCEOF, "yz"));
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(CHECKCAST, "yz"));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/GLBypass", "noArmor", "(Lyz;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "noarmor", "Lcylatec/api/client/models/armor/ModelNoArmor;"));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(L1);
			
				m.instructions.insert(toInject);
				
				addOverride = false;
				
			}
			
		}
		
		if (addOverride) {		
			
			MC3ASMCorePlugin.logger.debug("Inserting getArmorModel");
			
			MethodNode m = new MethodNode(ASM5, ACC_PUBLIC, "getArmorModel", "(Lsv;Ladd;I)Lbhm;", null, null);
			
			InsnList toInject = new InsnList();

			LabelNode L0 = new LabelNode(new Label());
			LabelNode L1 = new LabelNode(new Label());
			LabelNode L2 = new LabelNode(new Label());

			toInject.add(L0);
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(INSTANCEOF, "yz"));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(CHECKCAST, "yz"));
			toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/GLBypass", "noArmor", "(Lyz;)Z", false));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "noarmor", "Lcylatec/api/client/models/armor/ModelNoArmor;"));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(L1);
			toInject.add(new VarInsnNode(ALOAD, 0));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new VarInsnNode(ALOAD, 2));
			toInject.add(new VarInsnNode(ILOAD, 3));
			toInject.add(new MethodInsnNode(INVOKESPECIAL, "net/minecraft/item/Item", "getArmorModel", "(Lsv;Ladd;I)Lbhm;", false));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(L2);
		
			m.instructions.insert(toInject);
			
			new LocalVariableNode("this","Labb;",null,L0,L2,0).accept(m);
			new LocalVariableNode("entityLiving","Lsv;",null,L0,L2,1).accept(m);
			new LocalVariableNode("itemStack","Ladd;",null,L0,L2,2).accept(m);
			new LocalVariableNode("armorSlot","I",null,L0,L2,3).accept(m);
			
			classNode.methods.add(m);
			
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		
		return writer.toByteArray();
		
	}
	
	/**
	 * Sets aimedBow on the armor model while ClientUtil.isHoldingBeam is true for the rendered
	 * player.
	 */
	private byte[] transformdeobRenderPlayer(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.renderer.entity.RenderPlayer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();
			
			// Bow animations
			if (m.name.equals("shouldRenderPass") && m.desc.equals("(Lnet/minecraft/client/entity/AbstractClientPlayer;IF)I")) {
			
				AbstractInsnNode insert = null;
				
				// Stops one short of the end so that get(i + 1) below is always in range.
				for (int i = 0; i < m.instructions.size() - 1; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode methodNode = (MethodInsnNode) node;

						if (methodNode.name.equals("getArmorModel") 
								&& methodNode.owner.equals("net/minecraftforge/client/ForgeHooksClient")) {

								// The patch goes after the instruction that follows the
								// ForgeHooksClient.getArmorModel call, not after the call itself.
								// The injected code reads slot 8 as a ModelBiped, so that next
								// instruction must be the one that leaves the returned model in
								// slot 8.
								insert = m.instructions.get(i + 1);
					            break;
							
						}

					}

				}
				
				// If the call is absent, the method is left untouched.
				if (insert != null) {
					
					MC3ASMCorePlugin.logger.debug("Patching shouldRenderPass");
					
					InsnList toInject = new InsnList();
					
					LabelNode L0 = new LabelNode(new Label());
					LabelNode L1 = new LabelNode(new Label());
					
					// If isHoldingBeam(argument 1) is true, set aimedBow = true (ICONST_1,
					// PUTFIELD) on the model in slot 8; otherwise jump to L1 with the stack empty.
					toInject.add(L0);
					toInject.add(new VarInsnNode(ALOAD, 1));
					toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/utils/ClientUtil", "isHoldingBeam", "(Lnet/minecraft/entity/EntityLivingBase;)Z", false));
					toInject.add(new JumpInsnNode(IFEQ, L1));
					toInject.add(new VarInsnNode(ALOAD, 8));
					toInject.add(new InsnNode(ICONST_1));
					toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/model/ModelBiped", "aimedBow", "Z"));
					toInject.add(L1);

					m.instructions.insert(insert, toInject);					
					
				}
				
			}
			
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}
	
	/**
	 * Short-name copy of transformdeobRenderPlayer. The owner it searches for is the same
	 * net/minecraftforge class name in both.
	 */
	private byte[] transformobRenderPlayer(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.client.renderer.entity.RenderPlayer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();
			
			// Bow animations
			if (m.name.equals("a") && m.desc.equals("(Lblg;IF)I")) {
			
				AbstractInsnNode insert = null;
				
				for (int i = 0; i < m.instructions.size() - 1; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode methodNode = (MethodInsnNode) node;

						if (methodNode.name.equals("getArmorModel") 
								&& methodNode.owner.equals("net/minecraftforge/client/ForgeHooksClient")) {

								insert = m.instructions.get(i + 1);
					            break;
							
						}

					}

				}
				
				if (insert != null) {
					
					MC3ASMCorePlugin.logger.debug("Patching shouldRenderPass");
					
					InsnList toInject = new InsnList();
					
					LabelNode L0 = new LabelNode(new Label());
					LabelNode L1 = new LabelNode(new Label());
					
					toInject.add(L0);
					toInject.add(new VarInsnNode(ALOAD, 1));
					toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/utils/ClientUtil", "isHoldingBeam", "(Lsv;)Z", false));
					toInject.add(new JumpInsnNode(IFEQ, L1));
					toInject.add(new VarInsnNode(ALOAD, 8));
					toInject.add(new InsnNode(ICONST_1));
					toInject.add(new FieldInsnNode(PUTFIELD, "bhm", "o", "Z"));
					toInject.add(L1);

					m.instructions.insert(insert, toInject);					
					
				}
				
			}
			
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}

	/**
	 * Hooks renderWorld in three places: runShaders(partial ticks) right after
	 * setupCameraTransform, stopShaders2 before each return, and a skipSky guard over a block that
	 * follows ClippingHelperImpl.getInstance and contains a setupFog call. All three are found in
	 * one forward pass, and the index is corrected by hand after each insert.
	 */
	private byte[] transformdeobEntityRenderer(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.render.EntityRenderer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// renderWorld (shader rendering)
			if (m.name.equals("renderWorld")) {
			
				// Every method named renderWorld is scanned, whatever its descriptor.
				MC3ASMCorePlugin.logger.debug("Patching renderWorld");
				
				AbstractInsnNode insert = null;
				LabelNode asmchangestart = null;
			
				// The bound is re-read on every iteration, so it grows with each insert. The i +=
				// adjustments below keep i on the node just examined.
				for (int i = 0; i < m.instructions.size() - 1; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {
						
						MethodInsnNode mNode = (MethodInsnNode) node;
						
						// get where to add instructions
						if (mNode.owner.equals("net/minecraft/client/renderer/EntityRenderer") && mNode.name.equals("setupCameraTransform")) {
						
							InsnList toInject = new InsnList();
							
							LabelNode L0 = new LabelNode(new Label());
							LabelNode L1 = new LabelNode(new Label());
							
							toInject.add(L0);
							// FLOAD 1 passes the first float argument on as partial ticks.
							toInject.add(new VarInsnNode(FLOAD, 1));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "runShaders", "(F)V", false));
							toInject.add(L1);
							
							m.instructions.insert(node, toInject);
							// The four nodes sit at i+1..i+4. After i += 3 and the loop's i++, the
							// next node examined is the injected L1, which the label test below
							// then records as insert.
							i+=3;

						} else
						// will use this later to inject into already existing if statements (where they check for undewater, lava, block color, fog, etc.)
						if (mNode.owner.equals("net/minecraft/client/renderer/culling/ClippingHelperImpl") 
								&& mNode.name.equals("getInstance")) {
							
							// Advance to the first label after getInstance; the skipSky test is
							// placed right after it.
							while (!(node instanceof LabelNode)) {
								node = m.instructions.get(++i);
							}
							
							asmchangestart = (LabelNode) node;
							
						}
						
					} else
					if ((node instanceof LabelNode)
							|| (node instanceof JumpInsnNode)) {
						
						// Records the most recent label or jump. stopShaders2 goes right after it,
						// at the head of the run that ends in the return.
						insert = node;
						
					} else
					if (node instanceof InsnNode) {
						
						// add to end of method
						if (node.getOpcode() == RETURN && insert != null) {
							
							// An insert is needed before the RETURN so the anchor exists.
							InsnList toInject = new InsnList();
							LabelNode L0 = new LabelNode(new Label());
							LabelNode L1 = new LabelNode(new Label());

							toInject.add(L0);
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "stopShaders2", "()V", false));
							toInject.add(L1);
							
							m.instructions.insert(insert, toInject);
							// The three nodes went in after insert, which always lies before i, so
							// the return moved from i to i+3. i += 3 puts i back on it and the
							// loop's i++ moves past it.
							i+=3;
							
						} else
						// sky rendering
						if (node.getOpcode() == ICONST_1 && asmchangestart != null) {
							
							// From this ICONST_1, scan forward to the next label. The block
							// qualifies only if a setupFog call lies in between, and each
							// qualifying block adds another guard at the same asmchangestart.
							boolean shouldEnd = false;
							
							// Leaves node on that label, which becomes the jump target.
							while (!(node instanceof LabelNode)) {
								
								node = m.instructions.get(++i);
								
								if (node instanceof MethodInsnNode) {
								
									MethodInsnNode mNode = (MethodInsnNode) node;
									
									if (mNode.owner.equals("net/minecraft/client/renderer/EntityRenderer") && mNode.name.equals("setupFog")) {

										shouldEnd = true;
										
									}
									
								}
								
							}
							
							if (shouldEnd) {
							
								InsnList toInject = new InsnList();
								LabelNode L0 = new LabelNode(new Label());
								LabelNode L1 = new LabelNode(new Label());
								
								toInject.add(L0);
								toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "skipSky", "()Z", false));
								// IFNE: when skipSky() returns true, control jumps from
								// asmchangestart straight to the label found above, skipping
								// everything in between.
								toInject.add(new JumpInsnNode(IFNE, (LabelNode) node));
								toInject.add(L1);

								// The four nodes went in after asmchangestart, which precedes i,
								// so the current label shifted to i+4. i += 4 follows it, and the
								// loop's i++ moves past it.
								m.instructions.insert(asmchangestart, toInject);
								i+=4;
								
							}
							
						}
						
					}
					
				}
				
			}
				
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
	
	}
	
	/**
	 * Short-name copy of transformdeobEntityRenderer. It also checks descriptors, and its three type
	 * tests are separate ifs instead of an else chain.
	 */
	private byte[] transformobEntityRenderer(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.client.render.EntityRenderer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// renderWorld (shader rendering)
			if (m.name.equals("a") && m.desc.equals("(FJ)V")) {
			
				MC3ASMCorePlugin.logger.debug("Patching renderWorld");
				
				AbstractInsnNode insert = null;
				LabelNode asmchangestart = null;
			
				for (int i = 0; i < m.instructions.size() - 1; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {
						
						MethodInsnNode mNode = (MethodInsnNode) node;
						
						// get where to add instructions
						if (mNode.owner.equals("blt") && mNode.name.equals("a") && mNode.desc.equals("(FI)V")) {
						
							InsnList toInject = new InsnList();
							
							LabelNode L0 = new LabelNode(new Label());
							LabelNode L1 = new LabelNode(new Label());
							
							toInject.add(L0);
							toInject.add(new VarInsnNode(FLOAD, 1));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "runShaders", "(F)V", false));
							toInject.add(L1);
							
							m.instructions.insert(node, toInject);
							i+=3;

						} else
						// will use this later to inject into already existing if statements (where they check for undewater, lava, block color, fog, etc.)
						if (mNode.owner.equals("bmw") && mNode.name.equals("a") && mNode.desc.equals("()Lbmy;")) {
							
							while (!(node instanceof LabelNode)) {
								node = m.instructions.get(++i);
							}
							
							asmchangestart = (LabelNode) node;
							
						}
						
					}
					
					// Unlike the readable-name version, this test also runs after a method-call
					// match, so the label reached by the getInstance scan becomes insert as well.
					if ((node instanceof LabelNode)
							|| (node instanceof JumpInsnNode)) {
						
						insert = node;
						
					}
					
					if (node instanceof InsnNode) {
						
						// add to end of method
						if (node.getOpcode() == RETURN && insert != null) {
							
							InsnList toInject = new InsnList();
							LabelNode L0 = new LabelNode(new Label());
							LabelNode L1 = new LabelNode(new Label());

							toInject.add(L0);
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "stopShaders2", "()V", false));
							toInject.add(L1);
							
							m.instructions.insert(insert, toInject);
							i+=3;
							
						} else
						// sky rendering
						if (node.getOpcode() == ICONST_1 && asmchangestart != null) {
							
							boolean shouldEnd = false;
							
							while (!(node instanceof LabelNode)) {
								
								node = m.instructions.get(++i);
								
								if (node instanceof MethodInsnNode) {
								
									MethodInsnNode mNode = (MethodInsnNode) node;
									
									if (mNode.owner.equals("blt") && mNode.name.equals("a") && mNode.desc.equals("(IF)V")) {

										shouldEnd = true;
										
									}
									
								}
								
							}
							
							if (shouldEnd) {
							
								InsnList toInject = new InsnList();
								LabelNode L0 = new LabelNode(new Label());
								LabelNode L1 = new LabelNode(new Label());
								
								toInject.add(L0);
								toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler", "skipSky", "()Z", false));
								toInject.add(new JumpInsnNode(IFNE, (LabelNode) node));
								toInject.add(L1);

								m.instructions.insert(asmchangestart, toInject);
								i+=4;
								
							}
							
						}
						
					}
					
				}
				
			}
				
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
	
	}
	
	/**
	 * Lets ClientUtil.getMetroidMusic override the music type chosen by func_147109_W, and adds a
	 * public forceSoundUpdate() that ticks the music ticker and the sound handler once.
	 */
	private byte[] transformdeobMinecraft(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.Minecraft");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// Matched by name only.
			if (m.name.equals("func_147109_W")) {

				MC3ASMCorePlugin.logger.debug("Patching func_147109_W");

				InsnList toInject = new InsnList();

				LabelNode l0 = new LabelNode(new Label());
				LabelNode l1 = new LabelNode(new Label());
				LabelNode l2 = new LabelNode(new Label());

				// Prefix: store getMetroidMusic(this) in slot 1. If it is null (IFNULL), fall
				// through to the original body; otherwise return it. This assumes the method takes
				// no arguments, so slot 1 is the first free local. Verified code never reads a
				// local before writing it, so borrowing the slot at entry leaves the original body
				// unaffected.
				toInject.add(l0);
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/utils/ClientUtil", "getMetroidMusic",
						"(Lnet/minecraft/client/Minecraft;)Lnet/minecraft/client/audio/MusicTicker$MusicType;", false));
				toInject.add(new VarInsnNode(ASTORE, 1));
				toInject.add(l1);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new JumpInsnNode(IFNULL, l2));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(l2);

				m.instructions.insert(toInject);

			}

		}
		
		//
		// Inject forceSoundUpdate()
		//
		
		MC3ASMCorePlugin.logger.debug("Inserting forceSoundUpdate");

		// Added unconditionally, without checking for an existing forceSoundUpdate.
		MethodNode m = new MethodNode(ASM5, ACC_PUBLIC, "forceSoundUpdate", "()V", null, null);

		InsnList toInject = new InsnList();

		LabelNode l0 = new LabelNode();
		LabelNode l1 = new LabelNode();
		LabelNode l2 = new LabelNode();
		LabelNode l3 = new LabelNode();

		toInject.add(l0);
		// Body: this.mcMusicTicker.update(); this.mcSoundHandler.update(); return. l0 and l3 bound
		// the debug entry for this.
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/Minecraft", "mcMusicTicker", "Lnet/minecraft/client/audio/MusicTicker;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "net/minecraft/client/audio/MusicTicker", "update", "()V", false));
		toInject.add(l1);
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/Minecraft", "mcSoundHandler", "Lnet/minecraft/client/audio/SoundHandler;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "net/minecraft/client/audio/SoundHandler", "update", "()V", false));
		toInject.add(l2);
		toInject.add(new InsnNode(RETURN));
		toInject.add(l3);

		m.instructions.insert(toInject);

		new LocalVariableNode("this", "Lnet/minecraft/client/Minecraft;", null, l0, l3, 0).accept(m);

		classNode.methods.add(m);

		// COMPUTE_MAXS is required because the new method starts with max stack and locals at 0.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();

	}
	
	/**
	 * Short-name copy of transformdeobMinecraft.
	 */
	private byte[] transformobMinecraft(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.client.Minecraft");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			if (m.name.equals("Y") && m.desc.equals("()Lbth;")) {

				MC3ASMCorePlugin.logger.debug("Patching func_147109_W");

				InsnList toInject = new InsnList();

				LabelNode l0 = new LabelNode(new Label());
				LabelNode l1 = new LabelNode(new Label());
				LabelNode l2 = new LabelNode(new Label());

				toInject.add(l0);
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/utils/ClientUtil", "getMetroidMusic",
						"(Lbao;)Lbth;", false));
				toInject.add(new VarInsnNode(ASTORE, 1));
				toInject.add(l1);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new JumpInsnNode(IFNULL, l2));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(l2);

				m.instructions.insert(toInject);

			}

		}
		
		//
		// Inject forceSoundUpdate()
		//
		
		MC3ASMCorePlugin.logger.debug("Inserting forceSoundUpdate");

		MethodNode m = new MethodNode(ASM5, ACC_PUBLIC, "forceSoundUpdate", "()V", null, null);

		InsnList toInject = new InsnList();

		LabelNode l0 = new LabelNode();
		LabelNode l1 = new LabelNode();
		LabelNode l2 = new LabelNode();
		LabelNode l3 = new LabelNode();

		toInject.add(l0);
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "bao", "ax", "Lbtg;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "btg", "a", "()V", false));
		toInject.add(l1);
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "bao", "aw", "Lbtp;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "btp", "a", "()V", false));
		toInject.add(l2);
		toInject.add(new InsnNode(RETURN));
		toInject.add(l3);

		m.instructions.insert(toInject);

		new LocalVariableNode("this", "Lbao;", null, l0, l3, 0).accept(m);

		classNode.methods.add(m);

		// Only maxs are recomputed here, not frames; without this, the new method's max stack and
		// locals would stay 0.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");
		
		return writer.toByteArray();

	}

	/**
	 * Redirects selected calls in any class to static methods on GLBypass. GL11.glEnable and
	 * glDisable change owner only. TextureManager.bindTexture and EntityRenderer.enableLightmap
	 * and disableLightmap, in readable and short-name forms, are turned from instance calls into
	 * static calls that take the receiver as the first argument.
	 */
	private byte[] transformGL(String name, byte[] bytes) {

		// Declared before the try so the catch can report how many calls had been rewritten when
		// the failure happened.
		int bypasses = 0;

		try {

			ClassNode classNode = new ClassNode();
			ClassReader classReader = new ClassReader(bytes);
			classReader.accept(classNode, 0);

			Iterator<MethodNode> methods = classNode.methods.iterator();

			while (methods.hasNext()) {

				MethodNode m = methods.next();

				// Runs over every method of every loaded class, so the per-node checks stay simple
				// string compares.
				for (int i = 0; i < m.instructions.size() - 1; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						if (mNode.owner.equals("org/lwjgl/opengl/GL11")
								&& (mNode.name.equals("glEnable") || mNode.name.equals("glDisable"))) {

							// Name and descriptor stay as they are and only the owner changes, so
							// GLBypass must declare static glEnable and glDisable with the GL11
							// signatures.
							mNode.owner = "cylatec/client/GLBypass";
							bypasses++;

						} else
						// bindTexture
						if (mNode.owner.equals("net/minecraft/client/renderer/texture/TextureManager")
								&& mNode.name.equals("bindTexture") && mNode.getOpcode() == INVOKEVIRTUAL) {

							// INVOKEVIRTUAL becomes INVOKESTATIC. The receiver already on the
							// stack becomes the first argument, so the descriptor gains the owner
							// type in front, e.g. (ResourceLocation)V becomes (TextureManager,
							// ResourceLocation)V. The stack depth stays the same, which is why the
							// writer below recomputes nothing.
							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							mNode.desc = "(Lnet/minecraft/client/renderer/texture/TextureManager;Lnet/minecraft/util/ResourceLocation;)V";
							bypasses++;

						} else
						// bindTexture (obfuscated)
						if (mNode.owner.equals("bqf") && mNode.name.equals("a")
								&& mNode.desc.equals("(Lbqx;)V") && mNode.getOpcode() == INVOKEVIRTUAL) {

							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							// The short name is replaced too, so both forms reach the one static
							// bindTexture on GLBypass.
							mNode.name = "bindTexture";
							mNode.desc = "(Lbqf;Lbqx;)V";
							bypasses++;

						} else
						// enableLightmap
						if (mNode.owner.equals("net/minecraft/client/renderer/EntityRenderer")
								&& mNode.name.equals("enableLightmap") && mNode.getOpcode() == INVOKEVIRTUAL) {

							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							// The receiver type is prepended to the double argument; the name
							// stays because it already matches GLBypass.
							mNode.desc = "(Lnet/minecraft/client/renderer/EntityRenderer;D)V";
							bypasses++;

						} else
						// enableLightmap (obfuscated)
						if (mNode.owner.equals("blt") && mNode.name.equals("b")
								&& mNode.desc.equals("(D)V") && mNode.getOpcode() == INVOKEVIRTUAL) {

							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							mNode.name = "enableLightmap";
							mNode.desc = "(Lblt;D)V";
							bypasses++;

						} else
						// disableLightmap
						if (mNode.owner.equals("net/minecraft/client/renderer/EntityRenderer")
								&& mNode.name.equals("disableLightmap") && mNode.getOpcode() == INVOKEVIRTUAL) {

							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							mNode.desc = "(Lnet/minecraft/client/renderer/EntityRenderer;D)V";
							bypasses++;

						} else
						// disableLightmap (obfuscated)
						if (mNode.owner.equals("blt") && mNode.name.equals("a")
								&& mNode.desc.equals("(D)V") && mNode.getOpcode() == INVOKEVIRTUAL) {

							mNode.setOpcode(INVOKESTATIC);
							mNode.owner = "cylatec/client/GLBypass";
							mNode.name = "disableLightmap";
							mNode.desc = "(Lblt;D)V";
							bypasses++;

						} 

					}

				}

			}
			
			// Flags 0 copy frames and maxs as read. Changing owner, name, opcode and descriptor in
			// the way above alters neither the stack depth nor any branch target.
			ClassWriter writer = new ClassWriter(0);
			classNode.accept(writer);

			if (bypasses > 0) {
				MC3ASMCorePlugin.logger.debug("successfully bypassed " + bypasses + " call(s) in " + name);
			}
			
			return writer.toByteArray();

		} catch (Exception e) {

			// Any failure returns the bytes this method received, that is, the output of the
			// class-specific patch without the GL rewrite. The trace is printed only when some
			// call had already been matched, so classes with no matches fail silently.
			if (bypasses > 0) {
				MC3ASMCorePlugin.logger.debug("failed to bypass " + bypasses + " call(s) in " + name);

				e.printStackTrace();
			}

			return bytes;

		}

	}

	/**
	 * Prefixes every method named renderOxygenWarningOverlay with: if
	 * GalacticraftCoreCompat.skipOxygenOverlay() is true, return. The early exit is a plain
	 * RETURN, so the patched method must be void.
	 */
	private byte[] transformOverlayOxygenWarning(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenWarning");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		
		while (methods.hasNext()) {
			
			MethodNode m = methods.next();
			
			if (m.name.equals("renderOxygenWarningOverlay")) {
				
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenWarningOverlay");
				
				InsnList toInject = new InsnList();
				
				LabelNode l0 = new LabelNode();
				LabelNode l1 = new LabelNode();
				
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC,"cylatec/compat/galacticraft/GalacticraftCoreCompat","skipOxygenOverlay", "()Z", false));
				// IFEQ: false continues into the original body at l1.
				toInject.add(new JumpInsnNode(IFEQ, l1));
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				
				m.instructions.insert(toInject);
				
			}
			
		}
		
		// Nothing is recomputed. The prefix needs one stack slot and relies on the method's
		// declared max stack covering it.
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}
	
	/**
	 * Same prefix as transformOverlayOxygenWarning, for renderOxygenTankIndicator; the target must
	 * be void.
	 */
	private byte[] transformOverlayOxygenTanks(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenTanks");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		
		while (methods.hasNext()) {
			
			MethodNode m = methods.next();
			
			if (m.name.equals("renderOxygenTankIndicator")) {
				
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenTankIndicator");
				
				InsnList toInject = new InsnList();
				
				LabelNode l0 = new LabelNode();
				LabelNode l1 = new LabelNode();
				
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC,"cylatec/compat/galacticraft/GalacticraftCoreCompat","skipOxygenOverlay", "()Z", false));
				toInject.add(new JumpInsnNode(IFEQ, l1));
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				
				m.instructions.insert(toInject);
				
			}
			
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}

	/**
	 * Same early-return prefix for onSoundPlayed, gated by skipFrequencyModule(); the target must
	 * be void.
	 */
	private byte[] transformEventHandlerGC(byte[] bytes) {

		MC3ASMCorePlugin.logger.debug("Patching micdoodle8.mods.galacticraft.core.event.EventHandlerGC");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		
		while (methods.hasNext()) {
			
			MethodNode m = methods.next();
			
			if (m.name.equals("onSoundPlayed")) {
				
				MC3ASMCorePlugin.logger.debug("Patching onSoundPlayed");
				
				InsnList toInject = new InsnList();
				
				LabelNode l0 = new LabelNode();
				LabelNode l1 = new LabelNode();
				
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC,"cylatec/compat/galacticraft/GalacticraftCoreCompat","skipFrequencyModule", "()Z", false));
				toInject.add(new JumpInsnNode(IFEQ, l1));
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				
				m.instructions.insert(toInject);
				
			}
			
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}
	
	/**
	 * Adds four extra colour textures to Framebuffer as fields framebufferTexture2..5. They are
	 * created alongside framebufferTexture, attached as further colour attachments, filtered along
	 * with the main texture and deleted with it. The writer recomputes nothing, so each injection
	 * must fit within the stack depth the patched method already declares.
	 */
	private byte[] transformdeobFramebuffer(byte[] bytes) {

		MC3ASMCorePlugin.logger.debug("Patching net.minecraft.client.shader.Framebuffer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		// add fields
		classNode.visitField(ACC_PUBLIC, "framebufferTexture2", "I", null, -1);
		// Public int fields; the injected code refers to them by these exact names.
		classNode.visitField(ACC_PUBLIC, "framebufferTexture3", "I", null, -1);
		classNode.visitField(ACC_PUBLIC, "framebufferTexture4", "I", null, -1);
		classNode.visitField(ACC_PUBLIC, "framebufferTexture5", "I", null, -1);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// deleteFramebuffer
			if (m.name.equals("deleteFramebuffer")) {

				MC3ASMCorePlugin.logger.debug("Patching deleteFramebuffer");

				// Live size bound; the loop breaks right after inserting, so the growth does not
				// matter.
				for (int i = 0; i < m.instructions.size(); i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						// find 'unbindFramebuffer' call
						if (mNode.getOpcode() == INVOKEVIRTUAL && mNode.owner.equals("net/minecraft/client/shader/Framebuffer")
								&& mNode.name.equals("unbindFramebuffer")) {

							// For each added texture: this.texN = deleteFbTex(this.texN). The
							// first ALOAD 0 stays underneath for PUTFIELD and the second is
							// consumed by GETFIELD, for a peak stack depth of 2.
							InsnList toInject = new InsnList();

							// delete the added framebuffer textures

							LabelNode l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));

							// Inserted right after the first unbindFramebuffer call; a method
							// without that call is left as it is.
							m.instructions.insert(mNode, toInject);

							break;

						}

					}

				}

			} else
			// createFramebuffer
			if (m.name.equals("createFramebuffer")) {

				MC3ASMCorePlugin.logger.debug("Patching createFramebuffer");

				// Cached size, so it must be raised by hand after each insert.
				int size = m.instructions.size();

				for (int i = 0; i < size; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof FieldInsnNode) {

						FieldInsnNode fNode = (FieldInsnNode) node;

						// The textures are generated right after this store to framebufferTexture.
						// The loop ends at the first func_153188_a call, so the store must come
						// before that call, or the extra textures are never created.
						if (fNode.getOpcode() == PUTFIELD && fNode.owner.equals("net/minecraft/client/shader/Framebuffer")
								&& fNode.name.equals("framebufferTexture")) {

							// this.texN = TextureUtil.glGenTextures() for each of the four fields,
							// four nodes per field.
							InsnList toInject = new InsnList();

							LabelNode l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/texture/TextureUtil",
									"glGenTextures", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/texture/TextureUtil",
									"glGenTextures", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/texture/TextureUtil",
									"glGenTextures", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/texture/TextureUtil",
									"glGenTextures", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));

							m.instructions.insert(fNode, toInject);

							// 16 nodes went in after fNode (four blocks of label, ALOAD,
							// INVOKESTATIC, PUTFIELD). i += 16 plus the loop's i++ lands on the
							// original instruction that followed the store, and size += 16 keeps
							// the cached bound at the true end.
							i += 16;
							size += 16;

						}

					} else if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						// The first static func_153188_a(IIIII)V call is the anchor. The four
						// attachments go right after it, and then the loop ends.
						if (mNode.getOpcode() == INVOKESTATIC
								&& mNode.owner.equals("net/minecraft/client/renderer/OpenGlHelper")
								&& mNode.name.equals("func_153188_a") && mNode.desc.equals("(IIIII)V")) {

							// Each attachment repeats three steps for its texture: bind it to 3553
							// (GL_TEXTURE_2D), allocate it with glTexImage2D at the framebuffer's
							// texture width and height, then attach it through func_153188_a.
							InsnList toInject = new InsnList();

							// color attachment 1

							LabelNode l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							LabelNode l19 = new LabelNode();
							toInject.add(l19);
							// glTexImage2D arguments in order: target 3553, level 0, internal
							// format 32856 (GL_RGBA8), width, height, border 0, format 6408
							// (GL_RGBA), type 5121 (GL_UNSIGNED_BYTE) and a null buffer, so
							// storage is allocated without uploading pixels. Nine values are on
							// the stack at once, the deepest point of this patch.
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							// 32856 (GL_RGBA8) is pushed with LDC because it is above 32767, the
							// largest value SIPUSH can carry.
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureWidth", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureHeight", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexImage2D",
									"(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							LabelNode l20 = new LabelNode();
							toInject.add(l20);
							// The attachment argument is field_153200_g + 1 (ICONST_1, IADD); the
							// later blocks add 2, 3 and 4, so the four textures take consecutive
							// offsets. The final argument is 0.
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153198_e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153200_g", "I"));
							toInject.add(new InsnNode(ICONST_1));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"func_153188_a", "(IIIII)V", false));

							// color attachment 2

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureWidth", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureHeight", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexImage2D",
									"(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153198_e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153200_g", "I"));
							// ICONST_2: offset for the second added texture.
							toInject.add(new InsnNode(ICONST_2));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"func_153188_a", "(IIIII)V", false));

							// color attachment 3

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureWidth", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureHeight", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexImage2D",
									"(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153198_e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153200_g", "I"));
							toInject.add(new InsnNode(ICONST_3));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"func_153188_a", "(IIIII)V", false));

							// color attachment 4

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureWidth", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTextureHeight", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexImage2D",
									"(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153198_e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"field_153200_g", "I"));
							toInject.add(new InsnNode(ICONST_4));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "net/minecraft/client/renderer/OpenGlHelper",
									"func_153188_a", "(IIIII)V", false));

							m.instructions.insert(mNode, toInject);

							break;

						}
					}

				}

			} else
			// setFramebufferFilter
			if (m.name.equals("setFramebufferFilter")) {

				// Counts static GL11.glBindTexture(II)V calls. The && short-circuits, so j only
				// increments for those calls, and the patch goes after the second one.
				int j = 0;

				MC3ASMCorePlugin.logger.debug("Patching setFramebufferFilter");

				for (int i = 0; i < m.instructions.size(); i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						if (mNode.getOpcode() == INVOKESTATIC && mNode.owner.equals("org/lwjgl/opengl/GL11")
								&& mNode.name.equals("glBindTexture") && mNode.desc.equals("(II)V") && ++j == 2) {

							InsnList toInject = new InsnList();

							// framebufferTexture2 (only initialised when
							// createFramebuffer() used)
							LabelNode l8 = new LabelNode();
							toInject.add(l8);
							// For each added texture: bind it, set 10241 (GL_TEXTURE_MIN_FILTER)
							// and 10240 (GL_TEXTURE_MAG_FILTER) to the int in slot 1 converted
							// with I2F, and set 10242/10243 (GL_TEXTURE_WRAP_S/T) to 10496
							// (GL_CLAMP) as a float, since glTexParameterf takes a float.
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							LabelNode l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							LabelNode l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							LabelNode l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							LabelNode l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							// framebufferTexture3 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							// framebufferTexture4 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							// framebufferTexture5 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/shader/Framebuffer",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glBindTexture", "(II)V",
									false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glTexParameterf", "(IIF)V",
									false));

							// The glBindTexture calls in the injected list come after the anchor
							// and are never counted; break ends the scan in any case.
							m.instructions.insert(mNode, toInject);

							break;

						}
					}

				}

			}
			
		}

		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();

	}

	/**
	 * Short-name copy of transformdeobFramebuffer. The added fields keep their readable names in
	 * both, because they are created here.
	 */
	private byte[] transformobFramebuffer(byte[] bytes) {

		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.client.shader.Framebuffer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		// add fields
		classNode.visitField(ACC_PUBLIC, "framebufferTexture2", "I", null, -1);
		classNode.visitField(ACC_PUBLIC, "framebufferTexture3", "I", null, -1);
		classNode.visitField(ACC_PUBLIC, "framebufferTexture4", "I", null, -1);
		classNode.visitField(ACC_PUBLIC, "framebufferTexture5", "I", null, -1);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// deleteFramebuffer
			if (m.name.equals("a") && m.desc.equals("()V")) {

				MC3ASMCorePlugin.logger.debug("Patching deleteFramebuffer");

				for (int i = 0; i < m.instructions.size(); i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						// find 'unbindFramebuffer' call
						if (mNode.getOpcode() == INVOKEVIRTUAL && mNode.owner.equals("bmg")
								&& mNode.name.equals("e") && mNode.desc.equals("()V")) {

							MC3ASMCorePlugin.logger.debug("Inserting framebufferTexture2 delete");

							InsnList toInject = new InsnList();

							// delete the added framebuffer textures

							LabelNode l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture2", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture3", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture4", "I"));

							l0 = new LabelNode();
							toInject.add(l0);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/client/MetroidClientEventHandler",
									"deleteFbTex", "(I)I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture5", "I"));

							m.instructions.insert(mNode, toInject);

							break;

						}

					}

				}

			} else
			// createFramebuffer
			if (m.name.equals("b") && m.desc.equals("(II)V")) {

				MC3ASMCorePlugin.logger.debug("Patching createFramebuffer");

				int size = m.instructions.size();

				for (int i = 0; i < size; i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof FieldInsnNode) {

						FieldInsnNode fNode = (FieldInsnNode) node;

						// The store to the main texture is matched by its short field name here.
						if (fNode.getOpcode() == PUTFIELD && fNode.owner.equals("bmg") && fNode.name.equals("g")) {

							MC3ASMCorePlugin.logger.debug("Inserting framebufferTexture2 init");

							InsnList toInject = new InsnList();

							LabelNode l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "bqi",
									"a", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture2", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "bqi",
									"a", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture3", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "bqi",
									"a", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture4", "I"));

							l17 = new LabelNode();
							toInject.add(l17);
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "bqi",
									"a", "()I", false));
							toInject.add(new FieldInsnNode(PUTFIELD, "bmg",
									"framebufferTexture5", "I"));

							m.instructions.insert(fNode, toInject);

							i += 16;
							size += 16;

						}

					} else if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						if (mNode.getOpcode() == INVOKESTATIC
								&& mNode.owner.equals("buu")
								&& mNode.name.equals("a") && mNode.desc.equals("(IIIII)V")) {

							MC3ASMCorePlugin.logger.debug("Inserting framebufferTexture2 bind");

							InsnList toInject = new InsnList();

							// color attachment 1

							LabelNode l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							LabelNode l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"a", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"b", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexImage2D", "(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							LabelNode l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"g", "I"));
							toInject.add(new InsnNode(ICONST_1));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture2", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "buu",
									"a", "(IIIII)V", false));

							// color attachment 2

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"a", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"b", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexImage2D", "(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"g", "I"));
							toInject.add(new InsnNode(ICONST_2));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture3", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "buu",
									"a", "(IIIII)V", false));

							// color attachment 3

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"a", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"b", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexImage2D", "(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"g", "I"));
							toInject.add(new InsnNode(ICONST_3));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture4", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "buu",
									"a", "(IIIII)V", false));

							// color attachment 4

							l18 = new LabelNode();
							toInject.add(l18);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l19 = new LabelNode();
							toInject.add(l19);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new LdcInsnNode(new Integer(32856)));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"a", "I"));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"b", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new IntInsnNode(SIPUSH, 6408));
							toInject.add(new IntInsnNode(SIPUSH, 5121));
							toInject.add(new InsnNode(ACONST_NULL));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexImage2D", "(IIIIIIIILjava/nio/ByteBuffer;)V", false));

							l20 = new LabelNode();
							toInject.add(l20);
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"e", "I"));
							toInject.add(new FieldInsnNode(GETSTATIC, "buu",
									"g", "I"));
							toInject.add(new InsnNode(ICONST_4));
							toInject.add(new InsnNode(IADD));
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture5", "I"));
							toInject.add(new InsnNode(ICONST_0));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "buu",
									"a", "(IIIII)V", false));

							m.instructions.insert(mNode, toInject);

							break;

						}
					}

				}

			} else
			// setFramebufferFilter
			if (m.name.equals("a") && m.desc.equals("(I)V")) {

				int j = 0;

				MC3ASMCorePlugin.logger.debug("Patching setFramebufferFilter");

				for (int i = 0; i < m.instructions.size(); i++) {

					AbstractInsnNode node = m.instructions.get(i);

					if (node instanceof MethodInsnNode) {

						MethodInsnNode mNode = (MethodInsnNode) node;

						if (mNode.getOpcode() == INVOKESTATIC && mNode.owner.equals("org/lwjgl/opengl/GL11")
								&& mNode.name.equals("glBindTexture") && mNode.desc.equals("(II)V") && ++j == 2) {

							MC3ASMCorePlugin.logger.debug("Inserting framebufferTexture2 bind");

							InsnList toInject = new InsnList();

							// framebufferTexture2 (only initialised when
							// createFramebuffer() used)
							LabelNode l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture2", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							LabelNode l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							LabelNode l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							LabelNode l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							LabelNode l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							// framebufferTexture3 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture3", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							// framebufferTexture4 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture4", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							// framebufferTexture5 (only initialised when
							// createFramebuffer() used)
							l8 = new LabelNode();
							toInject.add(l8);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new VarInsnNode(ALOAD, 0));
							toInject.add(new FieldInsnNode(GETFIELD, "bmg",
									"framebufferTexture5", "I"));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glBindTexture", "(II)V", false));

							l9 = new LabelNode();
							toInject.add(l9);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10241));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l10 = new LabelNode();
							toInject.add(l10);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10240));
							toInject.add(new VarInsnNode(ILOAD, 1));
							toInject.add(new InsnNode(I2F));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l11 = new LabelNode();
							toInject.add(l11);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10242));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							l12 = new LabelNode();
							toInject.add(l12);
							toInject.add(new IntInsnNode(SIPUSH, 3553));
							toInject.add(new IntInsnNode(SIPUSH, 10243));
							toInject.add(new LdcInsnNode(new Float("10496.0")));
							toInject.add(new MethodInsnNode(INVOKESTATIC, "org/lwjgl/opengl/GL11",
									"glTexParameterf", "(IIF)V", false));

							m.instructions.insert(mNode, toInject);

							break;

						}
					}

				}

			}
			
		}

		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();

	}
	
	/**
	 * Scans renderFaceXPos and renderFaceZPos with this block, three doubles, icon descriptor for
	 * the first read of flipTexture, and puts before it the V coordinates taken from renderMinY
	 * and renderMaxY (locals 14 and 16) while ClientProxy.correctV is set.
	 */
	private byte[] transformdeobRenderBlocks(byte[] bytes) {

		MC3ASMCorePlugin.logger.debug("Patching net.minecraft.client.renderer.RenderBlocks");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// renderFaceXPos / renderFaceZPos
			if (m.name.equals("renderFaceXPos") || m.name.equals("renderFaceZPos")) {
				
				if (m.desc.equals("(Lnet/minecraft/block/Block;DDDLnet/minecraft/util/IIcon;)V")) {

					if (m.name.equals("renderFaceXPos")) {
						MC3ASMCorePlugin.logger.debug("Patching renderFaceXPos");
					} else {
						MC3ASMCorePlugin.logger.debug("Patching renderFaceZPos");
					}
					
					LabelNode l1 = new LabelNode();
					
					int size = m.instructions.size();
					
					for (int i = 0; i < size; i++) {
		
						AbstractInsnNode node = m.instructions.get(i);
						
						if (node instanceof LabelNode) {
						
							LabelNode label = (LabelNode) node;
							
						} else
						// v mapping
						if (node instanceof FieldInsnNode) {
							
							FieldInsnNode fNode = (FieldInsnNode) node;
							
							if (fNode.getOpcode() == GETFIELD
								&& fNode.owner.equals("net/minecraft/client/renderer/RenderBlocks")
								&& fNode.name.equals("flipTexture")) {
								
								InsnList toInject = new InsnList();
								
								toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "correctV", "Z"));
								toInject.add(new JumpInsnNode(IFEQ, l1));
								toInject.add(new VarInsnNode(ALOAD, 8));
								toInject.add(new VarInsnNode(ALOAD, 0));
								toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/renderer/RenderBlocks", "renderMinY", "D"));
								toInject.add(new LdcInsnNode(new Double(16.0)));
								toInject.add(new InsnNode(DMUL));
								toInject.add(new MethodInsnNode(INVOKEINTERFACE, "net/minecraft/util/IIcon", "getInterpolatedV", "(D)F", true));
								toInject.add(new InsnNode(F2D));
								toInject.add(new VarInsnNode(DSTORE, 14));
								toInject.add(new VarInsnNode(ALOAD, 8));
								toInject.add(new VarInsnNode(ALOAD, 0));
								toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/renderer/RenderBlocks", "renderMaxY", "D"));
								toInject.add(new LdcInsnNode(new Double(16.0)));
								toInject.add(new InsnNode(DMUL));
								toInject.add(new MethodInsnNode(INVOKEINTERFACE, "net/minecraft/util/IIcon", "getInterpolatedV", "(D)F", true));
								toInject.add(new InsnNode(F2D));
								toInject.add(new VarInsnNode(DSTORE, 16));
								toInject.add(l1);
								
								m.instructions.insertBefore(node, toInject);
								size += 19;
								i += 19;

								break;
								
							}
							
						}
						
					}
					
				}

			}
			
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();

	}
	
	private byte[] transformobRenderBlocks(byte[] bytes) {

		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.client.renderer.RenderBlocks");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {

			MethodNode m = methods.next();

			// renderFaceXPos / renderFaceZPos
			if (m.name.equals("f") || m.name.equals("d")) {
				
				if (m.desc.equals("(Laji;DDDLrf;)V")) {

					if (m.name.equals("f")) {
						MC3ASMCorePlugin.logger.debug("Patching renderFaceXPos");
					} else {
						MC3ASMCorePlugin.logger.debug("Patching renderFaceZPos");
					}
					
					LabelNode l1 = new LabelNode();
					
					int size = m.instructions.size();
					
					for (int i = 0; i < size; i++) {
		
						AbstractInsnNode node = m.instructions.get(i);
						
						if (node instanceof LabelNode) {
						
							LabelNode label = (LabelNode) node;
							
						} else
						// v mapping
						if (node instanceof FieldInsnNode) {
							
							FieldInsnNode fNode = (FieldInsnNode) node;
							
							if (fNode.getOpcode() == GETFIELD
								&& fNode.owner.equals("blm")
								&& fNode.name.equals("flipTexture")) {
								
								InsnList toInject = new InsnList();
								
								toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "correctV", "Z"));
								toInject.add(new JumpInsnNode(IFEQ, l1));
								toInject.add(new VarInsnNode(ALOAD, 8));
								toInject.add(new VarInsnNode(ALOAD, 0));
								toInject.add(new FieldInsnNode(GETFIELD, "blm", "k", "D"));
								toInject.add(new LdcInsnNode(new Double(16.0)));
								toInject.add(new InsnNode(DMUL));
								toInject.add(new MethodInsnNode(INVOKEINTERFACE, "rf", "b", "(D)F", true));
								toInject.add(new InsnNode(F2D));
								toInject.add(new VarInsnNode(DSTORE, 14));
								toInject.add(new VarInsnNode(ALOAD, 8));
								toInject.add(new VarInsnNode(ALOAD, 0));
								toInject.add(new FieldInsnNode(GETFIELD, "blm", "l", "D"));
								toInject.add(new LdcInsnNode(new Double(16.0)));
								toInject.add(new InsnNode(DMUL));
								toInject.add(new MethodInsnNode(INVOKEINTERFACE, "rf", "b", "(D)F", true));
								toInject.add(new InsnNode(F2D));
								toInject.add(new VarInsnNode(DSTORE, 16));
								toInject.add(l1);
								
								m.instructions.insertBefore(node, toInject);
								size += 19;
								i += 19;

								break;
								
							}
							
						}
						
					}
					
				}

			}
			
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();

	}
	
	/**
	 * Prefixes getArmorModel with MetroidArmor.originalModel = model argument, so the model passed
	 * in is recorded before the rest of the method runs.
	 */
	private byte[] transformForgeHooksClient(byte[] bytes) {
		
		MC3ASMCorePlugin.logger.debug("Patching net.minecraftforge.client.ForgeHooksClient");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();

		while (methods.hasNext()) {
			
			MethodNode m = methods.next();
			
			// getArmorModel: store the original model
			if (m.name.equals("getArmorModel")) {

				if (m.desc.equals("(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;ILnet/minecraft/client/model/ModelBiped;)Lnet/minecraft/client/model/ModelBiped;")) {
					
					MC3ASMCorePlugin.logger.debug("Patching deobfuscated getArmorModel");
					
					InsnList toInject = new InsnList();

					LabelNode l0 = new LabelNode();

					toInject.add(l0);
					// Slot 3 holds the ModelBiped parameter only because the method is static: the
					// arguments fill slots 0..3 in order (entity, stack, int, model). With an
					// instance method, slot 3 would be the int.
					toInject.add(new VarInsnNode(ALOAD, 3));
					toInject.add(new FieldInsnNode(PUTSTATIC, "cylatec/armor/MetroidArmor", "originalModel", "Lnet/minecraft/client/model/ModelBiped;"));
					
					m.instructions.insert(toInject);
					
				} else
				if (m.desc.equals("(Lsv;Ladd;ILbhm;)Lbhm;")) {
					
					// The class is matched by a single name, so both descriptor forms are checked
					// here.
					MC3ASMCorePlugin.logger.debug("Patching obfuscated getArmorModel");
					
					InsnList toInject = new InsnList();

					LabelNode l0 = new LabelNode();

					toInject.add(l0);
					toInject.add(new VarInsnNode(ALOAD, 3));
					toInject.add(new FieldInsnNode(PUTSTATIC, "cylatec/armor/MetroidArmor", "originalModel", "Lbhm;"));
					
					m.instructions.insert(toInject);						
					
				}
				
			}
			
		}

		// Nothing is recomputed; the prefix uses one stack slot and adds no branch.
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		MC3ASMCorePlugin.logger.debug("Patching successful");

		return writer.toByteArray();
		
	}

}
