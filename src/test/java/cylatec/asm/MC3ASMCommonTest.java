package cylatec.asm;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class MC3ASMCommonTest implements Opcodes
{
	private static final String LIVING = "net/minecraft/entity/EntityLivingBase";

	/** A class shaped like the game's EntityLivingBase, whose update methods ask for lava and water. */
	private static byte[] livingBase()
	{
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		cw.visit(V1_6, ACC_PUBLIC | ACC_ABSTRACT, LIVING, null, "java/lang/Object", null);
		for (String name : new String[] {"handleLavaMovement", "isInWater"})
		{
			cw.visitMethod(ACC_PUBLIC | ACC_ABSTRACT, name, "()Z", null, null).visitEnd();
		}
		String[][] bodies = {{"moveEntityWithHeading", "(FF)V", "handleLavaMovement"},
				{"onLivingUpdate", "()V", "handleLavaMovement", "isInWater"}};
		for (String[] body : bodies)
		{
			org.objectweb.asm.MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, body[0], body[1], null, null);
			mv.visitCode();
			for (int i = 2; i < body.length; i++)
			{
				mv.visitVarInsn(ALOAD, 0);
				mv.visitMethodInsn(INVOKEVIRTUAL, LIVING, body[i], "()Z", false);
				mv.visitInsn(POP);
			}
			mv.visitInsn(RETURN);
			mv.visitMaxs(0, 0);
			mv.visitEnd();
		}
		cw.visitEnd();
		return cw.toByteArray();
	}

	private static List<String> calls(byte[] bytes, String method)
	{
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		List<String> calls = new ArrayList<String>();
		for (MethodNode m : node.methods)
		{
			if (!m.name.equals(method)) continue;
			for (AbstractInsnNode insn : m.instructions.toArray())
			{
				if (insn instanceof MethodInsnNode)
				{
					MethodInsnNode call = (MethodInsnNode) insn;
					calls.add(call.getOpcode() + " " + call.owner + "." + call.name + call.desc);
				}
			}
		}
		return calls;
	}

	@Test
	public void lavaAndWaterChecksGoThroughTheBypass()
	{
		byte[] out = new MC3ASMCommon().transform("net.minecraft.entity.EntityLivingBase", "net.minecraft.entity.EntityLivingBase", livingBase());
		String bypass = INVOKESTATIC + " cylatec/MC3MethodBypass.";
		String arg = "(L" + LIVING + ";)Z";
		assertEquals(java.util.Arrays.asList(bypass + "handleLavaMovement" + arg), calls(out, "moveEntityWithHeading"));
		assertEquals(java.util.Arrays.asList(bypass + "handleLavaMovement2" + arg, bypass + "isInWater" + arg), calls(out, "onLivingUpdate"));
	}
}
