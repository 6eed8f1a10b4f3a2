// Stand-in for Minecraft 1.16.5's Blocks (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The vanilla blocks this mod names (plain blocks here), plus water (the block of the water fluid)
 * and the redstone block as a power source. The launcher registers them with {@link #registerAll}.
 */
public class Blocks {
	private static final List<Block> ALL = new ArrayList<>();

	/** AIR: nothing; no shape, replaceable. */
	public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200945_a(Material.AIR).func_200942_a().func_222380_e()) {
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
			return VoxelShapes.func_197880_a();
		}

		@Override
		public BlockRenderType func_149645_b(BlockState state) {
			return BlockRenderType.INVISIBLE;
		}
	});
	/** STONE */
	public static final Block field_150348_b = register("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1.5F, 6.0F)));
	/** WATER: a still water source; its fluid state is water. */
	public static final Block WATER = register("water", new Block(AbstractBlock.Properties.func_200945_a(Material.WATER).func_200942_a().func_200948_a(100.0F, 100.0F).func_222380_e()) {
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
			return VoxelShapes.func_197880_a();
		}

		@Override
		public BlockRenderType func_149645_b(BlockState state) {
			return BlockRenderType.INVISIBLE;
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			return Fluids.field_204546_a.func_207204_a(false);
		}
	});
	/** DETECTOR_RAIL */
	public static final Block field_150319_E = plain("detector_rail");
	/** REDSTONE_TORCH */
	public static final Block field_150429_aA = plain("redstone_torch");
	/** LEVER */
	public static final Block field_150442_at = plain("lever");
	/** REDSTONE_BLOCK: gives weak power 15 towards every side. */
	public static final Block field_150451_bX = register("redstone_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(5.0F, 6.0F)) {
		@Override
		public boolean func_149744_f(BlockState state) {
			return true;
		}

		@Override
		public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
			return 15;
		}
	});
	/** DAYLIGHT_DETECTOR */
	public static final Block field_150453_bW = plain("daylight_detector");
	/** TRIPWIRE_HOOK */
	public static final Block field_150479_bC = plain("tripwire_hook");
	/** REDSTONE_WIRE */
	public static final Block field_150488_af = plain("redstone_wire");
	/** OBSERVER */
	public static final Block field_190976_dk = plain("observer");
	/** REPEATER */
	public static final Block field_196633_cV = plain("repeater");
	/** REDSTONE_WALL_TORCH */
	public static final Block field_196677_cy = plain("redstone_wall_torch");
	/** COMPARATOR */
	public static final Block field_196762_fd = plain("comparator");
	/** STONE_BRICK_WALL */
	public static final Block field_222413_lB = plain("stone_brick_wall");
	/** STONE_BUTTON: the button of the vanilla minecraft:buttons tag (host only). */
	private static final Block STONE_BUTTON = plain("stone_button");

	private static Block plain(String id) {
		return register(id, new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1.5F, 6.0F)));
	}

	private static Block register(String id, Block block) {
		block.setRegistryName(new ResourceLocation("minecraft", id));
		ALL.add(block);
		return block;
	}

	/** Host: registers every block above under its {@code minecraft:} id. */
	public static void registerAll(IForgeRegistry<Block> registry) {
		for (Block block : ALL)
			registry.register(block);
	}
}
