package cylatec.dimensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cylatec.CommonProxy;
import cylatec.MC3Data;
import cylatec.Main;
import cylatec.api.MC3CommandPass;
import cylatec.api.entity.IEntityNether;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class DimensionHandler {
	
	private static final Map<Integer, Float> darkdims = new HashMap();//Map of Dark Dimensions and how much damage they deal every tick
	private static final Map<Integer, Float> lightdims = new HashMap();//Map of Light Dimensions; only the keys are used
	private static final Map<Integer, Float> heatdims = new HashMap();//Map of Heat Dimensions and how much damage they deal every tick
	private static final Map<Class<? extends Entity>, Class<? extends Entity>> lightToDark = new HashMap();//Map of mobs that convert in a Light Dimension and the Dark counterpart
	
	/**
	 * Adds an Dimension ID and its Damage to the DamageMap. This leads to every entity that is in this dimension taking a certain amount of damage per tick. To prevent this use MC3Data#darkRes.
	 * 
	 * @param dimID The Dimension ID
	 * @param darkness The Damage every entity takes in this dimension
	 */
	public static void registerDarkDim(int dimID, float darkness) {
		darkdims.put(dimID, darkness);
	}
	
	/**
	 * Adds an Dimension ID to the LightMap. Mobs registered with registerDarkMob that are in this dimension occasionally convert to their dark counterpart.
	 * 
	 * @param dimID The Dimension ID
	 * @param light Stored but not used
	 */
	public static void registerLightDim(int dimID, float light) {
		lightdims.put(dimID, light);
	}

	/**
	 * Adds an Dimension ID and its Damage to the HeatMap. This leads to every entity that is in this dimension taking a certain amount of damage per tick.
	 * 
	 * @param dimID The Dimension ID
	 * @param heat	The Damage every entity takes in this dimension
	 */
	public static void registerHeatDim(int dimID, float heat) {
		heatdims.put(dimID, heat);
	}
	
	/**
	 * Registers the matching dark aether mob for a light aether mob.
	 * @param lightMob A class of the light aether mob
	 * @param darkMob A class of the dark aether mob the light mob is converted to in a light dimension
	 */
	public static void registerDarkMob(Class<? extends Entity> lightMob, Class<? extends Entity> darkMob) {
		lightToDark.put(lightMob, darkMob);
	}

	/**
	 * Damages an entity for being in a dark, nether, light world
	 * 
	 * @param entity the entity to damage
	 */
	public static void damageEntity(EntityLivingBase entity) {
		int dimID = entity.field_71093_bK;
		
		// Dark damage is skipped when the entity has any darkRes, is listed as a dark aether mob,
		// or is not in a registered dark dimension.
		if (MC3Data.get(entity).darkRes <= 0 && !CommonProxy.darkaethermobs.contains(MC3EntityHelper.getEntityString(entity)) && darkdims.containsKey(dimID)) {
			float dmg = darkdims.get(dimID);
			
	        // A player with hasDark takes 20% of the damage, e.g. 5.0 becomes 1.0. With hasLight
	        // as well, the damage is zero and no hit is dealt.
	        if (entity instanceof EntityPlayer && MC3CommandPass.instance.hasDark((EntityPlayer)entity)) {
	        	if(entity instanceof EntityPlayer && MC3CommandPass.instance.hasLight((EntityPlayer)entity))
	        		dmg = 0;
	        	else
	        		dmg *= 0.20F;
	        }
			
	        if (dmg > 0)
	        	entity.func_70097_a(MC3DamageSources.darkdamage, dmg);
		}
        
		// This is the reverse of the dark check. darkRes shields other entities, but for a listed
		// dark aether mob it brings a Float.MAX_VALUE light hit.
		if (CommonProxy.darkaethermobs.contains(MC3EntityHelper.getEntityString(entity)) && MC3Data.get(entity).darkRes > 0)
			entity.func_70097_a(MC3DamageSources.lightdamage, Float.MAX_VALUE);
		
		// Heat damage needs netherDamage on, no IEntityNether opt-out, no nether-mob listing and a
		// heat dimension. Entities where func_70045_F is true and players with varia are spared.
		if (CommonProxy.netherDamage && (!(entity instanceof IEntityNether) || ((IEntityNether)entity).takeDamageInNether()) && !CommonProxy.nethermobs.contains(MC3EntityHelper.getEntityString(entity)) && heatdims.containsKey(dimID))
			if (!entity.func_70045_F() && !(entity instanceof EntityPlayer && MC3CommandPass.instance.hasVaria((EntityPlayer)entity)))
				entity.func_70097_a(MC3DamageSources.heatdamage, heatdims.get(dimID));
	}
	
	/**
	 * Converts some light dimension mobs to the dark counterparts
	 */
	public static void update() {
		for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
			if (lightdims.containsKey(world.field_73011_w.field_76574_g)) {
				// A copy is iterated because convert() kills the old entity and spawns the new
				// one, which changes the world's entity list during the loop.
				List<Entity> list = new ArrayList<Entity>();
				list.addAll(world.field_72996_f);
			
				// Only exact classes match, so subclasses of a registered light mob never convert.
				// Each match has a 1 in 10000 chance per call.
				for (Entity entity : list)
					if (lightToDark.containsKey(entity.getClass()) && Math.random() < 0.0001D)
						convert(entity, world);	
			}
		}
	}
	
	/**
	 * Replaces a light mob with its dark counterpart. On any failure it logs and returns null.
	 */
	public static Entity convert(Entity entity, World world) {
		try {
			EntityLivingBase entityLiving = null;
			if (entity instanceof EntityLivingBase)
				entityLiving = (EntityLivingBase) entity;
			
			BaseAttributeMap attr = entityLiving != null ? entityLiving.func_110140_aT() : null;
			// The dark class needs a public constructor that takes a World.
			Entity darkEntity = lightToDark.get(entity.getClass()).getConstructor(World.class).newInstance(world);
			
			NBTTagCompound tag = new NBTTagCompound();
			// The old entity's data is written before it is killed and then read into the new one,
			// so shared saved fields carry over.
			entity.func_70109_d(tag);
			entity.func_70106_y();
			
			if (entityLiving != null) {
				BaseAttributeMap darkAttr = ((EntityLivingBase)darkEntity).func_110140_aT();
				// Health scales by the ratio of this attribute between the two mobs. E.g. 30 over
				// 20 gives 1.5, so health 10 becomes HealF 15.0.
				float multiplier = (float) (darkAttr.func_111151_a(SharedMonsterAttributes.field_111267_a).func_111126_e() / attr.func_111151_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
				// The new mob's own attributes replace the copied ones.
				tag.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(darkAttr));
				tag.func_74776_a("HealF", entityLiving.func_110143_aJ() * multiplier);
				// The short tag is rounded up, e.g. 7.2 gives 8.
				tag.func_74777_a("Health", (short)(int)Math.ceil((double)entityLiving.func_110143_aJ() * multiplier));
			}

			darkEntity.func_70020_e(tag);
			world.func_72838_d(darkEntity);
			return darkEntity;	
		} catch (Exception e) {
			Main.logger.error("Failed to convert mob!");
		}
		return null;
	}

	/**
	 * Each name comes from EntityList.field_75626_c. A class with no entry there leaves a null
	 * element.
	 */
	public static String[] getTypes() {
		String[] names = new String[lightToDark.size()];
		Class[] classes = lightToDark.keySet().toArray(new Class[names.length]);
		
		for (int i = 0; i < names.length; i++)
			names[i] = (String) EntityList.field_75626_c.get(classes[i]);
		
		return names;
	}
	
}
