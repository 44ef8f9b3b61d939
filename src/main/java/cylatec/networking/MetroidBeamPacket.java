/*
 * Carries a beam mode name from client to server, where it may change the mode value stored on the
 * stack returned by func_70694_bm. The name travels as UTF-8 and is mapped to an index through
 * BeamType.getType on the server. The new index is stored only if the stack is MC3Items.beam,
 * neither phazon nor hyper is set on it, the index differs from the current one, and the mode is
 * index 0 or an installed upgrade.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.api.BeamType;
import cylatec.api.item.IItemUpgradable;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;

public class MetroidBeamPacket implements IMessage
{

    /**
     * Beam type name; the no-argument constructor leaves it null until fromBytes fills it.
     */
    private String mode;
    
    public MetroidBeamPacket(){}
    
    public MetroidBeamPacket(String mode)
    {
        this.mode = mode;
    }
    
    @Override
    public void fromBytes(ByteBuf buf)
    {
        mode = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, mode);
    }
    
    public void handleServerSide(EntityPlayer player)
    {
        ItemStack stack = player.func_70694_bm();
        
        if(stack != null && stack.func_77973_b() == MC3Items.beam)
        {
            // Switching is refused while the stack reports phazon or hyper, so those states keep
            // the mode they have.
            if(Beam.getPhazon(stack) || Beam.getHyper(stack))
                return;
            
            int newMode = BeamType.getType(mode).index;
            int currentMode = stack.func_77960_j();

            // Index 0 needs no upgrade, while any other index needs hasUpgrade for the same mode
            // name. Re-sending the current mode changes nothing and sends no sound.
            if(currentMode != newMode && (newMode == 0 || ((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, mode)))
            {
                stack.func_77964_b(newMode);
                player.field_70170_p.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
            }
        }
    }
    
    public static class Handler implements IMessageHandler<MetroidBeamPacket, IMessage>
    {

        @Override
        public IMessage onMessage(MetroidBeamPacket message, MessageContext ctx)
        {
            if(FMLCommonHandler.instance().getEffectiveSide().isServer())
            {
                // The cast to NetHandlerPlayServer holds because this branch runs only on the
                // server side.
                message.handleServerSide(((NetHandlerPlayServer)ctx.netHandler).field_147369_b);
            }
            return null;
        }
        
    }
}
