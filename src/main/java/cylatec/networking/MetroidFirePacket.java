package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.entity.projectile.EntityAnnihilatorBolt;
import cylatec.entity.projectile.EntityBomb;
import cylatec.entity.projectile.EntityChargedAnnihilatorBolt;
import cylatec.entity.projectile.EntityChargedDarkBolt;
import cylatec.entity.projectile.EntityChargedIceBolt;
import cylatec.entity.projectile.EntityChargedLightBolt;
import cylatec.entity.projectile.EntityChargedNovaBolt;
import cylatec.entity.projectile.EntityChargedPlasmaBolt;
import cylatec.entity.projectile.EntityChargedPlasmaMP3Bolt;
import cylatec.entity.projectile.EntityChargedPowerBolt;
import cylatec.entity.projectile.EntityChargedWaveBolt;
import cylatec.entity.projectile.EntityDarkBolt;
import cylatec.entity.projectile.EntityDarkBurst;
import cylatec.entity.projectile.EntityFlamethrower;
import cylatec.entity.projectile.EntityIceBolt;
import cylatec.entity.projectile.EntityIceSpreader;
import cylatec.entity.projectile.EntityLightBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.EntityNovaBolt;
import cylatec.entity.projectile.EntityPhazonBeam;
import cylatec.entity.projectile.EntityPlasmaBolt;
import cylatec.entity.projectile.EntityPlasmaMP3Bolt;
import cylatec.entity.projectile.EntityPowerBolt;
import cylatec.entity.projectile.EntityPulse;
import cylatec.entity.projectile.EntityPowerBomb;
import cylatec.entity.projectile.EntitySonicBoom;
import cylatec.entity.projectile.EntitySunBurst;
import cylatec.entity.projectile.EntitySuperMissile;
import cylatec.entity.projectile.EntityWaveBolt;
import cylatec.entity.projectile.EntityWavebuster;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Client-to-server shot. The code names what is fired (MetroidTickHandler picks it):
 * 1-7 the power, wave, ice, plasma, dark, light and annihilator beams, 8-14 the same charged,
 * 15 missile, 16 super missile, 17 wavebuster, 18 ice spreader, 19 flamethrower, 20 dark burst,
 * 21 sun burst, 22 sonic boom, 23 the phazon beam (a beam in phazon mode) or else the hyper beam's
 * pulse, 24 bomb, 25 power bomb, 26 and 27 the MP3 plasma and nova beams, 28 and 29 the same
 * charged. Charged shots carry their charge. The ammunition is not spent here: the client sends
 * its cost once with MetroidMissileChangePacket or MetroidPowerBombChangePacket (not in creative
 * mode), and a hyper shot's with MetroidPhazonChangePacket.
 */
public class MetroidFirePacket implements IMessage
{

	/**
	 * 1-29 fit in a byte; the meaning of each code is in the class comment.
	 */
	private byte code;
	/**
	 * Stays 0 for shots built without a charge.
	 */
	private float charge;

	/**
	 * The network builds the message with this before fromBytes fills it.
	 */
	public MetroidFirePacket(){}

	public MetroidFirePacket(byte code)
	{
		this.code = code;
	}

	public MetroidFirePacket(byte code, float charge)
	{
		this.code = code;
		this.charge = charge;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Read in the order toBytes writes: one byte, then a float, always 5 bytes, even for
		// uncharged shots.
		code = buf.readByte();
		charge = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(code);
		buf.writeFloat(charge);
	}

	/**
	 * Fires only while the player holds the beam. The seeking shots (annihilator, charged light)
	 * are built from the player, whose lock-on they follow (EntitySeeker).
	 */
	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		// A shot arriving while the held item is not the beam is dropped without reply.
		if(stack == null || stack.func_77973_b() != MC3Items.beam)
			return;
		World world = player.field_70170_p;
		Entity shot = null;
		switch(code)
		{
			case 1: shot = new EntityPowerBolt(world, player); break;
			case 2: shot = new EntityWaveBolt(world, player); break;
			case 3: shot = new EntityIceBolt(world, player); break;
			case 4: shot = new EntityPlasmaBolt(world, player); break;
			case 5: shot = new EntityDarkBolt(world, player); break;
			case 6: shot = new EntityLightBolt(world, player); break;
			case 7: shot = new EntityAnnihilatorBolt(world, player); break;
			case 8: shot = new EntityChargedPowerBolt(world, player, charge); break;
			case 9: shot = new EntityChargedWaveBolt(world, player, charge); break;
			case 10: shot = new EntityChargedIceBolt(world, player, charge); break;
			case 11: shot = new EntityChargedPlasmaBolt(world, player, charge); break;
			case 12: shot = new EntityChargedDarkBolt(world, player, charge); break;
			// The charged light shot takes no charge; the sent value is not used.
			case 13: shot = new EntityChargedLightBolt(world, player); break;
			case 14: shot = new EntityChargedAnnihilatorBolt(world, player, charge); break;
			case 15: shot = new EntityMissile(world, player); break;
			case 16: shot = new EntitySuperMissile(world, player); break;
			case 17: shot = new EntityWavebuster(world, player); break;
			case 18: shot = new EntityIceSpreader(world, player); break;
			case 19: shot = new EntityFlamethrower(world, player); break;
			case 20: shot = new EntityDarkBurst(world, player); break;
			case 21: shot = new EntitySunBurst(world, player); break;
			case 22: shot = new EntitySonicBoom(world, player); break;
			// Phazon mode is read from the held beam on the server, not from the client.
			case 23: shot = Beam.getPhazon(stack) ? new EntityPhazonBeam(world, player) : new EntityPulse(world, player); break;
			case 24: shot = new EntityBomb(world, player); break;
			case 25: shot = new EntityPowerBomb(world, player); break;
			case 26: shot = new EntityPlasmaMP3Bolt(world, player); break;
			case 27: shot = new EntityNovaBolt(world, player); break;
			case 28: shot = new EntityChargedPlasmaMP3Bolt(world, player, charge); break;
			case 29: shot = new EntityChargedNovaBolt(world, player, charge); break;
		}
		// Any other code, 0, 30 and up or negative, spawns nothing.
		if(shot != null)
			world.func_72838_d(shot);
	}

	public static class Handler implements IMessageHandler<MetroidFirePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidFirePacket message, MessageContext ctx)
		{
			if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}
}
