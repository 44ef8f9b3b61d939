/*
 * Keeps per-UUID ball rotation in two static maps, current and previous, so rendering can blend
 * between updates. addBallRot advances both maps and getBallRot interpolates them by a
 * partial-tick factor, either the shared static partial or one passed in. The other helpers keep
 * no state.
 */
package cylatec.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cylatec.CommandPass;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * Miscellaneous helpers for potion effects, damage sources, healing, ball rotation
 * and armor thermals used around the mod.
 */
public class Util {
	private static final Map<UUID, Float> ballrot = new HashMap<UUID, Float>();
	private static final Map<UUID, Float> ballrotprev = new HashMap<UUID, Float>();
	/**
	 * Shared factor read by the one-argument getBallRot; set it before that call.
	 */
	public static float partial;

	public static PotionEffect createEffectNoCurative(int PotionID, int duration, int strength)
	{
		// With an empty curative-item list no item can clear the effect.
		PotionEffect effect = new PotionEffect(PotionID, duration, strength, true);
		effect.setCurativeItems(new ArrayList<ItemStack>());
		return effect;
	}
	
	public static DamageSource causeBeamDamage(Entity proj, Entity source)
    {
        return new EntityDamageSourceIndirect("mc3.beam", proj, source).func_76349_b();
    }
    
    public static void addHealth(EntityPlayer player, float health)
    {
    	// Missing health, floored at 0.
    	float heal = player.func_110138_aP() - player.func_110143_aJ();
    	if(heal < 0.0F) heal = 0.0F;  	    
    	// e.g. missing 4 and health 10: heals 4, and the other 6 adds 30 energy to the chestplate
    	// when isMetroidArmor holds for all four slots; otherwise it is lost.
    	if(health <= heal)
    	{
    		player.func_70691_i(health);
    	}
    	else
    	{
    		// Overflow healing goes into the suit's energy
    		health = health - heal;
    		player.func_70691_i(heal);
			ItemStack boots = player.func_82169_q(0);
			ItemStack legs = player.func_82169_q(1);
			ItemStack chestplate = player.func_82169_q(2);
			ItemStack helmet = player.func_82169_q(3);
			if(MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(legs)
					&& MetroidArmorHelper.isMetroidArmor(chestplate) && MetroidArmorHelper.isMetroidArmor(helmet))
			{
				MetroidArmorHelper.changeEnergy(chestplate, health*5F);
			}
    		
    	}
    }
    
    public static float getBallRot(UUID id)
    {
    	// Blends previous and current, e.g. previous 30, current 40 and partial 0.25 gives 32.5;
    	// an id never added gives 0.
    	if(ballrot.containsKey(id))
    	{
    		if(!ballrotprev.containsKey(id))
    			ballrotprev.put(id, 0F);
    		
    		return ballrotprev.get(id) + (ballrot.get(id) - ballrotprev.get(id)) * partial;
    	}
    	else
    	{
    		return 0F;
    	}
    }
    
    public static void addBallRot(UUID id, float amnt)
    {
    	if(!ballrot.containsKey(id))
    	{
    		// The first add starts previous at 0, so the first blend runs from 0 to amnt.
    		ballrotprev.put(id, 0F);
    		ballrot.put(id, amnt);
    	}
    	else
    	{
    		// Each later add shifts the current value into previous before adding amnt.
    		ballrotprev.put(id, ballrot.get(id));
    		ballrot.put(id, ballrot.get(id)+amnt);
    	}
    }
    
    /**
     * Same blend, with a caller-supplied partial instead of the static field.
     */
    public static float getBallRot(UUID id, float partial)
    {
    	if(ballrot.containsKey(id))
    	{
    		if(!ballrotprev.containsKey(id))
    			ballrotprev.put(id, 0F);
    		
    		return ballrotprev.get(id) + (ballrot.get(id) - ballrotprev.get(id)) * partial;
    	}
    	else
    	{
    		return 0F;
    	}
    }
    
    public static float addArmorThermals(float current, EntityPlayerMP player)
    {
    	// Varia adds 8; otherwise the value is returned unchanged.
    	if(CommandPass.instance.hasVaria(player))
    	{
    		current += 8F;
    	}
    	return current;
    }
}
