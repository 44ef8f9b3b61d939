// Stand-in for the game's Block (Minecraft), not the game's code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	/** blockRegistry: every block by name and id; the vanilla ones are registered first */
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

	/** soundTypeStone, soundTypeWood, soundTypeGravel, soundTypeGrass, soundTypeMetal, soundTypeGlass, soundTypeSand */
	public static final SoundType field_149769_e = new SoundType();
	public static final SoundType field_149766_f = new SoundType();
	public static final SoundType field_149767_g = new SoundType();
	public static final SoundType field_149779_h = new SoundType();
	public static final SoundType field_149777_j = new SoundType();
	public static final SoundType field_149778_k = new SoundType();
	public static final SoundType field_149776_m = new SoundType();

	/** blockMaterial */
	protected final Material field_149764_J;
	/** blockHardness, blockResistance */
	protected float field_149782_v;
	protected float field_149781_w;
	/** stepSound */
	public SoundType field_149762_H = field_149769_e;
	/** lightValue */
	protected int field_149784_t;
	/** needsRandomTick */
	protected boolean field_149789_z;
	/** minX, minY, minZ, maxX, maxY, maxZ */
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E = 1.0D;
	protected double field_149756_F = 1.0D;
	protected double field_149757_G = 1.0D;
	private String unlocalizedName;

	protected Block(Material material)
	{
		field_149764_J = material;
	}

	static
	{
		// Loading this class fills the registry, since registration runs in its static
		// initializer; the game instead registers its blocks from its bootstrap.
		func_149671_p();
	}

	/** registerBlocks: the vanilla blocks the mod and the stand-in name, under their ids */
	public static void func_149671_p()
	{
		// Only the blocks below exist in this stub, while the game registers every vanilla block,
		// so any other id or name finds nothing here.
		field_149771_c.func_148756_a(0, "air", new BlockAir(Material.field_151579_a).func_149663_c("air"));
		// Stone and grass are plain blocks here and drop themselves, while the game's stone drops
		// cobblestone and its grass drops dirt.
		field_149771_c.func_148756_a(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F).func_149663_c("stone"));
		field_149771_c.func_148756_a(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149672_a(field_149779_h).func_149663_c("grass"));
		field_149771_c.func_148756_a(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149672_a(field_149767_g).func_149663_c("dirt"));
		field_149771_c.func_148756_a(6, "sapling", new BlockBush().func_149711_c(0.0F).func_149663_c("sapling"));
		field_149771_c.func_148756_a(8, "flowing_water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149663_c("water"));
		field_149771_c.func_148756_a(9, "water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149663_c("water"));
		field_149771_c.func_148756_a(12, "sand", new BlockFalling().func_149711_c(0.5F).func_149672_a(field_149776_m).func_149663_c("sand"));
		field_149771_c.func_148756_a(13, "gravel", new BlockFalling().func_149711_c(0.6F).func_149672_a(field_149767_g).func_149663_c("gravel"));
		field_149771_c.func_148756_a(14, "gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreGold"));
		field_149771_c.func_148756_a(15, "iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreIron"));
		// The ores are plain blocks here and drop themselves, while the game's coal, lapis,
		// diamond and redstone ores drop their minerals.
		field_149771_c.func_148756_a(16, "coal_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreCoal"));
		field_149771_c.func_148756_a(17, "log", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149672_a(field_149766_f).func_149663_c("log"));
		field_149771_c.func_148756_a(18, "leaves", new Block(Material.field_151584_j).func_149711_c(0.2F).func_149672_a(field_149779_h).func_149663_c("leaves"));
		field_149771_c.func_148756_a(21, "lapis_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreLapis"));
		field_149771_c.func_148756_a(22, "lapis_block", new Block(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("blockLapis"));
		field_149771_c.func_148756_a(29, "sticky_piston", new Block(Material.field_151576_e).func_149711_c(0.5F).func_149663_c("pistonStickyBase"));
		field_149771_c.func_148756_a(31, "tallgrass", new BlockBush(Material.field_151582_l).func_149711_c(0.0F).func_149672_a(field_149779_h).func_149663_c("tallgrass"));
		field_149771_c.func_148756_a(33, "piston", new Block(Material.field_151576_e).func_149711_c(0.5F).func_149663_c("pistonBase"));
		field_149771_c.func_148756_a(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F).func_149663_c("obsidian"));
		field_149771_c.func_148756_a(51, "fire", new BlockFire().func_149711_c(0.0F).func_149715_a(1.0F).func_149663_c("fire"));
		field_149771_c.func_148756_a(54, "chest", new BlockChest().func_149711_c(2.5F).func_149672_a(field_149766_f).func_149663_c("chest"));
		field_149771_c.func_148756_a(56, "diamond_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreDiamond"));
		field_149771_c.func_148756_a(73, "redstone_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149663_c("oreRedstone"));
		Block snowLayer = new Block(Material.field_151597_y)
		{
			@Override
			public boolean func_149662_c()
			{
				return false;
			}
		};
		// The snow layer keeps a fixed one-layer height here, while the game's snow layer grows
		// with its metadata.
		snowLayer.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		field_149771_c.func_148756_a(78, "snow_layer", snowLayer.func_149711_c(0.1F).func_149663_c("snow"));
		field_149771_c.func_148756_a(79, "ice", new Block(Material.field_151588_w).func_149711_c(0.5F).func_149672_a(field_149778_k).func_149663_c("ice"));
		field_149771_c.func_148756_a(80, "snow", new Block(Material.field_151596_z).func_149711_c(0.2F).func_149663_c("snow"));
		field_149771_c.func_148756_a(126, "wooden_slab", new BlockSlab(false, Material.field_151575_d)
		{
			@Override
			public String func_150002_b(int meta)
			{
				// Every wooden slab gets one name here, while the game appends the wood type taken
				// from the metadata.
				return "tile.woodSlab";
			}
		}.func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(field_149766_f).func_149663_c("woodSlab"));
		field_149771_c.func_148756_a(152, "redstone_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149663_c("blockRedstone"));
		field_149771_c.func_148756_a(173, "coal_block", new Block(Material.field_151576_e).func_149711_c(5.0F).func_149752_b(10.0F).func_149663_c("blockCoal"));
	}

	/** getIdFromBlock */
	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	/** getBlockById: air for an unknown id */
	public static Block func_149729_e(int id)
	{
		Block block = (Block) field_149771_c.func_148754_a(id);
		return block == null ? (Block) field_149771_c.func_82594_a("air") : block;
	}

	/** getBlockFromItem: the block an ItemBlock places, else air */
	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : func_149729_e(0);
	}

	/** getBlockFromName, or null */
	public static Block func_149684_b(String name)
	{
		return (Block) field_149771_c.func_82594_a(name);
	}

	/** setBlockName */
	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}

	/** setBlockTextureName */
	public Block func_149658_d(String name)
	{
		// The texture name is dropped here, while the game stores it for icon registration.
		return this;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab)
	{
		// The tab is ignored here, while the game stores it so the block shows in that creative
		// tab.
		return this;
	}

	/** setHardness: resistance at least five times the hardness */
	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
		return this;
	}

	/** setResistance */
	public Block func_149752_b(float resistance)
	{
		field_149781_w = resistance * 3.0F;
		return this;
	}

	/** setBlockUnbreakable */
	public Block func_149722_s()
	{
		func_149711_c(-1.0F);
		return this;
	}

	/** getBlockHardness */
	public float func_149712_f(World world, int x, int y, int z)
	{
		return field_149782_v;
	}

	/** getExplosionResistance */
	public float func_149638_a(Entity exploder)
	{
		return field_149781_w / 5.0F;
	}

	/** setLightLevel */
	public Block func_149715_a(float level)
	{
		field_149784_t = (int) (15.0F * level);
		return this;
	}

	/** setStepSound */
	public Block func_149672_a(SoundType sound)
	{
		field_149762_H = sound;
		return this;
	}

	/** setTickRandomly */
	public Block func_149675_a(boolean random)
	{
		field_149789_z = random;
		return this;
	}

	/** Forge: light given off at a place */
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return field_149784_t;
	}

	/** Forge: whether the place holds air */
	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return field_149764_J == Material.field_151579_a;
	}

	/** Forge: whether another block may be put in its place */
	public boolean isReplaceable(IBlockAccess world, int x, int y, int z)
	{
		return field_149764_J.func_76222_j();
	}

	/** Forge: a whole plain block gives itself to silk touch */
	public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		return func_149686_d() && !hasTileEntity(meta);
	}

	/** Forge: the tool kind and level needed to harvest it; the stand-in mines with anything */
	public void setHarvestLevel(String tool, int level)
	{
	}

	/** getTickRandomly */
	public boolean func_149653_t()
	{
		return field_149789_z;
	}

	/** getMaterial */
	public Material func_149688_o()
	{
		return field_149764_J;
	}

	/** getMobilityFlag */
	public int func_149656_h()
	{
		return field_149764_J.func_76227_m();
	}

	/** isOpaqueCube */
	public boolean func_149662_c()
	{
		return true;
	}

	/** renderAsNormalBlock */
	public boolean func_149686_d()
	{
		return true;
	}

	/** getRenderType */
	public int func_149645_b()
	{
		return 0;
	}

	/** setBlockBounds */
	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	/** setBlockBoundsBasedOnState */
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	/** getCollisionBoundingBoxFromPool: the block's bounds at its place */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	/** addCollisionBoxesToList */
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if (box != null && mask.func_72326_a(box)) list.add(box);
	}

	/** canCollideCheck: whether a ray can hit it */
	public boolean func_149678_a(int meta, boolean hitLiquids)
	{
		return true;
	}

	/** collisionRayTrace: where the segment meets the block's bounds */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 from, Vec3 to)
	{
		func_149719_a(world, x, y, z);
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
		MovingObjectPosition hit = box.func_72327_a(from, to);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	/** tickRate */
	public int func_149738_a(World world)
	{
		return 10;
	}

	/** updateTick: a scheduled tick */
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
	}

	/** onNeighborBlockChange */
	public void func_149695_a(World world, int x, int y, int z, Block changed)
	{
	}

	/** onBlockAdded */
	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	/** breakBlock: before the block is replaced */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
	}

	/** onBlockActivated: right-clicked */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onBlockClicked: left-clicked */
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
	{
	}

	/** onEntityWalking */
	public void func_149724_b(World world, int x, int y, int z, Entity entity)
	{
	}

	/** onEntityCollidedWithBlock */
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	/** onBlockPlaced: the metadata to place */
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	/** onPostBlockPlaced */
	public void func_149714_e(World world, int x, int y, int z, int meta)
	{
	}

	/** onBlockPlacedBy */
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	/** canPlaceBlockAt: where a replaceable block is */
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).field_149764_J.func_76222_j();
	}

	/** canBlockStay */
	public boolean func_149718_j(World world, int x, int y, int z)
	{
		return true;
	}

	/** getItemDropped */
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return Item.func_150898_a(this);
	}

	/** quantityDropped */
	public int func_149745_a(Random random)
	{
		return 1;
	}

	/** quantityDroppedWithBonus */
	public int func_149679_a(int fortune, Random random)
	{
		return func_149745_a(random);
	}

	/** damageDropped */
	public int func_149692_a(int meta)
	{
		return 0;
	}

	/** createStackedBlock: the stack silk touch gives */
	protected ItemStack func_149644_j(int meta)
	{
		// The silk-touch stack always has damage 0 here, while the game keeps the metadata for
		// items with subtypes.
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, 0);
	}

	/** Forge getDrops: the dropped item, count and damage */
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = func_149679_a(fortune, world.field_73012_v);
		for (int i = 0; i < count; i++)
		{
			Item item = func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(meta)));
		}
		return drops;
	}

	/** dropBlockAsItem */
	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		func_149690_a(world, x, y, z, meta, 1.0F, fortune);
	}

	/** dropBlockAsItemWithChance */
	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		// Forge's harvest-drops event is not fired here, so no listener can change the drops or
		// the chance.
		if (world.field_72995_K) return;
		for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
		{
			if (world.field_73012_v.nextFloat() <= chance) func_149642_a(world, x, y, z, stack);
		}
	}

	/** dropBlockAsItem_do: an item entity near the block's centre (when tile drops are on) */
	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		if (world.field_72995_K || !world.func_82736_K().func_82766_b("doTileDrops")) return;
		double dx = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
		double dy = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
		double dz = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
		EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack);
		item.field_145804_b = 10;
		world.func_72838_d(item);
	}

	/** canDropFromExplosion */
	public boolean func_149659_a(Explosion explosion)
	{
		return true;
	}

	/** onBlockDestroyedByExplosion */
	public void func_149723_a(World world, int x, int y, int z, Explosion explosion)
	{
	}

	/** Forge: whether a tile entity goes with this block and metadata */
	public boolean hasTileEntity(int meta)
	{
		return this instanceof ITileEntityProvider;
	}

	/** Forge: makes the tile entity */
	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}

	/** getSubBlocks */
	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	@Override
	public String toString()
	{
		String name = field_149771_c.func_148750_c(this);
		return name == null ? super.toString() : name;
	}

	/** The step sound (the stand-in plays none). */
	public static class SoundType
	{
	}
}
