/*
 * Rewrites the bytecode of selected game and mod classes as they are loaded, through the launch
 * wrapper's IClassTransformer hook. transform compares each incoming class name against a fixed
 * list and hands the bytes to one private method per target class, while any other class passes
 * through unchanged. Each private method parses the bytes into an ASM ClassNode and finds its
 * target methods by name, or by name and descriptor for the short-name variants. It then splices
 * in or rewrites instructions so they call static hooks on MC3CommandPass.instance,
 * MainEventHandler, MC3MethodBypass or Util, and serializes the tree back with a ClassWriter. No
 * state is shared between calls, because each call builds and discards its own tree.
 */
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
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * ASM class transformer
 * This works in both deobfuscated and obfuscated environments
 */

public class MC3ASMCommon implements IClassTransformer, Opcodes
{
	/**
	 * Dispatches on the untransformed name rather than transformedName, so both the full dotted
	 * names and the short names are listed and whichever form the loader reports is matched. At
	 * most one branch runs per call, because the chain is exclusive.
	 */
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		// Exact String.equals comparisons with the name as the receiver, so the loader must pass a
		// non-null name.
		if(name.equals("net.minecraft.world.World"))
			basicClass =  transformdeobWorld(basicClass);
		else if(name.equals("net.minecraft.network.NetHandlerPlayServer"))
			basicClass =  transformdeobNetHandlerPlayServer(basicClass);
		else if(name.equals("net.minecraft.entity.player.EntityPlayer"))
			basicClass =  transformdeobEntityPlayer(basicClass);
		else if(name.equals("net.minecraft.enchantment.EnchantmentHelper"))
			basicClass =  transformdeobEnchantmentHelper(basicClass);
		else if(name.equals("net.minecraft.entity.EntityLivingBase"))
			basicClass =  transformdeobEntityLivingBase(basicClass);
		else if(name.equals("net.minecraft.entity.monster.EntityEnderman"))
			basicClass =  transformdeobEntityEnderman(basicClass); 
		else if(name.equals("ahb"))
			basicClass =  transformobWorld(basicClass);
		else if(name.equals("yz"))
			basicClass =  transformobEntityPlayer(basicClass);
		else if(name.equals("sv"))
			basicClass =  transformobEntityLivingBase(basicClass);
		else if(name.equals("afv"))
			basicClass =  transformobEnchantmentHelper(basicClass);
		else if(name.equals("ya"))
			basicClass =  transformobEntityEnderman(basicClass);
		else if(name.equals("micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler"))
			basicClass = transformGCPlayerHandler(basicClass);
		else if(name.equals("com.liquids.Blocks.BlockLiquid"))
			basicClass = transformLiquidsPlusBlock(basicClass);
		
		// This is either the original array, untouched, or the new array produced by the matching
		// rewrite method.
		return basicClass;
	}

	/**
	 * Prepends a guard to every method named handleMaterialAcceleration. If local slot 3 holds an
	 * EntityPlayer and MC3CommandPass.instance.hasGravity returns true for it, the method returns
	 * false at once. Otherwise control falls through to the original first instruction.
	 */
	private byte[] transformdeobWorld(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.world.World");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        // Flags of 0 keep the existing frames and debug info in the tree, and the writer below
        // recomputes them anyway.
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            // Matching is by name only, so every overload with this name receives the same
            // prologue, and each one must hold the entity in slot 3.
            if (method.name.equals("handleMaterialAcceleration"))
            {
            	
            	MC3ASMCorePlugin.logger.debug("Patching handleMaterialAcceleration");
            	
            	InsnList toInject = new InsnList();
            	
            	// This label is appended last in the injected list, so it ends up directly in
            	// front of the method's original first instruction and acts as the resume point.
            	LabelNode skip = new LabelNode(new Label()); //go back to old code
            	
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 3)); //load entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "net/minecraft/entity/player/EntityPlayer")); //this is instanceof EntityPlayer
            	// INSTANCEOF leaves 0 when slot 3 is not a player (or is null), and IFEQ then
            	// skips straight to the original code without touching MC3CommandPass.
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;")); //get instance of pass class
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 3)); //load player entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "net/minecraft/entity/player/EntityPlayer")); //cast it
            	toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false)); //check hasGravity
            	// A false (0) result from hasGravity also resumes the original code, so the early
            	// return happens only when the player is an instance and hasGravity answers true.
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new InsnNode(Opcodes.ICONST_0)); //put false on the stack
            	toInject.add(new InsnNode(Opcodes.IRETURN)); //return from method
            	toInject.add(skip);

            	// InsnList.insert with no anchor places the list at the very start of the method,
            	// so the guard runs before any original instruction. ASM also moves the nodes out
            	// of toInject.
            	method.instructions.insert(toInject);
            }
        }

        // The injected branch creates a new jump target and needs up to two stack slots.
        // COMPUTE_FRAMES rebuilds the stack map frames and COMPUTE_MAXS rebuilds the max stack and
        // locals to match.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);

        // This is logged whether or not any method matched, so it does not confirm that a patch
        // was applied.
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * In processPlayer, finds the second call to EntityPlayerMP.isPlayerSleeping and the first
	 * jump instruction after it. It then inserts an unconditional GOTO to that jump's target as
	 * the first instruction of the block that contains the call. Everything from that label up to
	 * the target is therefore bypassed on every execution.
	 */
	private byte[] transformdeobNetHandlerPlayServer(byte[] bytes) 
	{

        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.network.NetHandlerPlayServer");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            if (method.name.equals("processPlayer")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching processPlayer");

            	LabelNode lastlabel = null;
            	
            	// The increment sits at the end of the && chain, so it runs only for calls that
            	// already match by name and owner, and the patch fires on exactly the second such
            	// call.
            	int sleepingflags = 0;
            	
            	InsnList toInject = new InsnList();	
            	
            	// The bound stops one short of the final instruction, so the last node of the list
            	// is never examined as a candidate.
            	for (int i = 0; i < method.instructions.size() - 1; i++)
            	{
            		
            		AbstractInsnNode node = method.instructions.get(i);
            		
            		if (node instanceof LabelNode)
            		{            			
            			// Holds the most recent label seen, so the insertion point is the start of
            			// the block in which the matching call appears.
            			lastlabel = (LabelNode) node;
            		}
            		else if (node instanceof MethodInsnNode)
            		{
            			
            			MethodInsnNode methodNode = (MethodInsnNode) node;
            			
            			if(methodNode.name.equals("isPlayerSleeping") && methodNode.owner.equals("net/minecraft/entity/player/EntityPlayerMP") && ++sleepingflags == 2)
            			{
            				
            				// Walks forward from the call, advancing the shared index. The loop
            				// ends only at a jump instruction, so the method must contain one
            				// after the second call.
            				while(true)
            				{
            					
            					node = method.instructions.get(++i);
            					
            					if(node instanceof JumpInsnNode)
            					{
            					
	                                // For example, if the call is followed by IFEQ L12, then L12
	                                // is captured here and a GOTO L12 is built.
	                                LabelNode toGoTo = ((JumpInsnNode) node).label;
	
	                                toInject.add(new JumpInsnNode(Opcodes.GOTO, toGoTo));
	
	                                // insert(location, list) places the GOTO immediately after
	                                // lastlabel, ahead of the call and its condition, so those
	                                // instructions are never reached through that label.
	                                method.instructions.insert(lastlabel, toInject);
	                                
	                                break;
            					}
            				
            				}
            				
            				// Ends the outer scan after the single patch. Indices past the
            				// insertion point are shifted by one and would no longer line up with
            				// the earlier positions.
            				break;
            				
            			}
            		}
            		
            	}
            }
        }

        // The new GOTO changes the control flow, so frames and max values are recomputed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);

        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();

    }
	
	/**
	 * In damageEntity, finds the first EntityPlayer.setHealth call. Just before the label that
	 * starts its block, it inserts code that passes this and a float local to
	 * MainEventHandler.damageAfterArmor and stores the returned float back into the same slot. The
	 * damage value used further on is therefore the hook's result.
	 */
	private byte[] transformdeobEntityPlayer(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.entity.player.EntityPlayer");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            if (method.name.equals("damageEntity")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching damageEntity");
            	LabelNode lastlabel = null;
            	// Slot 2 is the fallback when no FSTORE appears before the setHealth call. In an
            	// instance method taking (reference, float), slot 2 holds the float parameter.
            	int lastvar = 2;
            	InsnList toInject = new InsnList();	
            	
            	for (int i = 0; i < method.instructions.size() - 1; i++)
            	{
            		AbstractInsnNode node = method.instructions.get(i);
            		if (node instanceof LabelNode)
            			lastlabel = (LabelNode) node;
            		else if (node instanceof VarInsnNode)
            		{
            			VarInsnNode varNode = (VarInsnNode) node;
            			// Tracks the slot of the latest FSTORE in list order, which is not
            			// necessarily execution order. For example, an FSTORE 2 followed later by
            			// FSTORE 4, both before setHealth, makes the hook read and write slot 4.
            			if (varNode.getOpcode() == Opcodes.FSTORE)
            				lastvar = varNode.var;
            		}
            		else if (node instanceof MethodInsnNode)
            		{
            			MethodInsnNode methodNode = (MethodInsnNode) node;
            			if (methodNode.name.equals("setHealth") && methodNode.owner.equals("net/minecraft/entity/player/EntityPlayer"))
            			{
            				// A fresh label opens the injected run, so the inserted code starts a
            				// block of its own.
            				toInject.add(new LabelNode());
                            toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                            toInject.add(new VarInsnNode(Opcodes.FLOAD, lastvar));
                            toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/MainEventHandler", "damageAfterArmor", "(Lnet/minecraft/entity/player/EntityPlayer;F)F", false));
                            toInject.add(new VarInsnNode(Opcodes.FSTORE, lastvar));
                            // Placing the list before lastlabel, rather than after it, means the
                            // adjustment runs before the block that calls setHealth begins. Any
                            // jump to that label bypasses it.
                            method.instructions.insertBefore(lastlabel,toInject);
                            // Only the first setHealth call in the method is handled.
                            break;
            			}
            		}
            			    				
            	}
            }
        }   
        // COMPUTE_FRAMES alone is passed, and in ASM this flag also implies computing max stack
        // and locals.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * Same prologue as transformdeobWorld, but the target is found by the short name a together
	 * with its descriptor, and the instance test, cast and hook descriptor all use yz.
	 */
	private byte[] transformobWorld(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.world.World");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            // The short name a is shared by many methods, so the descriptor narrows the match to
            // the one taking three reference arguments and returning boolean.
            if (method.name.equals("a") && method.desc.equals("(Lazt;Lawt;Lsa;)Z"))
            {
            	
            	MC3ASMCorePlugin.logger.debug("Patching handleMaterialAcceleration");
            	
            	InsnList toInject = new InsnList();
            	
            	LabelNode skip = new LabelNode(new Label()); //go back to old code
            	
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 3)); //load entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "yz")); //this is instanceof EntityPlayer
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;")); //get instance of pass class
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 3)); //load player entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "yz")); //cast it
            	toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lyz;)Z", false)); //check hasGravity
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new InsnNode(Opcodes.ICONST_0)); //put false on the stack
            	toInject.add(new InsnNode(Opcodes.IRETURN)); //return from method
            	toInject.add(skip);

            	method.instructions.insert(toInject);
            }
        }

        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);

        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * Same GOTO insertion as transformdeobNetHandlerPlayServer, but the call it counts is
	 * identified as bm with descriptor ()Z on owner mw. The outer method is still selected by the
	 * name processPlayer.
	 */
	private byte[] transformobNetHandlerPlayServer(byte[] bytes) 
	{

        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.network.NetHandlerPlayServer");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            if (method.name.equals("processPlayer")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching processPlayer");

            	LabelNode lastlabel = null;
            	
            	int sleepingflags = 0;
            	
            	InsnList toInject = new InsnList();	
            	
            	for (int i = 0; i < method.instructions.size() - 1; i++)
            	{
            		
            		AbstractInsnNode node = method.instructions.get(i);
            		
            		if (node instanceof LabelNode)
            		{            			
            			lastlabel = (LabelNode) node;
            		}
            		else if (node instanceof MethodInsnNode)
            		{
            			
            			MethodInsnNode methodNode = (MethodInsnNode) node;
            			
            			// The owner, name and descriptor must all match before the counter
            			// advances. The patch fires on the second such call.
            			if(methodNode.name.equals("bm") && methodNode.desc.equals("()Z") && methodNode.owner.equals("mw") && ++sleepingflags == 2)
            			{
            				
            				while(true)
            				{
            					
            					node = method.instructions.get(++i);
            					
            					if(node instanceof JumpInsnNode)
            					{
            					
	                                LabelNode toGoTo = ((JumpInsnNode) node).label;
	
	                                toInject.add(new JumpInsnNode(Opcodes.GOTO, toGoTo));
	
	                                method.instructions.insert(lastlabel, toInject);
	                                
	                                break;
            					}
            				
            				}
            				
            				break;
            				
            			}
            		}
            		
            	}
            }
        }

        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);

        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();

    }
	
	/**
	 * Same damage adjustment as transformdeobEntityPlayer, applied to the method d with descriptor
	 * (Lro;F)V. The setHealth counterpart is matched as g(F)V on owner yz, and the hook descriptor
	 * takes yz.
	 */
	private byte[] transformobEntityPlayer(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.player.EntityPlayer");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            if (method.name.equals("d") && method.desc.equals("(Lro;F)V")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching damageEntity");
            	LabelNode lastlabel = null;
            	// As in the full-name variant, slot 2 is the float parameter of the (Lro;F)V
            	// signature and is used when no FSTORE precedes the call.
            	int lastvar = 2;
            	InsnList toInject = new InsnList();	
            	
            	for (int i = 0; i < method.instructions.size() - 1; i++)
            	{
            		AbstractInsnNode node = method.instructions.get(i);
            		if (node instanceof LabelNode)
            			lastlabel = (LabelNode) node;
            		else if (node instanceof VarInsnNode)
            		{
            			VarInsnNode varNode = (VarInsnNode) node;
            			if (varNode.getOpcode() == Opcodes.FSTORE)
            				lastvar = varNode.var;
            		}
            		else if (node instanceof MethodInsnNode)
            		{
            			MethodInsnNode methodNode = (MethodInsnNode) node;
            			if (methodNode.name.equals("g") && methodNode.desc.equals("(F)V") && methodNode.owner.equals("yz"))
            			{
            				toInject.add(new LabelNode());
                            toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                            toInject.add(new VarInsnNode(Opcodes.FLOAD, lastvar));
                            toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/MainEventHandler", "damageAfterArmor", "(Lyz;F)F", false));
                            toInject.add(new VarInsnNode(Opcodes.FSTORE, lastvar));
                            method.instructions.insertBefore(lastlabel,toInject);
                            break;
            			}
            		}
            			    				
            	}
            }
        }   
        // With flags 0, the writer neither computes frames nor max stack and locals, and it writes
        // the values held in the ClassNode as read.
        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	/**
	 * Handles three methods. damageEntity_CB gets the same damageAfterArmor adjustment keyed on
	 * g(F)V owned by sv. In e(FF)V the first call to sv.P()Z is redirected to
	 * MC3MethodBypass.handleLavaMovement. In e()V every sv.P()Z call becomes handleLavaMovement2
	 * and every sv.M()Z call becomes MC3MethodBypass.isInWater.
	 */
	private byte[] transformobEntityLivingBase(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.EntityLivingBase");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            // This target is matched by its full name, not by a short name and descriptor.
            if (method.name.equals("damageEntity_CB")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching damageEntity_CB");
            	LabelNode lastlabel = null;
            	// Fallback float slot used when no FSTORE appears before the g(F)V call.
            	int lastvar = 2;
            	InsnList toInject = new InsnList();	
            	
            	for (int i = 0; i < method.instructions.size() - 1; i++)
            	{
            		AbstractInsnNode node = method.instructions.get(i);
            		if (node instanceof LabelNode)
            			lastlabel = (LabelNode) node;
            		else if (node instanceof VarInsnNode)
            		{
            			VarInsnNode varNode = (VarInsnNode) node;
            			if (varNode.getOpcode() == Opcodes.FSTORE)
            				lastvar = varNode.var;
            		}
            		else if (node instanceof MethodInsnNode)
            		{
            			MethodInsnNode methodNode = (MethodInsnNode) node;
            			if (methodNode.name.equals("g") && methodNode.desc.equals("(F)V") && methodNode.owner.equals("sv"))
            			{
            				toInject.add(new LabelNode());
                            toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                            toInject.add(new VarInsnNode(Opcodes.FLOAD, lastvar));
                            toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/MainEventHandler", "damageAfterArmor", "(Lsv;F)F", false));
                            toInject.add(new VarInsnNode(Opcodes.FSTORE, lastvar));
                            method.instructions.insertBefore(lastlabel,toInject);
                            break;
            			}
            		}
            			    				
            	}
            }
            else if (method.name.equals("e") && method.desc.equals("(FF)V"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching moveEntityWithHeading");
                
                // Caching the size is sound here, because this loop only edits nodes in place and
                // never changes the instruction count.
                int size = method.instructions.size();
                
                for (int i = 0; i < size; i++)
                {
                
                	AbstractInsnNode node = method.instructions.get(i);
                	
                    if (node instanceof MethodInsnNode)
                    {
                    
                    	MethodInsnNode mNode = (MethodInsnNode) node;
                    	
                        if (mNode.owner.equals("sv") && mNode.name.equals("P") && mNode.desc.equals("()Z"))
                        {
                            
                        	// Turning a virtual call into a static one leaves the receiver on the
                        	// stack as the sole argument, which is why ()Z becomes (Lsv;)Z. The
                        	// stack shape is unchanged, so no max value shifts.
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "handleLavaMovement";
                            mNode.desc = "(Lsv;)Z";
                            // Only the first P call in this method is redirected, and any later
                            // ones keep their original target.
                            break;
                        
                        }
                    
                    }
                }
            	
            }
            else if (method.name.equals("e") && method.desc.equals("()V"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching onLivingUpdate");
                
                // No instructions are added in this branch, so the cached size stays accurate.
                int size = method.instructions.size();
                
                for (int i = 0; i < size; i++)
                {
                
                	AbstractInsnNode node = method.instructions.get(i);
                	
                    if (node instanceof MethodInsnNode)
                    {
                    
                    	MethodInsnNode mNode = (MethodInsnNode) node;
                    	
                        // There is no break in this branch, so every P and M call on sv in the
                        // method is rewritten, not just the first.
                        if (mNode.owner.equals("sv") && mNode.name.equals("P") && mNode.desc.equals("()Z"))
                        {
                            
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "handleLavaMovement2";
                            mNode.desc = "(Lsv;)Z";
                        
                        }
                        else if (mNode.owner.equals("sv") && mNode.name.equals("M") && mNode.desc.equals("()Z"))
                        {
                            
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "isInWater";
                            mNode.desc = "(Lsv;)Z";
                        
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
	 * In checkThermalStatus, the first FSTORE to slot 7 is wrapped so the stored float first
	 * passes through Util.addArmorThermals together with local 1. Separately, at the fourth ALOAD
	 * of slot 3 it finds the next label and inserts a test before that load. When local 7 is
	 * positive, execution jumps to that label.
	 */
	private byte[] transformGCPlayerHandler(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        // wrapStore and count are declared outside the method loop. They therefore carry over
        // between methods named checkThermalStatus, and only the first FSTORE to slot 7 across all
        // of them is wrapped.
        boolean wrapStore = true;
        int count = 0;
        
        while(methods.hasNext()) 
        {
            MethodNode method = methods.next();
            if (method.name.equals("checkThermalStatus")) 
            {

            	MC3ASMCorePlugin.logger.debug("Patching checkThermalStatus");
            	
            	int size = method.instructions.size();
            	
            	for (int i = 0; i < size; i++)
            	{
            		
            		AbstractInsnNode node = method.instructions.get(i);
            		
            		if (node instanceof VarInsnNode)
            		{
            			
            			VarInsnNode vNode = (VarInsnNode) node;
            			
            			// Once wrapStore is cleared, later FSTOREs to slot 7 are left alone, and
            			// this FSTORE check takes precedence over the ALOAD 3 branch below.
            			if (wrapStore && vNode.getOpcode() == Opcodes.FSTORE && vNode.var == 7)
            			{
            				
            				InsnList toInject = new InsnList();
            				
            				// The float about to be stored is already on the stack. Pushing local
            				// 1 gives (float, player), which matches the (F, EntityPlayerMP)F
            				// hook, and the original FSTORE 7 then consumes the returned float.
            				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                			toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "cylatec/utils/Util", "addArmorThermals", "(FLnet/minecraft/entity/player/EntityPlayerMP;)F", false));
                			
                			method.instructions.insertBefore(vNode, toInject);	
                			
                			// Two nodes now sit before the FSTORE, moving it from index i to i +
                			// 2, so i is advanced to stay on it and size grows so the bound still
                			// reaches the end. For example, an FSTORE at index 40 moves to 42, i
                			// becomes 42 and the next iteration reads 43.
                			i += 2;
                			size += 2;
                			
                			wrapStore = false;
            				
            			}
            			else if (vNode.getOpcode() == Opcodes.ALOAD && vNode.var == 3)
            			{
            				
            				// Counts only loads of slot 3. The patch below is tied to exactly the
            				// fourth occurrence.
            				count++;
            				
            				if(count == 4)
            				{
            				
	            				// Starts at the current ALOAD 3 itself and steps forward to the
	            				// first LabelNode after it. The index is incremented right after
	            				// each fetch, so it ends one past the label.
	            				while(i < size)
		            			{
		            				
		            				node = method.instructions.get(i);
		            				
		            				i++;
		            				
		            				if (node instanceof LabelNode)
		                			{
		                				
		                				LabelNode lNode = (LabelNode) node;
		                				
		                				InsnList toInject = new InsnList();
		                				
		                				// FCMPL pushes 1 when local 7 is greater than 0.0f, 0 when
		                				// it is equal and -1 when it is less or NaN. IFGT
		                				// therefore jumps only for a strictly positive value. For
		                				// example, 2.5f yields 1 and jumps, while 0.0f yields 0
		                				// and falls through into the original load.
		                				toInject.add(new VarInsnNode(Opcodes.FLOAD, 7));
		                				toInject.add(new InsnNode(Opcodes.FCONST_0));
		                				toInject.add(new InsnNode(Opcodes.FCMPL));
		                				toInject.add(new JumpInsnNode(Opcodes.IFGT, lNode));
		                				
		                				// The test is placed before the ALOAD 3, not before the
		                				// label, so a positive local 7 skips that load and
		                				// everything up to the label.
		                				method.instructions.insertBefore(vNode, toInject);
		                				
		                				// Accounts for the four nodes just inserted ahead of the
		                				// current position.
		                				i += 4;
		                				
		                				break;
		                				
		                			}
		            				
		            			}
	            				
	            				// Ends this method's scan after the fourth load is handled, so
	            				// nothing after that point is examined here.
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
	 * Prepends the same hasGravity guard as the World patch to getAquaAffinityModifier. It returns
	 * false early when slot 0 is an EntityPlayer for which hasGravity is true, and otherwise runs
	 * the original body.
	 */
	private byte[] transformdeobEnchantmentHelper(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.enchantment.EnchantmentHelper");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            if (method.name.equals("getAquaAffinityModifier"))
            {

            	MC3ASMCorePlugin.logger.debug("Patching getAquaAffinityModifier");

            	InsnList toInject = new InsnList();

            	LabelNode skip = new LabelNode(new Label());

            	// Slot 0 is read as the entity, which holds when the method is static and takes
            	// the entity as its first parameter, with no this in slot 0.
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 0)); //load entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "net/minecraft/entity/player/EntityPlayer")); //this is instanceof EntityPlayer
            	              	
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;")); //get instance of pass class
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 0)); //load player entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "net/minecraft/entity/player/EntityPlayer")); //cast it
            	toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false)); //check hasGravity
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new InsnNode(Opcodes.ICONST_0)); //put false on the stack
            	toInject.add(new InsnNode(Opcodes.IRETURN)); //return from method
            	toInject.add(skip);
            	
            	// The guard goes in front of the original first instruction, so the method's own
            	// logic runs only when the guard does not return.
            	method.instructions.insert(toInject);
            	
            }
        }

        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * Short-name counterpart of transformdeobEnchantmentHelper. It targets j with descriptor
	 * (Lsv;)Z and tests, casts and passes the slot 0 argument as yz.
	 */
	private byte[] transformobEnchantmentHelper(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.enchantment.EnchantmentHelper");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            if (method.name.equals("j") && method.desc.equals("(Lsv;)Z"))
            {

            	MC3ASMCorePlugin.logger.debug("Patching getAquaAffinityModifier");

            	InsnList toInject = new InsnList();

            	LabelNode skip = new LabelNode(new Label());

            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 0)); //load entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "yz")); //this is instanceof EntityPlayer
            	              	
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;")); //get instance of pass class
            	toInject.add(new VarInsnNode(Opcodes.ALOAD, 0)); //load player entity onto stack
            	toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "yz")); //cast it
            	toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lyz;)Z", false)); //check hasGravity
            	toInject.add(new JumpInsnNode(Opcodes.IFEQ, skip));
            	toInject.add(new InsnNode(Opcodes.ICONST_0)); //put false on the stack
            	toInject.add(new InsnNode(Opcodes.IRETURN)); //return from method
            	toInject.add(skip);
            	
            	method.instructions.insert(toInject);
            	
            }
        }

        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS|ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * In moveEntityWithHeading, the first EntityLivingBase.handleLavaMovement call is turned into
	 * a static call on MC3MethodBypass. In onLivingUpdate, every handleLavaMovement call is sent
	 * to handleLavaMovement2 and every isInWater call to MC3MethodBypass.isInWater. Calls are
	 * matched by owner and name only, not by descriptor.
	 */
	private byte[] transformdeobEntityLivingBase(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.entity.EntityLivingBase");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();
        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            if (method.name.equals("moveEntityWithHeading"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching moveEntityWithHeading");
                int size = method.instructions.size();
                for (int i = 0; i < size; i++)
                {
                	AbstractInsnNode node = method.instructions.get(i);
                    if (node instanceof MethodInsnNode)
                    {
                    	MethodInsnNode mNode = (MethodInsnNode) node;
                        // Calls to the same name on a subclass owner are not matched, because the
                        // owner must equal EntityLivingBase exactly.
                        if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("handleLavaMovement"))
                        {
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            // The name is left as it is, so the static target is
                            // MC3MethodBypass.handleLavaMovement, taking the former receiver as
                            // its only argument.
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                            break;
                        }
                    }
                }
            	
            }
            else if (method.name.equals("onLivingUpdate"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching onLivingUpdate");
                
                int size = method.instructions.size();
                
                for (int i = 0; i < size; i++)
                {
                
                	AbstractInsnNode node = method.instructions.get(i);
                	
                    if (node instanceof MethodInsnNode)
                    {
                    
                    	MethodInsnNode mNode = (MethodInsnNode) node;
                    	
                        if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("handleLavaMovement"))
                        {
                            
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "handleLavaMovement2";
                            // Unlike the moveEntityWithHeading branch, this one renames the
                            // target, so the two methods reach different static hooks.
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                        
                        }
                        else if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("isInWater"))
                        {
                            
                        	mNode.setOpcode(Opcodes.INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            // Only the owner, opcode and descriptor change, so the static target
                            // keeps the name isInWater.
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                        
                        }
                    
                    }
                }
            	
            }
        }
        // Only call targets were rewritten in this transformer and the stack shape did not change,
        // so the stored max values are written as read.
        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
	
	/**
	 * In onEntityCollidedWithBlock, under either of its two names, this remembers the target of
	 * the latest IF_ACMPNE. Before the first ALOAD of slot 5 it inserts a branch: when local 5 is
	 * an EntityPlayer and MC3CommandPass.instance.hasVaria is true for it, control jumps to that
	 * remembered target. Otherwise it continues into the original load.
	 */
	private byte[] transformLiquidsPlusBlock(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("patching com.liquids.Blocks.BlockLiquid");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();
        
        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            if (method.name.equals("onEntityCollidedWithBlock") || method.name.equals("func_149670_a"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching onEntityCollidedWithBlock");
                
                int size = method.instructions.size();
                LabelNode lNode = null;
                
                for (int i = 0; i < size; i++)
                {
                
                	AbstractInsnNode node = method.instructions.get(i);
                	
                	// Each IF_ACMPNE overwrites lNode, so the label used is the one from the last
                	// such jump before the first ALOAD 5.
                	if(node instanceof JumpInsnNode && node.getOpcode() == Opcodes.IF_ACMPNE)
                	{
                		
                		JumpInsnNode jNode = (JumpInsnNode) node;
                		
                		lNode = jNode.label;
                		
                	}
                	else if (node instanceof VarInsnNode && node.getOpcode() == Opcodes.ALOAD)
                	{
                		
                		VarInsnNode vNode = (VarInsnNode) node;
                		
                		// Only the first load of slot 5 triggers the patch, because of the break
                		// below.
                		if(vNode.var == 5)
                		{
                			
                			InsnList toInject = new InsnList();
                			
                			toInject.add(new VarInsnNode(Opcodes.ALOAD, 5));
                        	toInject.add(new TypeInsnNode(Opcodes.INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
                        	LabelNode afterCheck = new LabelNode();
                        	toInject.add(new JumpInsnNode(Opcodes.IFEQ, afterCheck));
                        	toInject.add(new FieldInsnNode(Opcodes.GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;")); //get instance of pass class
                        	toInject.add(new VarInsnNode(Opcodes.ALOAD, 5));
                        	toInject.add(new TypeInsnNode(Opcodes.CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
                        	toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasVaria", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
                        	// A nonzero hasVaria result takes the jump and bypasses the original
                        	// code between here and the IF_ACMPNE target.
                        	toInject.add(new JumpInsnNode(Opcodes.IFNE, lNode));
                        	// afterCheck sits at the end of the injected list. A non-player, or a
                        	// player for whom hasVaria is false, lands directly on the original
                        	// ALOAD 5.
                        	toInject.add(afterCheck);
                			
                			// Inserting before the matched node keeps the original load on the
                			// fall-through path.
                			method.instructions.insertBefore(node, toInject);
                			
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
	 * In attackEntityFrom, this finds an INSTANCEOF EntityDamageSourceIndirect that is immediately
	 * followed by IFEQ. Right after that IFEQ it inserts a check that jumps to the same target
	 * when the damage source's damageType equals "mc3.beam". A beam source that is an instance of
	 * that class therefore takes the same path as a source that is not.
	 */
	private byte[] transformdeobEntityEnderman(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.entity.monster.EntityEnderman");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            if (method.name.equals("attackEntityFrom"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching deobfuscated attackEntityFrom");
                
                int size = method.instructions.size();
                
                for (int i = 0; i < size; i++)
                {
                	
                	AbstractInsnNode node = method.instructions.get(i);
                	
                	if (node instanceof TypeInsnNode && node.getOpcode() == Opcodes.INSTANCEOF)
                	{
                	
                		TypeInsnNode tNode = (TypeInsnNode) node;
                		
                		if(tNode.desc.equals("net/minecraft/util/EntityDamageSourceIndirect"))
                		{
                			                		
                			// Advancing i here also advances the loop, so when the next node is
                			// not an IFEQ, scanning continues after it.
                			node = method.instructions.get(++i);
                			
                			if(node instanceof JumpInsnNode && node.getOpcode() == Opcodes.IFEQ)
                			{
                				
                				LabelNode target = ((JumpInsnNode) node).label;
                				
                				InsnList toInject = new InsnList();
                				
                				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                				// Slot 1 is the method's first parameter, the damage source, read
                				// through DamageSource.damageType.
                				toInject.add(new FieldInsnNode(Opcodes.GETFIELD,"net/minecraft/util/DamageSource","damageType","Ljava/lang/String;"));
                				toInject.add(new LdcInsnNode("mc3.beam"));
                				// The field value is the receiver of equals and the literal is its
                				// argument, so the field must be non-null whenever this path runs.
                				toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/String", "equals", "(Ljava/lang/Object;)Z", false));
                				toInject.add(new JumpInsnNode(Opcodes.IFNE, target));
                				
                				// Inserting after the IFEQ means the check runs only on its
                				// fall-through, which is when the source is an instance of the
                				// indirect class.
                				method.instructions.insert(node, toInject);
                				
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
	 * Short-name counterpart of transformdeobEntityEnderman. It targets a with descriptor
	 * (Lro;F)Z, matches INSTANCEOF rq followed by IFEQ, and reads field o of ro before comparing
	 * it with "mc3.beam".
	 */
	private byte[] transformobEntityEnderman(byte[] bytes) 
	{
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.monster.EntityEnderman");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while(methods.hasNext())
        {
            MethodNode method = methods.next();
            // The descriptor is needed because many methods share the short name a, and this one
            // is the variant taking a reference and a float and returning boolean.
            if (method.name.equals("a") && method.desc.equals("(Lro;F)Z"))
            {
            	
                MC3ASMCorePlugin.logger.debug("Patching obfuscated attackEntityFrom");
                
                int size = method.instructions.size();
                
                for (int i = 0; i < size; i++)
                {
                	
                	AbstractInsnNode node = method.instructions.get(i);
                	
                	if (node instanceof TypeInsnNode && node.getOpcode() == Opcodes.INSTANCEOF)
                	{
                	
                		TypeInsnNode tNode = (TypeInsnNode) node;
                		
                		if(tNode.desc.equals("rq"))
                		{
                			                		
                			// As in the full-name variant, the only case handled is the node
                			// immediately after the type test being an IFEQ.
                			node = method.instructions.get(++i);
                			
                			if(node instanceof JumpInsnNode && node.getOpcode() == Opcodes.IFEQ)
                			{
                				
                				LabelNode target = ((JumpInsnNode) node).label;
                				
                				InsnList toInject = new InsnList();
                				
                				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                				toInject.add(new FieldInsnNode(Opcodes.GETFIELD,"ro","o","Ljava/lang/String;"));
                				toInject.add(new LdcInsnNode("mc3.beam"));
                				toInject.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/String", "equals", "(Ljava/lang/Object;)Z", false));
                				toInject.add(new JumpInsnNode(Opcodes.IFNE, target));
                				
                				// Placed right after the IFEQ, so a matching beam source is
                				// redirected to the same target the type test uses when it fails.
                				method.instructions.insert(node, toInject);
                				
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
	
}
