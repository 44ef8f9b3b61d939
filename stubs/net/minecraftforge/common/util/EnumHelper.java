// Stand-in for Forge's EnumHelper (the mod loader), not Forge's code. It adds a constant to an
// enum at run time: a new instance gets its name, the next ordinal and the given values in the
// enum's own fields (in the order they are declared), and is appended to the enum's values.
package net.minecraftforge.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemArmor.ArmorMaterial;

/**
 * Appends a constant to an enum by building it through sun.misc.Unsafe, putting a longer values
 * array in place and clearing Class's cached constants.
 */
public class EnumHelper
{
	public static ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
	{
		return addEnum(ArmorMaterial.class, name, new Class<?>[] {int.class, int[].class, int.class}, new Object[] {durability, reductionAmounts, enchantability});
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues)
	{
		try
		{
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
			Method fieldOffset = unsafeClass.getMethod("objectFieldOffset", Field.class);
			Method putObject = unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
			Method putInt = unsafeClass.getMethod("putInt", Object.class, long.class, int.class);
			T[] old = enumType.getEnumConstants();
			// allocateInstance runs no constructor, so only the fields written below are set, and
			// paramTypes only decides between int and object writes. Forge's EnumHelper instead
			// calls the constructor that matches paramTypes.
			T value = (T) allocate.invoke(unsafe, enumType);
			putObject.invoke(unsafe, value, fieldOffset.invoke(unsafe, Enum.class.getDeclaredField("name")), enumName);
			putInt.invoke(unsafe, value, fieldOffset.invoke(unsafe, Enum.class.getDeclaredField("ordinal")), old.length);
			List<Field> own = new ArrayList<Field>();
			for (Field field : enumType.getDeclaredFields())
			{
				if (!Modifier.isStatic(field.getModifiers())) own.add(field);
			}
			for (int i = 0; i < paramValues.length && i < own.size(); i++)
			{
				Object offset = fieldOffset.invoke(unsafe, own.get(i));
				if (paramTypes[i] == int.class) putInt.invoke(unsafe, value, offset, paramValues[i]);
				else putObject.invoke(unsafe, value, offset, paramValues[i]);
			}
			T[] values = (T[]) Array.newInstance(enumType, old.length + 1);
			System.arraycopy(old, 0, values, 0, old.length);
			values[old.length] = value;
			Field valuesField = enumType.getDeclaredField("$VALUES");
			Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, valuesField);
			putObject.invoke(unsafe, base, unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, valuesField), values);
			for (String cache : new String[] {"enumConstants", "enumConstantDirectory"})
			{
				putObject.invoke(unsafe, enumType, fieldOffset.invoke(unsafe, Class.class.getDeclaredField(cache)), null);
			}
			return value;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not add " + enumName + " to " + enumType.getName(), e);
		}
	}
}
