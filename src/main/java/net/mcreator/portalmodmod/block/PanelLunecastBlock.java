/*
 * Defines a block facing one of four horizontal directions, with a shape made of a full-width top
 * slab and a narrower arm reaching toward one side, while func_199600_g always returns
 * VoxelShapes.func_197880_a. Placement, rotation and mirroring only change FACING. On every
 * neighbour update it runs PanelOnProcedure or PanelOffProcedure at its coordinates, chosen by the
 * power value at its position.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.PanelOffProcedure;
import net.mcreator.portalmodmod.procedures.PanelOnProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PanelLunecastBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public PanelLunecastBlock() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
        // Default FACING is NORTH, the same value placement falls back to for vertical directions.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.PANEL_LUNECAST.get(), RenderType.func_228643_e_());
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos)
	{
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// Every case unions a top slab covering y 14..16 over the full block with an arm 6 wide
		// (5..11 across) and 11 tall (y 3..14) that runs 13 units from one edge. SOUTH runs z
		// 0..13, NORTH z 3..16, EAST x 0..13, and the default case x 3..16.
		switch((Direction) state.func_177229_b(FACING))
		{
			case SOUTH:
				return VoxelShapes.func_197872_a(
						func_208617_a(0, 14, 0, 16, 16, 16),
						func_208617_a(5, 3, 0, 11, 14, 13));
			case NORTH:
				return VoxelShapes.func_197872_a(
						func_208617_a(0, 14, 0, 16, 16, 16),
						func_208617_a(5, 3, 3, 11, 14, 16));
			case EAST:
				return VoxelShapes.func_197872_a(
						func_208617_a(0, 14, 0, 16, 16, 16),
						func_208617_a(0, 3, 5, 13, 14, 11));
			default:
				return VoxelShapes.func_197872_a(
						func_208617_a(0, 14, 0, 16, 16, 16),
						func_208617_a(3, 3, 5, 16, 14, 11));
		}
	}

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // When func_196000_l of the context lies on the Y axis, FACING falls back to NORTH;
        // otherwise that direction is used as is, so an EAST result sets FACING to EAST.
        if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
            return super.func_196258_a(context).func_206870_a(FACING, Direction.NORTH);
        else
            return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation of the current FACING, which func_185907_a then
        // applies to the state.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public void func_220069_a(BlockState blockstate, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        super.func_220069_a(blockstate, world, pos, neighborBlock, fromPos, moving);
        // Runs on every neighbour update, not only when the power level crosses zero, so the
        // chosen procedure may run many times in a row at the same power. Any positive value from
        // world.func_175687_A selects PanelOnProcedure, and zero selects PanelOffProcedure.
        if (world.func_175687_A(pos) > 0)
            PanelOnProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        else
            PanelOffProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
}
