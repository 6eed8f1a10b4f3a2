/*
 * Block that stores one horizontal FACING, sets it from the placing player and keeps it in step
 * when the block is rotated or mirrored; it holds no other state.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Row 4, column 4 of the 4x4 blackplate picture: a plain full block whose FACING is the side
 * the picture faces. Blackplate4x4WrenchHandler lays and reverts the sixteen tiles.
 */
public class BlackplateR4C4Block extends Block {
	/**
	 * This is the shared horizontal facing property, so FACING can only be NORTH, SOUTH, WEST or
	 * EAST.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public BlackplateR4C4Block() {
		// The two floats are hardness 1 and explosion resistance 10.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f));
		// FACING can be set here because the superclass constructor fills the state container
		// first; NORTH is the state used when no placement context applies.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Always 15, whatever the state, world or position, so every facing gets the same value.
		return 15;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// If FACING is not registered, any read or change of FACING on this block's states throws
		// IllegalArgumentException.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The player's horizontal facing is reversed so the front looks back at the placer: a
		// player facing east gives FACING WEST.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// For example, CLOCKWISE_90 turns NORTH into EAST.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation for the current facing: LEFT_RIGHT turns NORTH into
		// SOUTH but leaves EAST unchanged.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
