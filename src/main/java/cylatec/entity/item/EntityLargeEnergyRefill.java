package cylatec.entity.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.utils.Util;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityLargeEnergyRefill extends EntityRefill
{
  /** The age of this refill. */
  public int xpOrbAge;
  
  /**
   * The refill can only be picked up while this is 0
   */
  public int field_70532_c;
  
  /** The health of this refill. */
  private int xpOrbHealth = 5;
  
  private EntityPlayer closestPlayer = null;
  private static final String __OBFID = "CL_00001544";
  public static final ResourceLocation texture = new ResourceLocation("mc3:textures/entities/large_energy.png");
  
  public EntityLargeEnergyRefill(World par1World, double x, double y, double z)
  {
    super(par1World);
    func_70105_a(0.5F, 0.5F);
    this.field_70129_M = (this.field_70131_O / 2.0F);
    func_70107_b(x, y, z);
    this.field_70177_z = ((float)(Math.random() * 360.0D));
    
    this.field_70159_w = 0;
    this.field_70181_x = 0;
    this.field_70179_y = 0;
  }
  
  @Override
protected boolean func_70041_e_()
  {
    return false;
  }
  
  /**
   * The size is the positioned constructor's, so a refill built from the world alone (on a client
   * or from a save) matches it.
   */
  public EntityLargeEnergyRefill(World par1World)
  {
    super(par1World);
    this.func_70105_a(0.5F, 0.5F);
    this.field_70129_M = (this.field_70131_O / 2.0F);
  }
  
  /**
   * Left empty, so the superclass version is never run.
   */
  @Override
protected void func_70088_a()
  {
	  
  }
  
  @SideOnly(Side.CLIENT)
  @Override
public int func_70070_b(float par1)
  {
    
	// Takes the low byte and the byte at bit 16. The low one rises by 120, capped at 240, e.g. 60
	// gives 180 and 200 gives 240. The other passes through.
	int j = super.func_70070_b(par1);
    int k = j & 0xFF;
    int l = j >> 16 & 0xFF;
    k += 120;
    
    if (k > 240)
    {
      k = 240;
    }
    
    return k | l << 16;
  }
  
  /**
   * Called to update the entity's position/logic.
   */
  @Override
  public void func_70071_h_()
  {
    super.func_70071_h_();
    
    
  }
  
  /**
   * Returns if this entity is in water and will end up adding the waters velocity to the entity
   */
  @Override
  public boolean func_70072_I()
  {
    return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
  }
  
  /**
   * Deals fire damage to this entity.
   */
  @Override
  protected void func_70081_e(int par1)
  {
    // Fire damage goes through the same health path as every other hit.
    func_70097_a(DamageSource.field_76372_a, par1);
  }
  
  /**
	 * Called when the entity is attacked.
	 */
	@Override
  public boolean func_70097_a(DamageSource source, float par2){
		if (func_85032_ar()) {
			return false;
		}
		// Health drops by the damage truncated after subtraction, e.g. 5 - 2.7 leaves 2. At 0 or
		// below the refill dies. The method always returns false.
		func_70018_K();
			this.xpOrbHealth = ((int)(this.xpOrbHealth - par2));
			if (this.xpOrbHealth <= 0) {
				func_70106_y();
			}
			return false;
	}
  /**
   * (abstract) Protected helper method to write subclass entity data to NBT.
   */
  @Override
  public void func_70014_b(NBTTagCompound par1NBTTagCompound)
  {
    // Health is saved through a byte and loaded masked to 0..255, so a negative value returns
    // positive, e.g. -3 loads as 253.
    par1NBTTagCompound.func_74777_a("Health", (short)(byte)this.xpOrbHealth);
    par1NBTTagCompound.func_74777_a("Age", (short)this.xpOrbAge);
  }
  
  /**
   * (abstract) Protected helper method to read subclass entity data from NBT.
   */
  @Override
  public void func_70037_a(NBTTagCompound par1NBTTagCompound)
  {
    this.xpOrbHealth = (par1NBTTagCompound.func_74765_d("Health") & 0xFF);
    this.xpOrbAge = par1NBTTagCompound.func_74765_d("Age");
  }
  
  /**
   * Called by a player entity when they collide with an entity
   */
  @Override
  public void func_70100_b_(EntityPlayer par1EntityPlayer)
  {
    // Runs only while field_72995_K is false and the delay is 0. It heals 4 and removes the
    // refill, so one refill serves one player.
    if ((!this.field_70170_p.field_72995_K) && (this.field_70532_c == 0))
    {
      // The pitch is 0.5 times (1.8 plus up to ±0.7), giving about 0.55 to 1.25.
      this.field_70170_p.func_72956_a(par1EntityPlayer, "random.orb", 0.1F, 0.5F * (((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F)));
      par1EntityPlayer.func_71001_a(this, 1);
      Util.addHealth(par1EntityPlayer, 4.0F);
      func_70106_y();
    }
  }
  
  /**
   * If returns false, the item will not inflict any damage against entities.
   */
  @Override
  public boolean func_70075_an()
  {
    return false;
  }

  
 @Override
public ResourceLocation getTexture() {
	return texture;
}
}
