// Stand-in for the game's ItemArmor (Minecraft), not the game's code.
package net.minecraft.item;

public class ItemArmor extends Item
{
	/** maxDamageArray: durability factor per piece */
	private static final int[] maxDamageArray = new int[] {11, 16, 15, 13};

	/** damageReduceAmount */
	public final int field_77879_b;

	/** armorType: 0 helmet, 1 chest, 2 legs, 3 boots */
	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		field_77879_b = material.func_78044_b(armorType);
		func_77656_e(material.func_78046_a(armorType));
		field_77777_bU = 1;
	}

	public static enum ArmorMaterial
	{
		CLOTH(5, new int[] {1, 3, 2, 1}, 15), CHAIN(15, new int[] {2, 5, 4, 1}, 12), IRON(15, new int[] {2, 6, 5, 2}, 9), GOLD(7, new int[] {2, 5, 3, 1}, 25), DIAMOND(33, new int[] {3, 8, 6, 3}, 10);

		private int maxDamageFactor;
		private int[] damageReductionAmountArray;

		/**
		 * The enchantability argument is dropped, unlike the game's enum, which keeps it for its
		 * enchantability getter.
		 */
		private ArmorMaterial(int maxDamageFactor, int[] damageReductionAmountArray, int enchantability)
		{
			this.maxDamageFactor = maxDamageFactor;
			this.damageReductionAmountArray = damageReductionAmountArray;
		}

		/** getDurability */
		public int func_78046_a(int armorType)
		{
			return maxDamageArray[armorType] * maxDamageFactor;
		}

		/** getDamageReductionAmount */
		public int func_78044_b(int armorType)
		{
			return damageReductionAmountArray[armorType];
		}
	}
}
