/*
 * A six-way directional block with a full-cube outline and ray-trace shape, of which only the half
 * lying toward FACING accepts portals. Placement sets FACING opposite the placer's nearest look
 * direction, and rotation and mirroring keep it in step. The HitPortalableBlock methods answer
 * three questions. isPortalableOnWholeFace says whether a face is portalable end to end,
 * isPortalableAt judges a single hit through isLunecastSection, and getPortalableSupportShape
 * gives the solid region behind a portal on a given side. All three read only FACING from the
 * state.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HalfplateBlock extends Block implements HitPortalableBlock {
    /**
     * Reuses the vanilla six-direction property, so FACING can also be UP or DOWN, and the switch
     * in getPortalableSupportShape has a case for each of the six.
     */
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

    public HalfplateBlock() {
       // Hardness 1 and resistance 10 as for the lunecast block; the block is also marked not
       // solid, and the lambda passed last answers false for every state, reader and position.
       super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
          .func_226896_b_().func_235828_a_((bs, bl, ep) -> false));
       // The default state faces north; FACING is already in the state definition here because the
       // base constructor runs func_206840_a first.
       func_180632_j((this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH));
    }

    /**
     * Client-only hook that sets the render layer for the HALFPLATE registry entry; calling get()
     * on that entry needs the block to be registered already.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
       RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.HALFPLATE.get(), RenderType.func_228643_e_());
    }
    
    /**
     * Returns true for every state, so skylight passes straight down even though the shape is a
     * full cube.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
       return true;
    }

   /**
    * Zero opacity lets light through unchanged, in line with the skylight override above.
    */
   @Override
   public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
      return 0;
   }

   /**
    * Ray tracing sees a full cube, so a hit can land on any of the six faces; isLunecastSection
    * then decides which half of that face was hit.
    */
   @Override
   public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
      return VoxelShapes.func_197868_b();
   }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

   /**
    * Only the face FACING points out of is portalable over its whole area; the opposite face never
    * is, and each side face is split in half.
    */
   @Override
   public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
      return state.func_177229_b(FACING) == face;
   }

   @Override
   public boolean isPortalableAt(BlockState state, BlockRayTraceResult hitResult, World world) {
      return isLunecastSection(state, hitResult);
   }

   /**
    * Returns, in the block's own space, the region that backs a portal placed on side portalDir.
    */
   @Override
   public VoxelShape getPortalableSupportShape(BlockState state, Direction portalDir) {
      Direction facing = state.func_177229_b(FACING);
      if(portalDir == facing) {
         return VoxelShapes.func_197868_b();
      }
      // The opposite side gets an empty shape, matching isLunecastSection, which rejects every hit
      // on that side.
      if(portalDir == facing.func_176734_d()) {
         return VoxelShapes.func_197880_a();
      }
      // Side faces are backed by the half slab toward FACING, in pixel units 0 to 16: for NORTH
      // (negative z) that is z 0 to 8, and for EAST (positive x) it is x 8 to 16.
      switch(facing) {
         case NORTH:
            return func_208617_a(0, 0, 0, 16, 16, 8);
         case EAST:
            return func_208617_a(8, 0, 0, 16, 16, 16);
         case SOUTH:
            return func_208617_a(0, 0, 8, 16, 16, 16);
         case WEST:
            return func_208617_a(0, 0, 0, 8, 16, 16);
         case UP:
            return func_208617_a(0, 8, 0, 16, 16, 16);
         case DOWN:
            return func_208617_a(0, 0, 0, 16, 8, 16);
         default:
            return VoxelShapes.func_197880_a();
      }
   }
   
   /**
    * A hit on the facing side always counts and a hit on the opposite side never does; a hit on a
    * side face counts only when it lies past the block centre toward FACING.
    */
   private static boolean isLunecastSection(BlockState state, BlockRayTraceResult hitResult) {
      Direction facing = state.func_177229_b(FACING);
      if(hitResult.func_216354_b() == facing) {
         return true;
      }
      if(hitResult.func_216354_b() == facing.func_176734_d()) {
         return false;
      }
      // Takes the block position from the hit result, not from the caller, so the hit must belong
      // to this block.
      BlockPos pos = hitResult.func_216350_a();
      Vector3d hitVec = hitResult.func_216347_e();
      // signed distance of the hit from the block centre along the facing direction
      double dist = (hitVec.field_72450_a - pos.func_177958_n() - 0.5) * facing.func_82601_c() +
            (hitVec.field_72448_b - pos.func_177956_o() - 0.5) * facing.func_96559_d() +
            (hitVec.field_72449_c - pos.func_177952_p() - 0.5) * facing.func_82599_e();
      // Strictly greater, so a hit exactly on the centre plane is rejected. With FACING EAST and
      // the block at x 10, a north-face hit at x 10.7 gives dist 0.2 and counts, while one at x
      // 10.3 gives -0.2 and does not.
      return dist > 0;
   }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING);
    }

    /**
     * FACING is the opposite of the placer's nearest look direction, so the portalable half faces
     * back toward the player; a player looking straight down places it facing UP.
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196010_d().func_176734_d());
    }

    /**
     * Rotation turns only FACING, and a horizontal rotation leaves UP and DOWN unchanged.
     */
    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    /**
     * Mirroring is turned into the rotation that maps the current facing onto its mirror image,
     * then applied through the state's rotate.
     */
    @Override
    @SuppressWarnings("deprecation")
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }
}
