// Stand-in for Minecraft 1.16.5's Block (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

/**
 * A block: its states (built from {@link #func_206840_a}), its default state, and the game's
 * default behaviour, including Forge's tile-entity, pick-block, removal and redstone hooks.
 */
public class Block extends net.minecraft.block.AbstractBlock implements net.minecraft.util.IItemProvider {
	/** Every block state ever made, numbered in order of making (see getStateId). */
	private static final Map<BlockState, Integer> STATE_IDS = new IdentityHashMap<>();

	/** stateContainer */
	protected final StateContainer<Block, BlockState> field_176227_L;
	private BlockState defaultState;
	private Item item;
	private volatile List<ResourceLocation> lootTableItems;

	public Block(AbstractBlock.Properties properties) {
		super(properties);
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
		this.func_206840_a(builder);
		this.field_176227_L = builder.create(BlockState::new);
		synchronized (STATE_IDS) {
			for (BlockState state : this.field_176227_L.func_177619_a())
				STATE_IDS.put(state, STATE_IDS.size());
		}
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	/** getStateId: a number unique to the state (for world events such as the break effect). */
	public static int func_196246_j(@Nullable BlockState state) {
		if (state == null)
			return 0;
		synchronized (STATE_IDS) {
			Integer id = STATE_IDS.get(state);
			return id == null ? 0 : id;
		}
	}

	/** makeCuboidShape: a box given in sixteenths of a block. */
	public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	/** isOpaque: whether the shape fills the whole cell. */
	public static boolean func_208062_a(VoxelShape shape) {
		return !VoxelShapes.func_197879_c(VoxelShapes.func_197868_b(), shape, IBooleanFunction.field_223236_g_);
	}

	/**
	 * Whether the block at pos offers a whole face on the given side (one collision box that
	 * reaches that side of the cell and covers all of it), so something can hang on it.
	 */
	static boolean hasFullFace(IBlockReader world, BlockPos pos, Direction side) {
		VoxelShape shape = world.func_180495_p(pos).func_196952_d(world, pos);
		for (AxisAlignedBB box : shape.func_197756_d()) {
			boolean reaches;
			boolean covers;
			switch (side.func_176740_k()) {
			case X:
				reaches = side == Direction.EAST ? box.field_72336_d >= 1.0D : box.field_72340_a <= 0.0D;
				covers = box.field_72338_b <= 0.0D && box.field_72337_e >= 1.0D && box.field_72339_c <= 0.0D && box.field_72334_f >= 1.0D;
				break;
			case Y:
				reaches = side == Direction.UP ? box.field_72337_e >= 1.0D : box.field_72338_b <= 0.0D;
				covers = box.field_72340_a <= 0.0D && box.field_72336_d >= 1.0D && box.field_72339_c <= 0.0D && box.field_72334_f >= 1.0D;
				break;
			default:
				reaches = side == Direction.SOUTH ? box.field_72334_f >= 1.0D : box.field_72339_c <= 0.0D;
				covers = box.field_72340_a <= 0.0D && box.field_72336_d >= 1.0D && box.field_72338_b <= 0.0D && box.field_72337_e >= 1.0D;
				break;
			}
			if (reaches && covers)
				return true;
		}
		return false;
	}

	/** fillStateContainer: adds the block's properties. None by default. */
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
	}

	/** getStateContainer */
	public StateContainer<Block, BlockState> func_176194_O() {
		return this.field_176227_L;
	}

	/** setDefaultState */
	protected final void func_180632_j(BlockState state) {
		this.defaultState = state;
	}

	/** getDefaultState */
	public final BlockState func_176223_P() {
		return this.defaultState;
	}

	/** getStateForPlacement: the state a placed block gets; the default state by default. */
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P();
	}

	/** onBlockPlacedBy: after a player or mob placed the block. Nothing by default. */
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
	}

	/** onBlockHarvested: a player is breaking the block; plays the break effect (world event 2001). */
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		worldIn.func_217378_a(player, 2001, pos, func_196246_j(state));
	}

	/** onExplosionDestroy: the block was blown up. Nothing by default. */
	public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
	}

	/** addInformation: tooltip lines of the block's item. None by default. */
	public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	}

	/** fillItemGroup: the stacks this block shows in a creative tab. */
	public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
		items.add(new ItemStack(this));
	}

	/** asItem: the block item registered for this block, or the empty stack's item if there is none. */
	@Override
	public Item func_199767_j() {
		Item found = this.item;
		if (found == null) {
			for (Item candidate : ForgeRegistries.ITEMS.getValues()) {
				if (candidate instanceof BlockItem && ((BlockItem) candidate).func_179223_d() == this) {
					found = candidate;
					break;
				}
			}
			if (found == null)
				return ItemStack.field_190927_a.func_77973_b();
			this.item = found;
		}
		return found;
	}

	/** Forge: whether states of this block carry a tile entity. */
	public boolean hasTileEntity(BlockState state) {
		return false;
	}

	/** Forge: the tile entity for a state that has one. */
	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return null;
	}

	/** Forge: the stack a creative player picks from the block. */
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return new ItemStack(this);
	}

	/**
	 * Forge: a player removes the block; runs onBlockHarvested, then sets the cell to the fluid's
	 * block (air when there is no fluid).
	 */
	public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
		this.func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, fluid.func_206883_i(), world.field_72995_K ? 11 : 3);
	}

	/** Forge: whether redstone wire beside the block connects to it. */
	public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, @Nullable Direction side) {
		return this.func_149744_f(state) && side != null;
	}

	@Override
	public String toString() {
		ResourceLocation name = this.getRegistryName();
		return "Block{" + (name == null ? getClass().getName() : name.toString()) + "}";
	}

	/**
	 * The default drops: the block's loot table {@code data/<ns>/loot_tables/blocks/<path>.json} on
	 * the class path, its plain {@code minecraft:item} entries, one item each (per roll); no table,
	 * no drops.
	 */
	static List<ItemStack> lootTableDrops(Block block) {
		List<ResourceLocation> ids = block.lootTableItems;
		if (ids == null) {
			ResourceLocation name = block.getRegistryName();
			if (name == null)
				return Collections.emptyList();
			ids = readLootTable("data/" + name.func_110624_b() + "/loot_tables/blocks/" + name.func_110623_a() + ".json");
			block.lootTableItems = ids;
		}
		List<ItemStack> drops = new ArrayList<>();
		for (ResourceLocation id : ids) {
			if (ForgeRegistries.ITEMS.containsKey(id))
				drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id)));
		}
		return drops;
	}

	private static List<ResourceLocation> readLootTable(String path) {
		InputStream in = resource(path);
		if (in == null)
			return Collections.emptyList();
		List<ResourceLocation> items = new ArrayList<>();
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject table = new JsonParser().parse(reader).getAsJsonObject();
			if (!table.has("pools"))
				return items;
			Random random = new Random();
			for (JsonElement poolElement : table.getAsJsonArray("pools")) {
				JsonObject pool = poolElement.getAsJsonObject();
				int rolls = pool.has("rolls") && pool.get("rolls").isJsonPrimitive() ? pool.get("rolls").getAsInt() : 1;
				List<JsonObject> entries = new ArrayList<>();
				int totalWeight = 0;
				JsonArray entryArray = pool.has("entries") ? pool.getAsJsonArray("entries") : new JsonArray();
				for (JsonElement entryElement : entryArray) {
					JsonObject entry = entryElement.getAsJsonObject();
					String type = entry.has("type") ? entry.get("type").getAsString() : "";
					if (("minecraft:item".equals(type) || "item".equals(type)) && entry.has("name")) {
						entries.add(entry);
						totalWeight += weight(entry);
					}
				}
				for (int roll = 0; roll < rolls && !entries.isEmpty(); roll++) {
					JsonObject chosen = entries.get(0);
					if (entries.size() > 1) {
						int pick = random.nextInt(totalWeight);
						for (JsonObject entry : entries) {
							pick -= weight(entry);
							if (pick < 0) {
								chosen = entry;
								break;
							}
						}
					}
					items.add(new ResourceLocation(chosen.get("name").getAsString()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read loot table " + path, e);
		}
		return items;
	}

	private static int weight(JsonObject entry) {
		return entry.has("weight") ? Math.max(1, entry.get("weight").getAsInt()) : 1;
	}

	/** A class-path resource, through this class's loader or the thread's. */
	@Nullable
	static InputStream resource(String path) {
		ClassLoader loader = Block.class.getClassLoader();
		InputStream in = loader == null ? null : loader.getResourceAsStream(path);
		if (in == null && Thread.currentThread().getContextClassLoader() != null)
			in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
		return in;
	}
}
