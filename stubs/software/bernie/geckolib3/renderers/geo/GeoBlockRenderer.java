// Stand-in for GeckoLib 3's GeoBlockRenderer (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Draws a tile entity's GeckoLib model: reads the model, lets the model provider pose it, lifts it by
 * 0.01, centres it on the block, turns it to the block's facing and draws it with the model's texture.
 * It extends the raw TileEntityRenderer, so its render and isGlobalRenderer take any TileEntity.
 */
public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntityRenderer implements IGeoRenderer<T> {
	private final AnimatedGeoModel<T> modelProvider;
	/** The tile entity being drawn, during a render call. */
	protected T animatable;

	public GeoBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn, AnimatedGeoModel<T> modelProvider) {
		super(rendererDispatcherIn);
		this.modelProvider = modelProvider;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_225616_a_(TileEntity tile, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn,
			int packedLightIn, int packedOverlayIn) {
		T tileEntity = (T) tile;
		this.animatable = tileEntity;
		GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tileEntity));
		modelProvider.setLivingAnimations(tileEntity, tileEntity.func_174877_v().hashCode(),
				new AnimationEvent<T>());
		stack.func_227860_a_();
		stack.func_227861_a_(0, 0.01F, 0);
		stack.func_227861_a_(0.5, 0, 0.5);
		rotateBlock(getFacing(tileEntity), stack);
		ResourceLocation texture = getTextureLocation(tileEntity);
		RenderType renderType = getRenderType(tileEntity, partialTicks, stack, bufferIn, null, packedLightIn, texture);
		render(model, tileEntity, partialTicks, renderType, stack, bufferIn, null, packedLightIn, packedOverlayIn,
				1.0F, 1.0F, 1.0F, 1.0F);
		stack.func_227865_b_();
	}

	public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		return RenderType.func_228638_b_(textureLocation);
	}

	/** Turns the model, made facing north, to the given facing about the block centre's axis. */
	protected void rotateBlock(Direction facing, MatrixStack stack) {
		switch (facing) {
			case SOUTH:
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
				break;
			case WEST:
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90));
				break;
			case EAST:
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(270));
				break;
			case UP:
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90));
				break;
			case DOWN:
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90));
				break;
			case NORTH:
			default:
				break;
		}
	}

	private static Direction getFacing(TileEntity tile) {
		BlockState state = tile.func_195044_w();
		if (state.func_235901_b_(DirectionalBlock.field_176387_N))
			return state.func_177229_b(DirectionalBlock.field_176387_N);
		if (state.func_235901_b_(HorizontalBlock.field_185512_D))
			return state.func_177229_b(HorizontalBlock.field_185512_D);
		return Direction.NORTH;
	}

	@Override
	public GeoModelProvider getGeoModelProvider() {
		return modelProvider;
	}

	@Override
	public ResourceLocation getTextureLocation(T instance) {
		return modelProvider.getTextureLocation(instance);
	}
}
