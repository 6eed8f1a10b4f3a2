package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.portalmod.common.blocks.PortalableBlock;

/**
 * Helpers for absorbable coverings: applying blocks, cycling their display options and querying what
 * they show.
 */
public final class Absorbables {
	private Absorbables() {}

	/**
	 * Applies the held block to the covering, or clears it when the held item shows no block.
	 *
	 * @return {@link ActionResultType#SUCCESS} if the use consumes the click, {@link ActionResultType#PASS}
	 * to let whatever is held have the block instead
	 */
	public static ActionResultType absorb(World world, BlockPos pos, PlayerEntity player, Hand hand) {
		ItemStack held = player.func_184586_b(hand);
		// Items that show nothing, other than the one accepted non-block item, pass the click on.
		if (!isShowable(held)) return ActionResultType.PASS;

		// Null for the accepted non-block item, so using it clears the covering.
		Block absorbed = shown(held);
		AbsorbableTileEntity covering = at(world, pos);
		if (covering == null) return ActionResultType.PASS;

		// Only the server changes the covering. The client still returns SUCCESS, and the server's
		// block update brings the change across.
		if (!world.field_72995_K && covering.setAbsorbed(absorbed)) {
			playApplySound(world, pos, absorbed);

			/*
			 * A new block drops the cell it was wearing, so the rest of its group is released.
			 */
			PanelScreenCell had = covering.getCell();
			if (covering.setCell(PanelScreenCell.NONE)) CoveringMultiScreen.releaseGroup(world, pos, world.func_180495_p(pos), had);
		}
		return ActionResultType.SUCCESS;
	}

	public static boolean isShowable(ItemStack held) {
		// The accepted non-block item shows no block, so using it clears the covering.
		return held.func_77973_b() == Items.field_151121_aF || shown(held) != null;
	}

	/**
	 * The block a held item would show: a full block that is neither an absorbable covering nor exposed
	 * flooring, otherwise {@code null}.
	 */
	@Nullable
	public static Block shown(ItemStack held) {
		if (!(held.func_77973_b() instanceof BlockItem)) return null;
		Block block = ((BlockItem) held.func_77973_b()).func_179223_d();
		// Coverings and exposed flooring are never shown, so a covering can't wear another
		// covering.
		boolean absorbable = block instanceof AbsorbableBlock || block instanceof ExposedFlooringBlock;

		return absorbable || !PanelScreens.isFullBlock(block) ? null : block;
	}

	/**
	 * Shows the next display on the covering, or does nothing if nothing is absorbed there.
	 *
	 * @return whether the action was used up
	 */
	public static boolean cycleFace(World world, BlockPos pos, PlayerEntity player) {
		AbsorbableTileEntity covering = at(world, pos);
		// With nothing absorbed, this returns false so the click can fall through to other
		// handling.
		if (covering == null || covering.getAbsorbed() == null) return false;

		if (!world.field_72995_K) {
			PanelScreenFace face = covering.cycleFace();
			player.func_146105_b(new TranslationTextComponent(face.getMessageKey()), true);
		}
		return true;
	}

	/**
	 * Turns what is showing on the covering a quarter further.
	 *
	 * @return whether the action was used up
	 */
	public static boolean rotate(World world, BlockPos pos) {
		AbsorbableTileEntity covering = at(world, pos);
		// Turning only applies once a block is absorbed.
		if (covering == null || covering.getAbsorbed() == null) return false;
		if (!world.field_72995_K) covering.rotate();
		return true;
	}

	/**
	 * Switches the covering to the next platform back.
	 *
	 * @return whether the action was used up
	 */
	public static boolean cyclePlatformBack(World world, BlockPos pos, PlayerEntity player) {
		AbsorbableTileEntity covering = at(world, pos);
		if (covering == null) return false;

		if (!world.field_72995_K) {
			PlatformBack back = covering.cyclePlatformBack();
			player.func_146105_b(new TranslationTextComponent(back.getMessageKey()), true);
		}
		return true;
	}

	/**
	 * Switches the covering to the next platform rim.
	 *
	 * @return whether the action was used up
	 */
	public static boolean cyclePlatformRim(World world, BlockPos pos, PlayerEntity player) {
		AbsorbableTileEntity covering = at(world, pos);
		if (covering == null) return false;

		if (!world.field_72995_K) {
			PlatformRim rim = covering.cyclePlatformRim();
			player.func_146105_b(new TranslationTextComponent(rim.getMessageKey()), true);
		}
		return true;
	}

	public static List<Block> blocks() {
		// The 4 counts the four fixed blocks added below. Keep it in step with them.
		List<Block> blocks = new ArrayList<>(CoveringPiece.VALUES.length + 4 + LeaningShape.VALUES.length);
		for (CoveringPiece variant : CoveringPiece.VALUES) blocks.add(CoveringFamily.ABSORBABLE.blockFor(variant));
		blocks.add(PortalmodModModBlocks.VERTICAL_ABSORBABLE_STAIRS.get());
		blocks.add(PortalmodModModBlocks.ABSORBABLE_PANE.get());
		blocks.add(PortalmodModModBlocks.ABSORBABLE_PLATFORM.get());
		blocks.add(PortalmodModModBlocks.ABSORBABLE_BLOCK.get());
		for (LeaningShape shape : LeaningShape.VALUES) blocks.add(shape.getBlock());
		return blocks;
	}

	/**
	 * The block absorbed at the given position, or {@code null} if there is no covering or nothing absorbed.
	 */
	@Nullable
	public static Block absorbedAt(World world, BlockPos pos) {
		AbsorbableTileEntity covering = at(world, pos);
		return covering == null ? null : covering.getAbsorbed();
	}

	/**
	 * The block showing on the given side. Unlike {@link #absorbedAt(World, BlockPos)} this may differ around
	 * the block.
	 */
	@Nullable
	public static Block absorbedAt(World world, BlockPos pos, Direction side) {
		AbsorbableTileEntity covering = at(world, pos);
		return covering == null ? null : covering.getAbsorbed(side);
	}

	/**
	 * Whether the block showing on the given side accepts portals, asked in the direction of the display
	 * worn there.
	 */
	public static boolean isPortalable(World world, BlockPos pos, Direction face) {
		AbsorbableTileEntity absorbable = at(world, pos);
		if (absorbable == null) return false;
		Block absorbed = absorbable.getAbsorbed(face);
		if (absorbed == null) return false;
		// Asks about the absorbed block's default state, seen from the direction of the display
		// worn on that side.
		return PortalableBlock.isPortalable(absorbed.func_176223_P(), wornFace(world, pos, face, absorbable).getDirection(), world);
	}

	/**
	 * The display worn on the given side, as the covering block reads it; the stored display for any other block.
	 */
	private static PanelScreenFace wornFace(World world, BlockPos pos, Direction face, AbsorbableTileEntity absorbable) {
		BlockState state = world.func_180495_p(pos);
		// Any other block falls back to the stored display.
		if (!(state.func_177230_c() instanceof AbsorbableBlock)) return absorbable.getFace();
		return ((AbsorbableBlock) state.func_177230_c()).wornFace(state, face, absorbable.getFace());
	}

	/**
	 * The covering block entity at the given position, or {@code null} if there is none.
	 */
	@Nullable
	public static AbsorbableTileEntity at(World world, BlockPos pos) {
		TileEntity tileEntity = world.func_175625_s(pos);
		return tileEntity instanceof AbsorbableTileEntity ? (AbsorbableTileEntity) tileEntity : null;
	}

	static void playApplySound(World world, BlockPos pos, @Nullable Block absorbed) {
		// Clearing plays a fixed fallback block's sound. Volume is (v + 1) / 2 and pitch is p ×
		// 0.8, so 1.0 and 1.0 give 1.0 and 0.8.
		SoundType sound = (absorbed == null ? Blocks.field_150348_b : absorbed).func_176223_P().func_215695_r();
		world.func_184133_a(null, pos, sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
	}
}
