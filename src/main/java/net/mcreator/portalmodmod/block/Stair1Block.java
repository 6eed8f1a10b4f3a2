/*
 * Defines a horizontally rotatable stair piece whose shape is the union of three stepped boxes,
 * chosen by the FACING value in each block state. Placement sets FACING to face the placer, and
 * rotation and mirroring change only FACING, so the shape switch is the single place where the
 * geometry lives. registerRenderLayer is client-only and resolves the block through the STAIR_1
 * holder when it is called.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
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
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class Stair1Block extends Block {
   /**
    * Shared horizontal facing property, assigned in the static block at the end of the class; it
    * holds only the four horizontal directions, which the shape switch covers.
    */
   public static final DirectionProperty FACING;

   public Stair1Block() {
      // Hardness 1 and resistance 10; the final predicate answers false for every state and
      // position.
      super(Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1.0F, 10.0F).func_226896_b_().func_235828_a_((state, reader, pos) -> {
         return false;
      }));
      // The default state faces NORTH, which selects the box set spanning x 0 to 10.
      this.func_180632_j((BlockState)((BlockState)this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH));
   }

   @OnlyIn(Dist.CLIENT)
   public static void registerRenderLayer() {
      RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.STAIR_1.get(), RenderType.func_228641_d_());
   }

   public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
      return true;
   }

   public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
      return 0;
   }
	    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
	   		// Returns an empty shape for every state, independent of FACING, unlike the per-facing
	   		// shape below.
	   		return VoxelShapes.func_197880_a();
	 	}
   public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
	     // Coordinates are sixteenths of a block, and each case stacks a base slab (y about 0.03
	     // to 5.37), a middle box (y 1.67 to 10.67) and a tall box (y 4 to 16) that step up toward
	     // one side. For example, SOUTH spans x 6 to 16, which is 0.375 to 1 block, with the tall
	     // box at z 0 to 5.33.
	     Direction direction = (Direction)state.func_177229_b(FACING);
	     switch(direction) {
	     case SOUTH:
	         return VoxelShapes.func_216384_a(func_208617_a( (double)6, (double)0.03333, (double)0, (double)16, (double)5.36667, (double)16), new VoxelShape[]{
	          func_208617_a( (double)6, (double)1.66667, (double)3.66667, (double)16, (double)10.66667, (double)10.66667),
	          func_208617_a( (double)6, (double)4, (double)0, (double)16, (double)16, (double)5.33333)});
	     	
	     case NORTH:
	         return VoxelShapes.func_216384_a(func_208617_a( (double)0, (double)0.03333, (double)0, (double)10, (double)5.36667, (double)16), new VoxelShape[]{
	          func_208617_a( (double)0, (double)1.66667, (double)5.33333, (double)10, (double)10.66667, (double)12.33333),
	          func_208617_a( (double)0, (double)4, (double)10.66667, (double)10, (double)16, (double)16)});
	     
	     case WEST:
	     // WEST and any other unmatched value share the z 6 to 16 boxes, while EAST uses the
	     // matching z 0 to 10 set.
	     default:
	         return VoxelShapes.func_216384_a(func_208617_a( (double)0, (double)0.03333, (double)6, (double)16, (double)5.36667, (double)16), new VoxelShape[]{
	          func_208617_a( (double)5.33333, (double)1.66667, (double)6, (double)12.33333, (double)10.66667, (double)16),
	          func_208617_a( (double)10.66667, (double)4, (double)6, (double)16, (double)16, (double)16)});
	     
	     case EAST:
	         return VoxelShapes.func_216384_a(func_208617_a( (double)0, (double)0.03333, (double)0, (double)16, (double)5.36667, (double)10), new VoxelShape[]{
	          func_208617_a( (double)3.66667, (double)1.66667, (double)0, (double)10.66667, (double)10.66667, (double)10),
	          func_208617_a( (double)0, (double)4, (double)0, (double)5.33333, (double)16, (double)10)});
	     }  
	  }

   protected void func_206840_a(net.minecraft.state.StateContainer.Builder<net.minecraft.block.Block, BlockState> builder) {
      super.func_206840_a(builder);
      // FACING has to be added to the state definition, or the default state and placement could
      // not set it.
      builder.func_206894_a(new Property[]{FACING});
   }

   public BlockState func_196258_a(BlockItemUseContext context) {
      // Reverses the placer's horizontal direction, so a player looking north places the block
      // with FACING SOUTH.
      return (BlockState)super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
   }

   public BlockState func_185499_a(BlockState state, Rotation rot) {
      // Maps FACING through the rotation; for example, a clockwise quarter turn changes NORTH to
      // EAST.
      return (BlockState)state.func_206870_a(FACING, rot.func_185831_a((Direction)state.func_177229_b(FACING)));
   }

   public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
      // Converts the mirror into the rotation it implies for the current FACING and applies that
      // rotation to the whole state.
      return state.func_185907_a(mirrorIn.func_185800_a((Direction)state.func_177229_b(FACING)));
   }

   static {
      FACING = HorizontalBlock.field_185512_D;
   }
}
