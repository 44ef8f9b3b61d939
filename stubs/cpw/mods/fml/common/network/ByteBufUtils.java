// Stand-in for FML's ByteBufUtils (the mod loader), not FML itself. Var-ints are 7 bits a byte,
// low groups first, the high bit saying another byte follows; strings are UTF-8 behind a var-int
// length; a tag is the game's NBT bytes behind an int length (-1 for none).
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/**
	 * FML checks the byte count before writing; here the throw comes after the low bytes are
	 * already in the buffer.
	 */
	public static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		int written = 0;
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 127 | 128);
			toWrite >>>= 7;
			written++;
		}
		if (written >= maxSize) throw new IllegalArgumentException("Integer is too big for " + maxSize + " bytes");
		to.writeByte(toWrite);
	}

	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		int value = 0;
		int count = 0;
		byte b;
		do
		{
			if (count >= maxSize) throw new IllegalArgumentException("Var-int longer than " + maxSize + " bytes");
			b = buf.readByte();
			value |= (b & 127) << count * 7;
			count++;
		}
		while ((b & 128) != 0);
		return value;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length, 2);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int length = readVarInt(from, 2);
		String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + length);
		return string;
	}

	/**
	 * FML writes the tag gzip-compressed behind a short length; this stub's bytes suit its own
	 * readTag, not FML's.
	 */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeInt(-1);
			return;
		}
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CompressedStreamTools.func_74800_a(tag, new DataOutputStream(bytes));
			to.writeInt(bytes.size());
			to.writeBytes(bytes.toByteArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		int length = from.readInt();
		if (length < 0) return null;
		byte[] bytes = new byte[length];
		from.readBytes(bytes);
		try
		{
			return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes)));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
