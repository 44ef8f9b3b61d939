package cylatec.entity.projectile;

import java.util.List;

import cylatec.CommonProxy;
import cylatec.Main;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The ice beam's charge combo: where it strikes, every living entity within 4 blocks but its
 * shooter takes the combo damage (ice mob factors as the ice bolt) and is frozen for 200 ticks.
 */
public class EntityIceSpreader extends EntityMetroidBolt
{
	/**
	 * Ice, charged, combo and beam shot: 64 + 8 + 4 + 1 = 0x4D.
	 */
	private static final int damageType = 0x4D;

	public EntityIceSpreader(World world)
	{
		super(world);
	}

	public EntityIceSpreader(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	private void spread()
	{
		// Runs on the server alone, where the damage and freezing take effect.
		if(this.field_70170_p.field_72995_K)
			return;
		// The area is a box grown 4 blocks each way around the bolt, so its corners reach farther
		// than 4 blocks.
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(4, 4, 4));
		// Spares the shooter; with no shooter this removes nothing.
		list.remove(this.func_85052_h());
		for(EntityLivingBase entity : list) {
			entity.func_70097_a(this.getBeamDamage(), beamDamage(entity));
			Main.pass.freeze(entity, 200);
		}
	}

	@Override
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		spread();
		// Always ends the bolt, whatever it hit.
		return true;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side)
	{
		spread();
		return true;
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return CommonProxy.iceBeamComboDamage * mobFactor(entityHit, 1, 1.5F, 0.5F);
	}

	@Override
	public String hitSound()
	{
		return "mc3:ice-comboimpact";
	}

	@Override
	public int lifetime()
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 1;
	}
}
