// Stand-in for Minecraft 1.16.5's AbstractBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;

/**
 * The state-driven half of a block: the behaviour a {@link BlockState} forwards to its block, with
 * the game's defaults (a full solid cube that does nothing).
 */
public abstract class AbstractBlock extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.block.Block> {
	final AbstractBlock.Properties properties;
	final Material material;
	final boolean canCollide;
	final SoundType soundType;
	final boolean ticksRandomly;

	public AbstractBlock(AbstractBlock.Properties properties) {
		this.properties = properties;
		this.material = properties.material;
		this.canCollide = properties.blocksMovement;
		this.soundType = properties.soundType;
		this.ticksRandomly = properties.ticksRandomly;
	}

	/** The item form of this block. */
	public abstract Item func_199767_j();

	/** onReplaced: the state at pos is being replaced by newState (server side). Nothing by default. */
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
	}

	/** onBlockAdded: this state was just set at pos (server side). Nothing by default. */
	public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
	}

	/** neighborChanged: a neighbour of pos changed. Nothing by default. */
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
	}

	/** updatePostPlacement: the neighbour on the given side changed to facingState; returns this cell's new state. */
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		return stateIn;
	}

	/** isValidPosition: whether the state can stay at pos. */
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		return true;
	}

	/** onBlockActivated: a player right-clicked the block. */
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		return ActionResultType.PASS;
	}

	/** tick: a scheduled tick. Nothing by default. */
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
	}

	/** randomTick: a random tick (only for blocks made with tickRandomly); runs the scheduled-tick code. */
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		this.func_225534_a_(state, worldIn, pos, random);
	}

	/** onEntityCollision: an entity is inside the block's cell. Nothing by default. */
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
	}

	/** onProjectileCollision: a projectile hit the block. Nothing by default. */
	public void func_220066_a(World worldIn, BlockState state, BlockRayTraceResult hit, ProjectileEntity projectile) {
	}

	/** getShape: the outline; a full cube by default. */
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.func_197868_b();
	}

	/** getCollisionShape: the state's shape, or nothing for blocks made with doesNotBlockMovement. */
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return this.canCollide ? state.func_196954_c(worldIn, pos) : VoxelShapes.func_197880_a();
	}

	/** getCollisionShape without an entity context. */
	public VoxelShape func_230335_e_(BlockState state, IBlockReader reader, BlockPos pos) {
		return this.func_220071_b(state, reader, pos, ISelectionContext.func_216377_a());
	}

	/** getRaytraceShape: the extra shape a ray may hit; empty by default. */
	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	/** getOpacity: how much light the block takes away (the full level if it is an opaque cube). */
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		if (state.func_200015_d(worldIn, pos))
			return worldIn.func_201572_C();
		return this.func_200123_i(state, worldIn, pos) ? 0 : 1;
	}

	/** propagatesSkylightDown: true when the shape is not a full cube and the block holds no fluid. */
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return !Block.func_208062_a(state.func_196954_c(reader, pos)) && state.func_204520_s().func_206888_e();
	}

	/** isSideInvisible: whether the face towards side is hidden by the adjacent state. */
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		return false;
	}

	/** isReplaceable: placing another block (not this block's own item) into the cell replaces it. */
	public boolean func_196253_a(BlockState state, BlockItemUseContext useContext) {
		if (!this.material.func_76222_j())
			return false;
		ItemStack held = useContext.func_195996_i();
		return held.func_190926_b() || held.func_77973_b() != this.func_199767_j();
	}

	/** rotate: unchanged by default. */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state;
	}

	/** mirror: unchanged by default. */
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state;
	}

	/** getRenderType */
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	/** getOffsetType */
	public AbstractBlock.OffsetType func_176218_Q() {
		return AbstractBlock.OffsetType.NONE;
	}

	/** getPushReaction: the material's. */
	public PushReaction func_149656_h(BlockState state) {
		return this.material.getPushReaction();
	}

	/** getFluidState: no fluid by default. */
	public FluidState func_204507_t(BlockState state) {
		return Fluids.EMPTY.getDefaultState();
	}

	/** canProvidePower: whether the block is a redstone power source. */
	public boolean func_149744_f(BlockState state) {
		return false;
	}

	/** getWeakPower: the redstone power the block gives towards side (seen from the neighbour). */
	public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return 0;
	}

	/** getDrops: what the block's loot table gives (nothing for blocks made with noDrops). */
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		if (this.properties.noDrops)
			return java.util.Collections.emptyList();
		return Block.lootTableDrops((Block) this);
	}

	/** The settings a block is made with. */
	public static class Properties {
		Material material;
		boolean blocksMovement = true;
		SoundType soundType = SoundType.field_185851_d;
		ToIntFunction<BlockState> lightLevel = state -> 0;
		boolean ticksRandomly;
		boolean noDrops;
		boolean isSolid = true;
		AbstractBlock.IPositionPredicate isOpaque;

		private Properties(Material material) {
			this.material = material;
			this.isOpaque = (state, reader, pos) -> state.func_185904_a().isOpaque() && Block.func_208062_a(state.func_196952_d(reader, pos));
		}

		/** create */
		public static AbstractBlock.Properties func_200945_a(Material material) {
			return new AbstractBlock.Properties(material);
		}

		/** create, with a map colour */
		public static AbstractBlock.Properties func_200949_a(Material material, MaterialColor color) {
			return new AbstractBlock.Properties(material);
		}

		/** doesNotBlockMovement: no collision shape; also not solid. */
		public AbstractBlock.Properties func_200942_a() {
			this.blocksMovement = false;
			this.isSolid = false;
			return this;
		}

		/** notSolid */
		public AbstractBlock.Properties func_226896_b_() {
			this.isSolid = false;
			return this;
		}

		/** sound */
		public AbstractBlock.Properties func_200947_a(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		/** setLightLevel */
		public AbstractBlock.Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
			this.lightLevel = lightLevel;
			return this;
		}

		/** hardnessAndResistance */
		public AbstractBlock.Properties func_200948_a(float hardness, float resistance) {
			return this;
		}

		/** hardnessAndResistance, both the same */
		public AbstractBlock.Properties func_200943_b(float hardnessAndResistance) {
			return this.func_200948_a(hardnessAndResistance, hardnessAndResistance);
		}

		/** tickRandomly */
		public AbstractBlock.Properties func_200944_c() {
			this.ticksRandomly = true;
			return this;
		}

		/** variableOpacity */
		public AbstractBlock.Properties func_208770_d() {
			return this;
		}

		/** noDrops */
		public AbstractBlock.Properties func_222380_e() {
			this.noDrops = true;
			return this;
		}

		/** setOpaque: decides whether a state is an opaque cube. */
		public AbstractBlock.Properties func_235828_a_(AbstractBlock.IPositionPredicate opaque) {
			this.isOpaque = opaque;
			return this;
		}
	}

	/** A block state as seen through its block: every call goes to the block, as in the game. */
	public abstract static class AbstractBlockState extends net.minecraft.state.StateHolder<net.minecraft.block.Block, net.minecraft.block.BlockState> {
		protected AbstractBlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
			super(block, values);
		}

		protected BlockState getSelf() {
			return (BlockState) this;
		}

		/** getBlock */
		public Block func_177230_c() {
			return this.owner;
		}

		/** getMaterial */
		public Material func_185904_a() {
			return this.owner.material;
		}

		/** isAir */
		public boolean func_196958_f() {
			return this.owner.material == Material.AIR;
		}

		/** Forge: isAir at a position. */
		public boolean isAir(IBlockReader world, BlockPos pos) {
			return this.func_196958_f();
		}

		/** isIn: whether this is a state of the given block. */
		public boolean func_203425_a(Block block) {
			return this.owner == block;
		}

		/** isIn: whether the block is in the tag. */
		public boolean func_235714_a_(ITag<Block> tag) {
			return tag.func_230235_a_(this.owner);
		}

		/** getRenderType */
		public BlockRenderType func_185901_i() {
			return this.owner.func_149645_b(getSelf());
		}

		/** rotate */
		public BlockState func_185907_a(Rotation rotation) {
			return this.owner.func_185499_a(getSelf(), rotation);
		}

		/** getShape (outline), with no entity context. */
		public VoxelShape func_196954_c(IBlockReader worldIn, BlockPos pos) {
			return this.owner.func_220053_a(getSelf(), worldIn, pos, ISelectionContext.func_216377_a());
		}

		/** getCollisionShape, with no entity context. */
		public VoxelShape func_196952_d(IBlockReader worldIn, BlockPos pos) {
			return this.owner.func_220071_b(getSelf(), worldIn, pos, ISelectionContext.func_216377_a());
		}

		/** isReplaceable */
		public boolean func_196953_a(BlockItemUseContext useContext) {
			return this.owner.func_196253_a(getSelf(), useContext);
		}

		/** isOpaqueCube: the block's setOpaque predicate. */
		public boolean func_200015_d(IBlockReader worldIn, BlockPos pos) {
			return this.owner.properties.isOpaque.test(getSelf(), worldIn, pos);
		}

		/** getOpacity */
		public int func_200016_a(IBlockReader worldIn, BlockPos pos) {
			return this.owner.func_200011_d(getSelf(), worldIn, pos);
		}

		/** isSolid: false for blocks made with notSolid or doesNotBlockMovement. */
		public boolean func_200132_m() {
			return this.owner.properties.isSolid;
		}

		/** getFluidState */
		public FluidState func_204520_s() {
			return this.owner.func_204507_t(getSelf());
		}

		/** getSoundType */
		public SoundType func_215695_r() {
			return this.owner.soundType;
		}

		/** neighborChanged */
		public void func_215697_a(World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
			this.owner.func_220069_a(getSelf(), worldIn, pos, blockIn, fromPos, isMoving);
		}

		/** getAmbientOcclusionLightValue: dark (0.2) beside a full solid collision cube, else 1. */
		public float func_215703_d(IBlockReader reader, BlockPos pos) {
			return this.owner.canCollide && Block.func_208062_a(this.func_196952_d(reader, pos)) ? 0.2F : 1.0F;
		}

		/**
		 * updateNeighbours: each of the six neighbours is told that this cell changed, through its
		 * updatePostPlacement; a neighbour whose state changes is set again with the given flags.
		 */
		public void func_235734_a_(IWorld worldIn, BlockPos pos, int flags) {
			for (Direction direction : Direction.values()) {
				BlockPos neighbourPos = pos.func_177972_a(direction);
				BlockState neighbour = worldIn.func_180495_p(neighbourPos);
				BlockState updated = neighbour.func_177230_c().func_196271_a(neighbour, direction.func_176734_d(), getSelf(), worldIn, neighbourPos, pos);
				if (updated != neighbour)
					worldIn.func_180501_a(neighbourPos, updated, flags & ~32);
			}
		}

		/** Whether the block is made with tickRandomly (the host's random ticks go only to those). */
		public boolean ticksRandomly() {
			return this.owner.ticksRandomly;
		}

		/** The block's light level for this state (setLightLevel). */
		public int getLightValue() {
			return this.owner.properties.lightLevel.applyAsInt(getSelf());
		}
	}

	/** How a block's model is shifted within its cell. */
	public static enum OffsetType {
		NONE,
		XZ;
	}

	/** A test on a state at a position. */
	@FunctionalInterface
	public interface IPositionPredicate {
		boolean test(BlockState state, IBlockReader reader, BlockPos pos);
	}
}
