// Stand-in for the game's Blocks (Minecraft), not the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;

/** The vanilla blocks by their registry names. */
public class Blocks
{
	/** air */
	public static final Block field_150350_a = (Block) Block.field_149771_c.func_82594_a("air");
	/** stone */
	public static final Block field_150348_b = (Block) Block.field_149771_c.func_82594_a("stone");
	/** grass */
	public static final Block field_150349_c = (Block) Block.field_149771_c.func_82594_a("grass");
	/** dirt */
	public static final Block field_150346_d = (Block) Block.field_149771_c.func_82594_a("dirt");
	/** sapling */
	public static final Block field_150345_g = (Block) Block.field_149771_c.func_82594_a("sapling");
	/** flowing_water */
	public static final Block field_150358_i = (Block) Block.field_149771_c.func_82594_a("flowing_water");
	/** water */
	public static final Block field_150355_j = (Block) Block.field_149771_c.func_82594_a("water");
	/** sand */
	public static final Block field_150354_m = (Block) Block.field_149771_c.func_82594_a("sand");
	/** gravel */
	public static final Block field_150351_n = (Block) Block.field_149771_c.func_82594_a("gravel");
	/** gold_ore */
	public static final Block field_150352_o = (Block) Block.field_149771_c.func_82594_a("gold_ore");
	/** iron_ore */
	public static final Block field_150366_p = (Block) Block.field_149771_c.func_82594_a("iron_ore");
	/** coal_ore */
	public static final Block field_150365_q = (Block) Block.field_149771_c.func_82594_a("coal_ore");
	/** log */
	public static final Block field_150364_r = (Block) Block.field_149771_c.func_82594_a("log");
	/** leaves */
	public static final Block field_150362_t = (Block) Block.field_149771_c.func_82594_a("leaves");
	/** lapis_ore */
	public static final Block field_150369_x = (Block) Block.field_149771_c.func_82594_a("lapis_ore");
	/** lapis_block */
	public static final Block field_150368_y = (Block) Block.field_149771_c.func_82594_a("lapis_block");
	/** sticky_piston */
	public static final Block field_150320_F = (Block) Block.field_149771_c.func_82594_a("sticky_piston");
	/** tallgrass */
	public static final Block field_150329_H = (Block) Block.field_149771_c.func_82594_a("tallgrass");
	/** piston */
	public static final Block field_150331_J = (Block) Block.field_149771_c.func_82594_a("piston");
	/** obsidian */
	public static final Block field_150343_Z = (Block) Block.field_149771_c.func_82594_a("obsidian");
	/** fire */
	public static final Block field_150480_ab = (Block) Block.field_149771_c.func_82594_a("fire");
	/** chest */
	public static final BlockChest field_150486_ae = (BlockChest) Block.field_149771_c.func_82594_a("chest");
	/** diamond_ore */
	public static final Block field_150482_ag = (Block) Block.field_149771_c.func_82594_a("diamond_ore");
	/** redstone_ore */
	public static final Block field_150450_ax = (Block) Block.field_149771_c.func_82594_a("redstone_ore");
	/** snow_layer */
	public static final Block field_150431_aC = (Block) Block.field_149771_c.func_82594_a("snow_layer");
	/** ice */
	public static final Block field_150432_aD = (Block) Block.field_149771_c.func_82594_a("ice");
	/** snow */
	public static final Block field_150433_aE = (Block) Block.field_149771_c.func_82594_a("snow");
	/** wooden_slab */
	public static final Block field_150376_bx = (Block) Block.field_149771_c.func_82594_a("wooden_slab");
	/** redstone_block */
	public static final Block field_150451_bX = (Block) Block.field_149771_c.func_82594_a("redstone_block");
	/** coal_block */
	public static final Block field_150402_ci = (Block) Block.field_149771_c.func_82594_a("coal_block");
}
