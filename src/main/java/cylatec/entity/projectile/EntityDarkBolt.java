/*
 * Uncharged dark bolt dealing CommonProxy.darkBeamDamage, halved against mobs listed in
 * CommonProxy.darkmobs. On block hits it sets a light crystal's TileEntityLightAura to mode 0 and
 * sets the low metadata bit on a dark portal. impactBlock returns true for every block.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EntityDarkBolt extends EntityMetroidBolt{

	private static final int damageType = 0x401;
	
	public EntityDarkBolt(World par1World) {
		super(par1World);
	}
	
	public EntityDarkBolt(World par1World,
			EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
	}
	
	public EntityDarkBolt(World w, double x, double y, double z) {
		super(w, x, y, z);
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.darkBeamDamage;
		if(CommonProxy.darkmobs.contains(MC3EntityHelper.getEntityString(entityHit)))
			damage *= 0.5F;
		return damage;
	}
	@Override
	public String hitSound() {
		return "mc3:dark-impact";
	}
	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side) {
		// Only a TileEntityLightAura at the hit position is changed; any other tile there is left
		// alone.
		if(block == MC3Blocks.lightCrystalCrystal) {
			TileEntity crystal = this.field_70170_p.func_147438_o(x, y, z);
	        if(crystal instanceof TileEntityLightAura) {
	        	 ((TileEntityLightAura)crystal).mode = 0;	
	        }
		} else if (block == MC3Blocks.darkportal) {
			int data = field_70170_p.func_72805_g(x, y, z);
			// Acts only when bit 1 is clear: bits 2, 4 and 8 are kept and bit 1 is set, so
			// metadata 6 becomes 7, while 7 is left as is.
			if ((data & 1) == 0) {
				field_70170_p.func_72921_c(x, y, z, (data & 14) + 1, 3);
				// Passes the portal block and its func_149738_a value to func_147464_a at the same
				// position, only after the metadata changed.
				field_70170_p.func_147464_a(x, y, z, block, block.func_149738_a(field_70170_p));
			}
		}
		return true;
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1;
	}

	
}
