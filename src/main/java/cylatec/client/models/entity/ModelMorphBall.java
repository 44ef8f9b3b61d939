/*
 * Renders the morph ball as a single 16-unit cube whose texture depends on the chestplate a player
 * wears. The default texture is bound first and then replaced if the chest item matches one of six
 * suits. Non-players and players without a matching chestplate keep the default. The cube is then
 * rotated about its X axis by an angle derived from the entity's unique id and drawn.
 */
package cylatec.client.models.entity;

import cylatec.init.MC3Items;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ModelMorphBall extends ModelBase
{
	private ModelRenderer box = new ModelRenderer(this, 0, 0);

	/**
	 * Index 0 is the fallback texture; indexes 1 to 6 are chosen by the chestplate checks in
	 * render.
	 */
	public static ResourceLocation[] balltextures = new ResourceLocation[] {
			new ResourceLocation("mc3:textures/entities/morphball.png"),
			new ResourceLocation("mc3:textures/entities/morphball_power.png"),
			new ResourceLocation("mc3:textures/entities/morphball_varia.png"),
			new ResourceLocation("mc3:textures/entities/morphball_gravity.png"),
			new ResourceLocation("mc3:textures/entities/morphball_phazon.png"),
			new ResourceLocation("mc3:textures/entities/morphball_dark.png"),
			new ResourceLocation("mc3:textures/entities/morphball_light.png")};
	public ModelMorphBall() 
	{
		// The box spans -8 to 8 on each axis, so it is centred on its pivot at (0, 16, 0).
		this.box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
		this.box.func_78793_a(0F, 16F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale) 
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[0]);
		if (entity instanceof EntityPlayer)
		{
			// Armour slot index 2 is compared against chestplates below; an empty slot gives null
			// and keeps the default texture.
			ItemStack bodyStack = ((EntityPlayer) entity).func_82169_q(2);

			if (bodyStack != null)
			{
				Item bodyItem = bodyStack.func_77973_b();
				if (bodyItem == MC3Items.powerSuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[1]);	
				if (bodyItem == MC3Items.variaSuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[2]);					
				if (bodyItem == MC3Items.gravitySuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[3]);
				if (bodyItem == MC3Items.phazonSuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[4]);
				if (bodyItem == MC3Items.darkSuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[5]);
				if (bodyItem == MC3Items.lightSuitChestplate)
					Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[6]);
			}
		}
		// The angle comes from Util.getBallRot with the entity's unique id and is set just before
		// drawing, so it applies to this render.
		box.field_78795_f = Util.getBallRot(entity.func_110124_au());
		this.box.func_78785_a(scale);
	}
}
