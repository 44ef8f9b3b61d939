// Stand-in for the game's CompressedStreamTools (Minecraft), not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools
{
	/** read: a named root compound as written by {@link #func_74800_a} */
	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.readBody(in);
		return tag;
	}

	/** write */
	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		tag.write(out);
	}
}
