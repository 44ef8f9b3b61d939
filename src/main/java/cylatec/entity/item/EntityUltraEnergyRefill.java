/*
 * A small pickup entity that sits still, glows brighter than its surroundings, and is used up when
 * a player collides with it. The position constructor places it with zero motion and a random
 * angle, while the one-argument constructor only sets its size. On a collision where field_72995_K
 * is false and field_70532_c is zero, it plays a sound, passes the player and 20.0F to
 * Util.addHealth and removes itself. It also keeps a small health of its own, which func_70097_a
 * lowers, and it saves that health and its age to NBT.
 */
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

public class EntityUltraEnergyRefill extends EntityRefill
{
    public int xpOrbAge;
    public int field_70532_c;
    /**
     * Starts at 5. func_70097_a lowers it and removes the entity once it reaches zero or below.
     */
    private int xpOrbHealth = 5;
    private EntityPlayer closestPlayer;
    private static final String __OBFID = "CL_00001544";
    public static final ResourceLocation texture = new ResourceLocation("mc3:textures/entities/ultra_energy.png");

    public EntityUltraEnergyRefill(World par1World, double par2, double par4, double par6)
    {
        super(par1World);
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(par2, par4, par6);
        // Math.random() is in [0, 1), so this gives a random value in [0, 360).
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
    }
    
    protected boolean func_70041_e_()
    {
        return false;
    }

    public EntityUltraEnergyRefill(World par1World)
    {
        super(par1World);
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    protected void func_70088_a() {}

    /**
     * Unpacks the inherited brightness, with block light in the low byte and sky light in bits 16
     * to 23. It raises block light by 120, caps it at 240 and repacks the two. For example, a
     * block light of 64 becomes 184, while 200 becomes 240 rather than 320.
     */
    @SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks)
    {
        int brightness = super.func_70070_b(partialTicks);
        int blockLight = brightness & 255;
        int skyLight = brightness >> 16 & 255;
        blockLight += 120;

        if (blockLight > 240)
        {
            blockLight = 240;
        }

        return blockLight | skyLight << 16;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_()
    {
        super.func_70071_h_();
    }

    public boolean func_70072_I()
    {
        return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
    }

    /**
     * Applies the given amount as fire damage.
     */
    protected void func_70081_e(int par1)
    {
        func_70097_a(DamageSource.field_76372_a, par1);
    }

    /**
     * Returns false in every case. When func_85032_ar() holds, the amount is ignored. Otherwise it
     * is subtracted and the result is cut to an int, so a 0.5 hit on 5 health leaves 4, and the
     * entity is removed at zero or below.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        if (this.func_85032_ar())
        {
            return false;
        }
        else
        {
            this.func_70018_K();
            this.xpOrbHealth = (int)(this.xpOrbHealth - par2);
            if (this.xpOrbHealth <= 0)
            {
                this.func_70106_y();
            }
            return false;
        }
    }

    public void func_70014_b(NBTTagCompound par1NBTTagCompound)
    {
        // Health is cast to a byte before the short, so values above 127 are stored as negative
        // numbers. The & 255 on reading brings them back: 200 is stored as -56 and read as 200.
        par1NBTTagCompound.func_74777_a("Health", (short)((byte)this.xpOrbHealth));
        par1NBTTagCompound.func_74777_a("Age", (short)this.xpOrbAge);
    }

    public void func_70037_a(NBTTagCompound par1NBTTagCompound)
    {
        this.xpOrbHealth = par1NBTTagCompound.func_74765_d("Health") & 255;
        // Age is read back as a plain short with no mask, unlike health.
        this.xpOrbAge = par1NBTTagCompound.func_74765_d("Age");
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void func_70100_b_(EntityPlayer player)
    {
        // If either condition fails, nothing happens: no sound, no health and no removal.
        if (!this.field_70170_p.field_72995_K && field_70532_c == 0)
        {
        	// The two nextFloat() values differ by less than 1 either way, so the pitch lies
        	// between 0.55 and 1.25.
        	this.field_70170_p.func_72956_a(player, "random.orb", 0.1F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
            player.func_71001_a(this, 1);
            Util.addHealth(player, 20.0F);
            this.func_70106_y();
        }
    }

    public boolean func_70075_an()
    {
        return false;
    }

	@Override
	public ResourceLocation getTexture() {
		return this.texture;
	}
}
