package cylatec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-entity state stored under the key "MC3" and persisted through NBT.
 */
public class MC3Data implements IExtendedEntityProperties {
	
	/** Remaining ticks this entity stays frozen */
	public int frozen = 0;
	
	public byte darkRes;
	
	/** A reference to the entity this data is attached to */
	private final EntityLivingBase entity;
	
	public static final String EXT_PROP_NAME = "MC3";
	
	public MC3Data(EntityLivingBase entity) {
		this.entity = entity;
	}
	
	/** Registers this extended properties to the entity */
	public static final void register(EntityLivingBase entity) {
		entity.registerExtendedProperties(MC3Data.EXT_PROP_NAME, new MC3Data(entity));
	}
	
	/** Helper method to access the extended properties for this entity */
	public static final MC3Data get(EntityLivingBase entity) {
		// MC3DataPlayer registers under the same key, so for a player this returns that subclass.
		return (MC3Data)entity.getExtendedProperties(EXT_PROP_NAME);
	}
	
	/** Writes the data of this extended properties to NBT */
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound tag = new NBTTagCompound();
		writeToTag(tag);
		compound.func_74782_a(EXT_PROP_NAME, tag);
	}
	
	/** Loads the data of this extended properties from NBT */
	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		NBTTagCompound tag = compound.func_74775_l(EXT_PROP_NAME);
		// Guarded so readFromTag always receives a compound. Missing keys then read as 0.
		if (tag == null) tag = new NBTTagCompound();
		readFromTag(tag);
	}
	
	public void readFromTag(NBTTagCompound tag)
	{
		frozen = tag.func_74762_e("frozen");
		darkRes = tag.func_74771_c("darkRes");
	}
	
	public void writeToTag(NBTTagCompound tag)
	{
		tag.func_74768_a("frozen", frozen);
		tag.func_74774_a("darkRes", darkRes);
	}
	
	@Override
	public void init(Entity entity, World world) {}
	
	public void onDeath()
	{
		// Only the transient state is cleared on death.
		frozen = 0;
		darkRes = 0;
	}
}
