// Stand-in for Forge's IExtendedEntityProperties (the mod loader), not Forge's code. Entity keeps
// these by name, calls init when one is registered, and saves/loads them inside its own NBT.
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public interface IExtendedEntityProperties
{
	void saveNBTData(NBTTagCompound compound);

	void loadNBTData(NBTTagCompound compound);

	void init(Entity entity, World world);
}
