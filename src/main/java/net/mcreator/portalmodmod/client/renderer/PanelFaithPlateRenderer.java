package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelDecalAnchor;
import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.mcreator.portalmodmod.event.PanelFaithPlateWrenchHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.faithplate.FaithPlateParabola;
import net.portalmod.common.sorted.faithplate.FaithPlateTargetBakedModel;

/**
 * Draws the target quad of a faith plate panel, and the arc from the plate to
 * it.
 *
 * <p>While the plate is selected with the wrench, the live aim is drawn instead
 * of the stored target.
 */
public class PanelFaithPlateRenderer extends AnimatedPanelRenderer {

	/**
	 * Number of line segments the arc is split into.
	 */
	private static final int ARC_SEGMENTS = 20;

	public PanelFaithPlateRenderer(TileEntityRendererDispatcher rendererDispatcher) {
		super(rendererDispatcher);
	}

	@Override
	public void func_225616_a_(TileEntity tileEntity, float partialTicks, MatrixStack matrix,
			IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
		super.func_225616_a_(tileEntity, partialTicks, matrix, buffer, combinedLight, combinedOverlay);

		if (!(tileEntity instanceof PanelFaithPlateTileEntity))
			return;

		PanelFaithPlateTileEntity plate = (PanelFaithPlateTileEntity) tileEntity;

		// A selected plate returns true here even when nothing is aimed at, so its stored target
		// is skipped in favour of the live aim.
		if (renderAiming(plate, matrix, buffer, combinedOverlay))
			return;

		if (!plate.hasTarget())
			return;

		Vector3d target = plate.getTargetPos();
		Direction face = plate.getTargetFace();

		// The arc is only drawn while the debug overlay is shown.
		if (Minecraft.func_71410_x().field_71474_y.field_74330_P)
			renderArc(plate, matrix, buffer, absolute(plate, target), face);

		// The stored target is relative to the plate's block and is made absolute here, while the
		// wrench aim is already absolute.
		drawTarget(plate, matrix, buffer, plate.portalmodmod$getAnchor(), absolute(plate, target), face,
				combinedOverlay);
	}

	/**
	 * Draws the target on its panel when it lies on one, and as a free-standing
	 * quad otherwise.
	 */
	private void drawTarget(PanelFaithPlateTileEntity plate, MatrixStack matrix, IRenderTypeBuffer buffer,
			PanelDecalAnchor anchor, Vector3d absoluteTarget, Direction face,
			int combinedOverlay) {
		if (PanelTargetDecal.renderOnPanel(matrix, buffer, plate.func_145831_w(), plate.func_174877_v(), anchor,
				absoluteTarget, combinedOverlay))
			return;

		// Subtracting the block position again gives the offset from the plate, which is where
		// renderTarget translates to.
		renderTarget(plate, matrix, buffer, absoluteTarget.func_178788_d(Vector3d.func_237491_b_(plate.func_174877_v())),
				face, lightAt(plate.func_145831_w(), absoluteTarget, face), combinedOverlay);
	}

	/**
	 * Draws the wrench's live aim when this plate is the selected one.
	 *
	 * @return whether this plate is selected, in which case the stored target is
	 *         not drawn
	 */
	private boolean renderAiming(PanelFaithPlateTileEntity plate, MatrixStack matrix, IRenderTypeBuffer buffer,
			int combinedOverlay) {
		BlockPos selected = PanelFaithPlateWrenchHandler.getSelected();

		// Only the selected plate shows the aim.
		if (!plate.func_174877_v().equals(selected))
			return false;

		PanelFaithPlateWrenchHandler.Aim aim = PanelFaithPlateWrenchHandler.getAim();

		// Selected, but nothing aimed at: draw nothing.
		if (aim == null)
			return true;

		Direction face = aim.getFace();
		Vector3d absoluteTarget = aim.getTarget();

		renderArc(plate, matrix, buffer, absoluteTarget, face);
		// The anchor is null while aiming, unlike the stored-target path.
		drawTarget(plate, matrix, buffer, null, absoluteTarget, face, combinedOverlay);
		return true;
	}

	/**
	 * Turns a position relative to the plate's block into an absolute world
	 * position.
	 */
	private static Vector3d absolute(PanelFaithPlateTileEntity plate, Vector3d relative) {
		return relative.func_178787_e(Vector3d.func_237491_b_(plate.func_174877_v()));
	}

	/**
	 * Draws the parabola from the plate to the target as white lines.
	 */
	private void renderArc(PanelFaithPlateTileEntity plate, MatrixStack matrix, IRenderTypeBuffer buffer,
			Vector3d absoluteTarget, Direction targetFace) {
		Direction facing = plate.func_195044_w().func_177229_b(AnimatedPanelBlock.FACING);

		// Start at the centre of the plate's face, end at the centre of the
		// target's face.
		Vector3d start = new Vector3d(0.5, 0.5, 0.5)
				.func_72441_c(facing.func_82601_c() * 0.5, facing.func_96559_d() * 0.5, facing.func_82599_e() * 0.5);
		// This moves to the centre of the target's face. For example, target (3, 4, 5) with face
		// UP gives (3.5, 5.0, 5.5).
		Vector3d target = absoluteTarget.func_72441_c(0.5, 0.5, 0.5)
				.func_72441_c(targetFace.func_82601_c() * 0.5, targetFace.func_96559_d() * 0.5,
						targetFace.func_82599_e() * 0.5);

		// This is measured from the plate's face centre, matching the translation to start below,
		// so the arc begins at the local origin.
		Vector3d relative = target.func_178788_d(
				Vector3d.func_237491_b_(plate.func_174877_v()).func_178787_e(start));
		FaithPlateParabola parabola = new FaithPlateParabola(relative,
				plate.getPredictedHeight(relative));

		IVertexBuilder vertex = buffer.getBuffer(RenderType.func_228659_m_());

		// Both returns below pass through func_227865_b_, which pairs with this call.
		matrix.func_227860_a_();
		matrix.func_227861_a_(start.field_72450_a, start.field_72448_b, start.field_72449_c);
		Matrix4f m = matrix.func_227866_c_().func_227870_a_();

		// A vertical arc is drawn as one segment straight up to the parabola's height.
		if (parabola.isVertical()) {
			vertex(vertex, m, 0, 0, 0);
			vertex(vertex, m, 0, (float) parabola.getHeight(), 0);
			matrix.func_227865_b_();
			return;
		}

		double a = parabola.getA();
		double b = parabola.getB();
		double range = Math.sqrt(relative.field_72450_a * relative.field_72450_a
				+ relative.field_72449_c * relative.field_72449_c);
		// The step is range/20 but never below 0.05, which bounds the vertex count. Range 10 gives
		// step 0.5 and 20 segments. Range 0.5 gives step 0.05 and 10 segments. Range 0 draws
		// nothing.
		float step = (float) Math.max(range / ARC_SEGMENTS, 0.05);

		// Float accumulation can leave a short extra segment, so next is clamped to range.
		for (float x = 0; x < range; x += step) {
			float next = Math.min(x + step, (float) range);

			// x is horizontal distance. It is spread over X/Z by the direction components, and the
			// height is a·x² + b·x.
			vertex(vertex, m, (float) (x * parabola.getComponentX()),
					(float) (a * x * x + b * x), (float) (x * parabola.getComponentZ()));
			vertex(vertex, m, (float) (next * parabola.getComponentX()),
					(float) (a * next * next + b * next), (float) (next * parabola.getComponentZ()));
		}

		matrix.func_227865_b_();
	}

	private static void vertex(IVertexBuilder vertex, Matrix4f m, float x, float y, float z) {
		vertex.func_227888_a_(m, x, y, z).func_227885_a_(1, 1, 1, 1).func_181675_d();
	}

	/**
	 * Draws the target quad on the given face, and a second one facing the
	 * opposite way from the neighbouring block.
	 */
	private void renderTarget(PanelFaithPlateTileEntity plate, MatrixStack matrix, IRenderTypeBuffer buffer,
			Vector3d relative, Direction face, int combinedLight, int combinedOverlay) {
		// Lift the quad off the face by a margin that grows with the camera's
		// distance in front of it, capped at 0.1.
		Vector3d camera = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c();
		// The depth is taken from the target block's corner, not its face. It is the camera's
		// distance along the face normal.
		Vector3d toFace = camera.func_178788_d(relative
				.func_178787_e(Vector3d.func_237491_b_(plate.func_174877_v())));
		float depth = (float) (toFace.field_72450_a * face.func_82601_c()
				+ toFace.field_72448_b * face.func_96559_d()
				+ toFace.field_72449_c * face.func_82599_e());
		// Depth up to 5 gives 0.0001, and depth 25 gives 0.0101. The 0.1 cap is reached at a depth
		// of about 204.8.
		float margin = (float) Math.min(0.0001 + Math.max(0.0005 * (depth - 5), 0), 0.1);

		matrix.func_227860_a_();
		matrix.func_227861_a_(relative.field_72450_a, relative.field_72448_b, relative.field_72449_c);

		buffer.getBuffer(RenderType.func_228643_e_()).func_227889_a_(matrix.func_227866_c_(),
				new FaithPlateTargetBakedModel().getQuad(face, margin), 1, 1, 1, combinedLight, combinedOverlay);
		matrix.func_227865_b_();

		// This is the neighbouring block along the face. Its quad faces back toward the target and
		// reuses the same light and margin.
		Vector3d farFace = relative.func_72441_c(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
		matrix.func_227860_a_();
		matrix.func_227861_a_(farFace.field_72450_a, farFace.field_72448_b, farFace.field_72449_c);
		buffer.getBuffer(RenderType.func_228643_e_()).func_227889_a_(matrix.func_227866_c_(),
				new FaithPlateTargetBakedModel().getQuad(face.func_176734_d(), margin), 1, 1, 1, combinedLight,
				combinedOverlay);
		matrix.func_227865_b_();
	}

	/**
	 * The light of the block in front of the target's face.
	 */
	private static int lightAt(World world, Vector3d absoluteTarget, Direction face) {
		// The light is sampled one block out along the face, so a target on a solid block takes
		// the light of the space in front of it.
		return WorldRenderer.func_228421_a_(world, new BlockPos(
				absoluteTarget.func_72441_c(face.func_82601_c(), face.func_96559_d(), face.func_82599_e())));
	}

	@Override
	public boolean func_188185_a(TileEntity te) {
		return true;
	}
}
