/*
 * Defines a thin, see-through decorative block with no collision, whose outline is a small stepped
 * triangle. Two state properties position it: a horizontal facing and an attach face of floor,
 * wall or ceiling. Placement goes to CenteringAngleBlock's shared helper, along with this block
 * and its three rotated registry variants. Rotate and mirror only ever change the facing. The
 * outline method reads both properties to pick one of twelve hard-coded box unions, and
 * right-clicking passes the block position and player to UncenterTheCentererProcedure.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.UncenterTheCentererProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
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
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CenteringAngleSmallBlock extends Block {
   /**
    * Reuses the vanilla horizontal facing property, so FACING only ever holds NORTH, SOUTH, EAST
    * or WEST, which the outline switch relies on.
    */
   public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
   /**
    * Reuses the vanilla attach-face property (FLOOR, WALL, CEILING); the outline switch matches
    * FLOOR and WALL and sends CEILING to its default branches.
    */
   public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

   public CenteringAngleSmallBlock() {
      // Hardness 1.0 and blast resistance 10.0; the block has no collision and does not occlude,
      // and the lambda makes it report false as a redness conductor for every state and position.
      super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1.0F, 10.0F).func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> {
         return false;
      }));
      // The state definition already holds FACING and FACE at this point, because the Block
      // constructor builds it through the builder override below; NORTH on a WALL is only the
      // fallback before placement chooses a state.
      this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
   }

   @OnlyIn(Dist.CLIENT)
   public static void registerRenderLayer() {
      // Client-only; it reads the registry entry through get(), so it can run only after the block
      // has been registered.
      RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get(), RenderType.func_228645_f_());
   }

   /**
    * Returning true lets skylight pass straight down through this block.
    */
   public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
      return true;
   }

   /**
    * A value of 0 means the block dims no light passing through it.
    */
   public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
      return 0;
   }

   /**
    * Returns an empty shape for every state, unlike the per-orientation outline built in the
    * four-argument shape method below.
    */
   public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
      return VoxelShapes.func_197880_a();
   }

   @Override
   public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, BlockPos pos, ISelectionContext context) {
      // Coordinates are in pixels from 0 to 16 across the block. Each branch unions eight boxes
      // one pixel thick that form a stepped right triangle with 8-pixel legs tucked into one
      // corner. For NORTH on the FLOOR, the rows z 0..1 and 1..2 span x 0..8, and each later row
      // is one pixel shorter, down to x 0..2 at z 7..8. The outer cases never fall through,
      // because every inner branch returns.
      switch (blockstate.func_177229_b(FACING)) {
         case NORTH:
            switch (blockstate.func_177229_b(FACE)) {
               case FLOOR:
                  return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 1.0D, 8.0D, 1.0D, 2.0D), (VoxelShape) func_208617_a(0.0D, 0.0D, 0.0D, 8.0D, 1.0D, 1.0D), func_208617_a(0.0D, 0.0D, 2.0D, 7.0D, 1.0D, 3.0D), func_208617_a(0.0D, 0.0D, 3.0D, 6.0D, 1.0D, 4.0D), func_208617_a(0.0D, 0.0D, 6.0D, 3.0D, 1.0D, 7.0D), func_208617_a(0.0D, 0.0D, 5.0D, 4.0D, 1.0D, 6.0D), func_208617_a(0.0D, 0.0D, 4.0D, 5.0D, 1.0D, 5.0D), func_208617_a(0.0D, 0.0D, 7.0D, 2.0D, 1.0D, 8.0D));
               case WALL:
                  // The same triangle stood upright in the x–y plane, in the one-pixel layer at z
                  // 15..16, with its long edge along y 0..1.
                  return VoxelShapes.func_216384_a(func_208617_a(0.0D, 1.0D, 15.0D, 8.0D, 2.0D, 16.0D), (VoxelShape) func_208617_a(0.0D, 0.0D, 15.0D, 8.0D, 1.0D, 16.0D), func_208617_a(0.0D, 2.0D, 15.0D, 7.0D, 3.0D, 16.0D), func_208617_a(0.0D, 3.0D, 15.0D, 6.0D, 4.0D, 16.0D), func_208617_a(0.0D, 6.0D, 15.0D, 3.0D, 7.0D, 16.0D), func_208617_a(0.0D, 5.0D, 15.0D, 4.0D, 6.0D, 16.0D), func_208617_a(0.0D, 4.0D, 15.0D, 5.0D, 5.0D, 16.0D), func_208617_a(0.0D, 7.0D, 15.0D, 2.0D, 8.0D, 16.0D));
               default:
                  // Reached for CEILING; the triangle sits in the top layer at y 15..16 and is
                  // mirrored into the x 8..16 half, so its long rows run from x 8 to 16.
                  return VoxelShapes.func_216384_a(func_208617_a(8.0D, 15.0D, 1.0D, 16.0D, 16.0D, 2.0D), (VoxelShape) func_208617_a(8.0D, 15.0D, 0.0D, 16.0D, 16.0D, 1.0D), func_208617_a(9.0D, 15.0D, 2.0D, 16.0D, 16.0D, 3.0D), func_208617_a(10.0D, 15.0D, 3.0D, 16.0D, 16.0D, 4.0D), func_208617_a(13.0D, 15.0D, 6.0D, 16.0D, 16.0D, 7.0D), func_208617_a(12.0D, 15.0D, 5.0D, 16.0D, 16.0D, 6.0D), func_208617_a(11.0D, 15.0D, 4.0D, 16.0D, 16.0D, 5.0D), func_208617_a(14.0D, 15.0D, 7.0D, 16.0D, 16.0D, 8.0D));
            }
         case SOUTH:
            switch (blockstate.func_177229_b(FACE)) {
               case FLOOR:
                  // The NORTH floor triangle turned a half turn: it occupies x 8..16, z 8..16,
                  // with its widest rows at z 14..16.
                  return VoxelShapes.func_216384_a(func_208617_a(8.0D, 0.0D, 14.0D, 16.0D, 1.0D, 15.0D), func_208617_a(8.0D, 0.0D, 15.0D, 16.0D, 1.0D, 16.0D), func_208617_a(9.0D, 0.0D, 13.0D, 16.0D, 1.0D, 14.0D), func_208617_a(10.0D, 0.0D, 12.0D, 16.0D, 1.0D, 13.0D), func_208617_a(13.0D, 0.0D, 9.0D, 16.0D, 1.0D, 10.0D), func_208617_a(12.0D, 0.0D, 10.0D, 16.0D, 1.0D, 11.0D), func_208617_a(11.0D, 0.0D, 11.0D, 16.0D, 1.0D, 12.0D), func_208617_a(14.0D, 0.0D, 8.0D, 16.0D, 1.0D, 9.0D));
               case WALL:
                  return VoxelShapes.func_216384_a(func_208617_a(8.0D, 1.0D, 0.0D, 16.0D, 2.0D, 1.0D), (VoxelShape) func_208617_a(8.0D, 0.0D, 0.0D, 16.0D, 1.0D, 1.0D), func_208617_a(9.0D, 2.0D, 0.0D, 16.0D, 3.0D, 1.0D), func_208617_a(10.0D, 3.0D, 0.0D, 16.0D, 4.0D, 1.0D), func_208617_a(13.0D, 6.0D, 0.0D, 16.0D, 7.0D, 1.0D), func_208617_a(12.0D, 5.0D, 0.0D, 16.0D, 6.0D, 1.0D), func_208617_a(11.0D, 4.0D, 0.0D, 16.0D, 5.0D, 1.0D), func_208617_a(14.0D, 7.0D, 0.0D, 16.0D, 8.0D, 1.0D));
               default:
                  return VoxelShapes.func_216384_a(func_208617_a(0.0D, 15.0D, 14.0D, 8.0D, 16.0D, 15.0D), (VoxelShape) func_208617_a(0.0D, 15.0D, 15.0D, 8.0D, 16.0D, 16.0D), func_208617_a(0.0D, 15.0D, 13.0D, 7.0D, 16.0D, 14.0D), func_208617_a(0.0D, 15.0D, 12.0D, 6.0D, 16.0D, 13.0D), func_208617_a(0.0D, 15.0D, 9.0D, 3.0D, 16.0D, 10.0D), func_208617_a(0.0D, 15.0D, 10.0D, 4.0D, 16.0D, 11.0D), func_208617_a(0.0D, 15.0D, 11.0D, 5.0D, 16.0D, 12.0D), func_208617_a(0.0D, 15.0D, 8.0D, 2.0D, 16.0D, 9.0D));
            }
         case EAST:
            switch (blockstate.func_177229_b(FACE)) {
               case FLOOR:
                  // A quarter turn of the NORTH layout: rows now run along z, with the widest at x
                  // 14..16 spanning z 0..8.
                  return VoxelShapes.func_216384_a(func_208617_a(14.0D, 0.0D, 0.0D, 15.0D, 1.0D, 8.0D), func_208617_a(15.0D, 0.0D, 0.0D, 16.0D, 1.0D, 8.0D), func_208617_a(13.0D, 0.0D, 0.0D, 14.0D, 1.0D, 7.0D), func_208617_a(12.0D, 0.0D, 0.0D, 13.0D, 1.0D, 6.0D), func_208617_a(9.0D, 0.0D, 0.0D, 10.0D, 1.0D, 3.0D), func_208617_a(10.0D, 0.0D, 0.0D, 11.0D, 1.0D, 4.0D), func_208617_a(11.0D, 0.0D, 0.0D, 12.0D, 1.0D, 5.0D), func_208617_a(8.0D, 0.0D, 0.0D, 9.0D, 1.0D, 2.0D));
               case WALL:
                  return VoxelShapes.func_216384_a(func_208617_a(0.0D, 1.0D, 0.0D, 1.0D, 2.0D, 8.0D), (VoxelShape) func_208617_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 8.0D), func_208617_a(0.0D, 2.0D, 0.0D, 1.0D, 3.0D, 7.0D), func_208617_a(0.0D, 3.0D, 0.0D, 1.0D, 4.0D, 6.0D), func_208617_a(0.0D, 6.0D, 0.0D, 1.0D, 7.0D, 3.0D), func_208617_a(0.0D, 5.0D, 0.0D, 1.0D, 6.0D, 4.0D), func_208617_a(0.0D, 4.0D, 0.0D, 1.0D, 5.0D, 5.0D), func_208617_a(0.0D, 7.0D, 0.0D, 1.0D, 8.0D, 2.0D));
               default:
                  return VoxelShapes.func_216384_a(func_208617_a(14.0D, 15.0D, 8.0D, 15.0D, 16.0D, 16.0D), (VoxelShape) func_208617_a(15.0D, 15.0D, 8.0D, 16.0D, 16.0D, 16.0D), func_208617_a(13.0D, 15.0D, 9.0D, 14.0D, 16.0D, 16.0D), func_208617_a(12.0D, 15.0D, 10.0D, 13.0D, 16.0D, 16.0D), func_208617_a(9.0D, 15.0D, 13.0D, 10.0D, 16.0D, 16.0D), func_208617_a(10.0D, 15.0D, 12.0D, 11.0D, 16.0D, 16.0D), func_208617_a(11.0D, 15.0D, 11.0D, 12.0D, 16.0D, 16.0D), func_208617_a(8.0D, 15.0D, 14.0D, 9.0D, 16.0D, 16.0D));
            }
         // Only WEST can reach this outer default, since FACING is limited to the four horizontal
         // directions.
         default:
            switch (blockstate.func_177229_b(FACE)) {
               case FLOOR:
                  return VoxelShapes.func_216384_a(func_208617_a(1.0D, 0.0D, 8.0D, 2.0D, 1.0D, 16.0D), (VoxelShape) func_208617_a(0.0D, 0.0D, 8.0D, 1.0D, 1.0D, 16.0D), func_208617_a(2.0D, 0.0D, 9.0D, 3.0D, 1.0D, 16.0D), func_208617_a(3.0D, 0.0D, 10.0D, 4.0D, 1.0D, 16.0D), func_208617_a(6.0D, 0.0D, 13.0D, 7.0D, 1.0D, 16.0D), func_208617_a(5.0D, 0.0D, 12.0D, 6.0D, 1.0D, 16.0D), func_208617_a(4.0D, 0.0D, 11.0D, 5.0D, 1.0D, 16.0D), func_208617_a(7.0D, 0.0D, 14.0D, 8.0D, 1.0D, 16.0D));
               case WALL:
                  return VoxelShapes.func_216384_a(func_208617_a(15.0D, 1.0D, 8.0D, 16.0D, 2.0D, 16.0D), (VoxelShape) func_208617_a(15.0D, 0.0D, 8.0D, 16.0D, 1.0D, 16.0D), func_208617_a(15.0D, 2.0D, 9.0D, 16.0D, 3.0D, 16.0D), func_208617_a(15.0D, 3.0D, 10.0D, 16.0D, 4.0D, 16.0D), func_208617_a(15.0D, 6.0D, 13.0D, 16.0D, 7.0D, 16.0D), func_208617_a(15.0D, 5.0D, 12.0D, 16.0D, 6.0D, 16.0D), func_208617_a(15.0D, 4.0D, 11.0D, 16.0D, 5.0D, 16.0D), func_208617_a(15.0D, 7.0D, 14.0D, 16.0D, 8.0D, 16.0D));
               default:
                  return VoxelShapes.func_216384_a(func_208617_a(1.0D, 15.0D, 0.0D, 2.0D, 16.0D, 8.0D), (VoxelShape) func_208617_a(0.0D, 15.0D, 0.0D, 1.0D, 16.0D, 8.0D), func_208617_a(2.0D, 15.0D, 0.0D, 3.0D, 16.0D, 7.0D), func_208617_a(3.0D, 15.0D, 0.0D, 4.0D, 16.0D, 6.0D), func_208617_a(6.0D, 15.0D, 0.0D, 7.0D, 16.0D, 3.0D), func_208617_a(5.0D, 15.0D, 0.0D, 6.0D, 16.0D, 4.0D), func_208617_a(4.0D, 15.0D, 0.0D, 5.0D, 16.0D, 5.0D), func_208617_a(7.0D, 15.0D, 0.0D, 8.0D, 16.0D, 2.0D));
            }
      }
   }

   @Override
   protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
      super.func_206840_a(builder);
      // Both properties must be registered here; the default state, rotation and outline code all
      // read them, and reading an unregistered property from a state throws.
      builder.func_206894_a(FACING, FACE);
   }

   @Override
   public BlockState func_196258_a(BlockItemUseContext context) {
      // Forwards to the static helper so the same placement choice can be made without an instance
      // of this block.
      return getPlacementState(context);
   }

   // Picks between this block and its rotated variants based on the placement context.
   public static BlockState getPlacementState(BlockItemUseContext context) {
      // Supplies the small family in a fixed order (base, then ROTATED_1 to ROTATED_3); the choice
      // among them is made inside CenteringAngleBlock.getPlacementState, so this order must match
      // what that helper expects.
      return CenteringAngleBlock.getPlacementState(context, PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get(), PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get(), PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get(), PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get());
   }

   public BlockState func_185499_a(BlockState state, Rotation rot) {
      // Only FACING is rotated and FACE is kept; for example NORTH with a clockwise quarter turn
      // becomes EAST, which selects the EAST outline while staying on the floor, wall or ceiling.
      return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
   }

   public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
      // The mirror is turned into a rotation for the current facing, either a half turn when the
      // mirror flips that facing or none, and is then applied through the rotate method above.
      return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
   }

   @Override
   public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
      // The parent's result is discarded; this method reports SUCCESS for every click, whatever
      // the parent returned.
      super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
      // Only the whole-block coordinates of the clicked position and the clicking player are
      // handed to the procedure below.
      int x = pos.func_177958_n();
      int y = pos.func_177956_o();
      int z = pos.func_177952_p();
      double hitX = hit.func_216347_e().field_72450_a;
      double hitY = hit.func_216347_e().field_72448_b;
      double hitZ = hit.func_216347_e().field_72449_c;
      hit.func_216354_b();
      // Runs on whichever side handles the click, with the world, block coordinates and player; no
      // hand, item or hit data is passed along.
      UncenterTheCentererProcedure.execute(world, x, y, z, entity);
      return ActionResultType.SUCCESS;
   }
}
