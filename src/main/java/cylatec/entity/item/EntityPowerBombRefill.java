/*
 * Runs a small pickup that restores power bombs: a 0.5 box with a random yaw, drawn brighter than
 * its surroundings, and worn down by damage from 5 health until it is removed. When a player
 * touches it on the server while field_70532_c is zero, it plays a sound and calls the player's
 * func_71001_a. It then adds one power bomb to the first inventory stack that is a Beam with the
 * powerbomb upgrade, and removes itself whether or not such a stack was found. Health and age
 * persist in NBT.
 */
package cylatec.entity.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IItemUpgradable;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPowerBombRefill extends EntityRefill
{
    public int xpOrbAge;

    /** The refill is only picked up while this is zero. */
    public int field_70532_c;

    /**
     * Hit points worn down by func_70097_a; the refill is removed at zero or below.
     */
    private int xpOrbHealth = 5;

    private EntityPlayer closestPlayer;

    private static final String __OBFID = "CL_00001544";
    public static final ResourceLocation texture = new ResourceLocation("mc3:textures/entities/powerbomb_refill.png");
    
    public EntityPowerBombRefill(World world, double x, double y, double z) {
    	super(world);
        
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        // Yaw is random between 0 and 360 degrees, and velocity starts at zero.
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
	}
    
    @Override
    protected boolean func_70041_e_() {
        return false;
    }
    
    public EntityPowerBombRefill(World world)
    {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    protected void func_70088_a() {}

    @Override
    @SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks)
    {
        int i = super.func_70070_b(partialTicks);
        // The low byte gets 120 more, capped at 240, while the byte from bit 16 is kept: a low
        // byte of 60 becomes 180, and 200 becomes 240.
        int j = i & 255;
        int k = i >> 16 & 255;
        j += 120;
        
        if (j > 240)
        {
            j = 240;
        }

        return j | k << 16;
    }

    /**
     * Called to update the entity's position/logic.
     */
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
    }

    @Override
    public boolean func_70072_I()
    {
        return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
    }

    @Override
    protected void func_70081_e(int amount)
    {
        // Routes this damage through func_70097_a, so it wears down health like any other hit.
        this.func_70097_a(DamageSource.field_76372_a, amount);
    }

    /**
     * Called when the entity is attacked.
     */
    
    @Override
    public boolean func_70097_a(DamageSource source, float damage)
    {
        if (this.func_85032_ar())
        {
            return false;
        }
        else
        {
            this.func_70018_K();
            // Health stays whole: 5 minus 2.5 gives 2.5, which truncates to 2.
            this.xpOrbHealth = (int)(this.xpOrbHealth - damage);

            if (this.xpOrbHealth <= 0)
            {
                this.func_70106_y();
            }

            // Reports false even when the hit removes the refill.
            return false;
        }
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    
    @Override
    public void func_70014_b(NBTTagCompound nbt)
    {
        // Health passes through a byte and is masked with 255 on reading, so only values from 0 to
        // 255 come back unchanged; 5 stays 5.
        nbt.func_74777_a("Health", (short)((byte)this.xpOrbHealth));
        nbt.func_74777_a("Age", (short)this.xpOrbAge);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    
    @Override
    public void func_70037_a(NBTTagCompound nbt)
    {
        this.xpOrbHealth = nbt.func_74765_d("Health") & 255;
        this.xpOrbAge = nbt.func_74765_d("Age");
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    
    @Override
    public void func_70100_b_(EntityPlayer player)
    {
        if (!this.field_70170_p.field_72995_K && this.field_70532_c == 0)
        {
            this.field_70170_p.func_72956_a(player, "random.orb", 0.1F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
            player.func_71001_a(this, 1);
            
            ItemStack beam = null;
            boolean flag = true;
            // flag stops matching after the first hit, so the lowest-indexed Beam with the
            // powerbomb upgrade gets the refill even when several qualify.
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            	ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
            	if(tmpstack != null && flag && (tmpstack.func_77973_b() instanceof cylatec.items.Beam && ((IItemUpgradable)MC3Items.beam).hasUpgrade(tmpstack, "powerbomb"))) {
            		beam = tmpstack;
            		flag = false;
            	}
            }
            if(beam != null) {
				// One power bomb per pickup.
				cylatec.items.Beam.changePowerBombs(beam, 1);
            }
            
            // Removed even when no matching beam was found, so the pickup is spent either way.
            this.func_70106_y();
        }
    }

    public boolean func_70075_an()
    {
        return false;
    }
    
    @Override
    public ResourceLocation getTexture() {
    	return texture;
	}
}
