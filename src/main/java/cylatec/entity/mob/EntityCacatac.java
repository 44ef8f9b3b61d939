/*
 * A mob whose type byte lives in slot 13 of field_70180_af and is chosen when func_110161_a runs.
 * The type is 2 in a WorldProviderHell world, and otherwise 1 in three listed biomes and 0
 * everywhere else. After registration, setCacatacType is the only writer of that slot, and it also
 * sets field_70178_ae true for type 2 only. NBT loading goes through it so both stay in step.
 * takeDamageInNether returns false only for type 2. Each update tick runs the inherited logic,
 * drops a field_70153_n whose field_70128_L is set, and damps the three motion fields by 10
 * percent.
 */
package cylatec.entity.mob;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.entity.IEntityNether;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderHell;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityCacatac extends EntityMob implements IEntityNether{

	public EntityCacatac(World world, double x, double y, double z) {
		super(world);
		this.func_70107_b(x, y, z);
		this.setup();
	}
	
	public EntityCacatac(World world, double x, double y, double z, EntityPlayer placer){
		super(world);
		this.func_70107_b(x, y, z);
		this.setup();
	}
	
	@Override
	protected void func_70088_a(){
	 super.func_70088_a();
	 // Registers slot 13 with 0, so getCacatacType returns 0 until func_110161_a or NBT loading
	 // sets another type.
	 this.field_70180_af.func_75682_a(13, Byte.valueOf((byte)0));	
	}
	
	/**
	 * Shared by all constructors. field_70178_ae starts false here and is switched on only by a
	 * later setCacatacType(2).
	 */
	private void setup(){
		this.field_70159_w = 0D;
		this.field_70181_x = 0D;
		this.field_70179_y = 0D;
		this.field_70178_ae = false;
		this.func_70105_a(0.5F, 1.25F);
		this.field_70156_m=true;
	}
	
	protected boolean func_70041_e_()
    {
        return true;
    }
	
	public AxisAlignedBB func_70114_g(Entity entity)
    {
        return entity.field_70121_D;
    }

	public AxisAlignedBB func_70046_E()
    {
        return this.field_70121_D;
    }

	public boolean func_70067_L(){
        return true;
    }

	public EntityCacatac(World par1World) {
		super(par1World);
		this.setup();
	}
	
	public void func_70071_h_()
    {

		if(!this.field_70170_p.field_72995_K)
		{
			
		}
	
        super.func_70071_h_();

        // Once the referenced entity's field_70128_L is set, the reference is cleared so it is not
        // kept past that point.
        if (this.field_70153_n != null && this.field_70153_n.field_70128_L)
        {
            this.field_70153_n = null;
        }

        // Applied after the inherited update, so each tick keeps 90 percent of the motion: 1.0
        // falls to 0.9, then to 0.81.
        this.field_70159_w *= 0.9D;
        this.field_70181_x *= 0.9D;
        this.field_70179_y *= 0.9D;
    }
	
	public boolean func_70072_I()
    {
        return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
    }
	
	public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74774_a("type", this.getCacatacType());
    }
	
	public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        // Goes through setCacatacType rather than writing slot 13 directly, so field_70178_ae is
        // restored along with the type.
        this.setCacatacType(nbt.func_74771_c("type"));
    }
	
	@Override
	public boolean func_70075_an(){
		return false;
	}
	
	@SideOnly(Side.CLIENT)
    public float func_70053_R()
    {
        return 1.0F;
    }
    
	public IEntityLivingData func_110161_a(IEntityLivingData livingData)
    {
        livingData = super.func_110161_a(livingData);
        

        if (this.field_70170_p.field_73011_w instanceof WorldProviderHell)
        {
            this.setCacatacType(2);
        }
        else
        {
            // The biome is looked up at the floored field_70165_t and field_70161_v.
            BiomeGenBase biomegenbase = this.field_70170_p.func_72807_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70161_v));

            // Any biome other than these three gives type 0, and the three give type 1.
            if (biomegenbase != BiomeGenBase.field_150575_M && biomegenbase != BiomeGenBase.field_76776_l && biomegenbase != BiomeGenBase.field_76771_b)
            {
                this.setCacatacType(0);
            }
            else
            {
                this.setCacatacType(1);
            }
        }

        return livingData;
    }

	/**
	 * The int is cast to a byte, so only its low eight bits are kept, and 258 would become 2.
	 * Setting field_70178_ae here keeps it matched to the type whenever the type is set through
	 * this method.
	 */
	public void setCacatacType(int type)
    {
        this.field_70180_af.func_75692_b(13, Byte.valueOf((byte)type));
        this.field_70178_ae = type == 2;
    }
    
    public byte getCacatacType()
    {
        return this.field_70180_af.func_75683_a(13);
    }

	@Override
	public boolean takeDamageInNether() {
		// True for types 0 and 1 and for any other value except 2.
		return this.getCacatacType() != 2;
	}
	
	public boolean func_70648_aU()
    {
        return true;
    }

}
