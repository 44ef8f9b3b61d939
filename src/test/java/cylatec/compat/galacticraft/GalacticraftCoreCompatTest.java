package cylatec.compat.galacticraft;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import cylatec.asm.MC3ASMClient;
import cylatec.init.MC3Items;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import standin.Host;

/** Galacticraft's classes as the patches change them: overlay and sound check skipped for the suited client player (Varia's thermal protection: MC3ASMCommonTest). */
public class GalacticraftCoreCompatTest implements Opcodes
{
	@BeforeClass
	public static void start()
	{
		Host.startClient(new File("target/run/GalacticraftCoreCompatTest"));
		Host.login("Steve");
	}

	/** A Galacticraft class with a static void method that counts its runs, as patched. */
	private static Method patched(final String name, String method) throws Exception
	{
		String owner = name.replace('.', '/');
		// Flag 0 means ASM computes neither frames nor max sizes, so `visitMaxs` has to give them
		// by hand.
		ClassWriter cw = new ClassWriter(0);
		cw.visit(V1_6, ACC_PUBLIC, owner, null, "java/lang/Object", null);
		cw.visitField(ACC_PUBLIC | ACC_STATIC, "runs", "I", null, null);
		MethodVisitor mv = cw.visitMethod(ACC_PUBLIC | ACC_STATIC, method, "()V", null, null);
		mv.visitFieldInsn(GETSTATIC, owner, "runs", "I");
		mv.visitInsn(ICONST_1);
		mv.visitInsn(IADD);
		mv.visitFieldInsn(PUTSTATIC, owner, "runs", "I");
		mv.visitInsn(RETURN);
		// The stack holds at most 2 values, the loaded counter and the constant 1, and a static
		// method with no parameters needs no locals.
		mv.visitMaxs(2, 0);
		// The name is passed as both the raw and the transformed name, so the transformer matches
		// it as the class itself.
		final byte[] out = new MC3ASMClient().transform(name, name, cw.toByteArray());
		Class<?> cls = new ClassLoader(GalacticraftCoreCompatTest.class.getClassLoader())
		{
			// The class is defined while the loader is being built, so `loadClass` finds it
			// already loaded and returns the patched bytes instead of asking the parent loader.
			Class<?> defined = defineClass(name, out, 0, out.length);
		}.loadClass(name);
		return cls.getMethod(method);
	}

	private static int runs(Method method) throws Exception
	{
		// The value returned is the total number of runs so far, not the runs of this one call.
		method.invoke(null);
		return method.getDeclaringClass().getField("runs").getInt(null);
	}

	private static void suit(EntityPlayer player, Item... pieces)
	{
		// Slots 1 to 4 take the pieces from boots to helmet, and a null piece empties its slot.
		for (int i = 0; i < 4; i++) player.func_70062_b(i + 1, pieces[i] == null ? null : new ItemStack(pieces[i]));
	}

	@Test
	public void overlayAndSoundCheckAreSkippedForTheSuitedClientPlayer() throws Exception
	{
		Method overlay = patched("micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenWarning", "renderOxygenWarningOverlay");
		Method sound = patched("micdoodle8.mods.galacticraft.core.event.EventHandlerGC", "onSoundPlayed");
		EntityPlayer self = Minecraft.func_71410_x().field_71439_g;
		suit(self, null, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		// Without boots the suit is incomplete, so both bodies run and each counter reaches 1.
		assertEquals(1, runs(overlay));
		assertEquals(1, runs(sound));
		suit(self, MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		// With the full suit, both counters stay at 1, showing that both bodies were skipped.
		assertEquals(1, runs(overlay));
		assertEquals(1, runs(sound));
	}
}
