package net.mcreator.portalmodmod.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.TubeGel;
import net.mcreator.portalmodmod.block.TubeGelMesh;
import net.mcreator.portalmodmod.client.renderer.PanelRenderTypes;
import net.mcreator.portalmodmod.mixin.ClippingHelperAccessor;
import net.mcreator.portalmodmod.mixin.Matrix3fAccessor;
import net.mcreator.portalmodmod.mixin.Matrix4fAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The gel inside a lit tube. Geometry comes from {@link TubeGelMesh} in world space; each
 * piece is frustum- and distance-tested from its parametric frames before its quads are
 * built, shaded by face direction with a highlight, and emitted against a shared per-frame
 * quad budget.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTubeGel {

	/**
	 * The texture sits in the mod's own namespace; the render type below is built once from it, at
	 * class load.
	 */
	public static final ResourceLocation TEXTURE =
			new ResourceLocation("portalmod_mod", "textures/entities/tube_gel.png");
	private static final RenderType TYPE = PanelRenderTypes.getTubeCutout(TEXTURE);

	/** Quads per frame, gel in all tubes together. */
	private static final int MAX_QUADS_PER_FRAME = 24000;

	/** One render pass's quad allowance; decremented by whoever emits. */
	private static int budget;

	private ClientTubeGel() {}

	/** Arm the per-frame budget; call once before the pass's first tube. */
	public static void beginFrame() {
		budget = MAX_QUADS_PER_FRAME;
	}

	/** Quads emitted since {@link #beginFrame}. */
	public static int drawnThisFrame() {
		// Clamped at zero so an overdrawn budget still reports the full allowance. Example: after
		// 100 quads the budget is 23900, giving 100.
		return MAX_QUADS_PER_FRAME - Math.max(0, budget);
	}

	/** Fixed light direction added to the view direction to form the highlight's half vector. */
	private static final double LIGHT_X = 0.32, LIGHT_Y = 0.90, LIGHT_Z = 0.29;

	public static void render(ClientWorld world, IRenderTypeBuffer.Impl buffer, ClippingHelper frustum,
			MatrixStack poseStack, Vector3d eye, TubeGelMesh.Frames frames, int mainColor, TubeGel.Shape shape,
			TubeGel.Look look, int cells, double clip, double filled, long seed) {
		// A spent budget skips the whole tube, including the flush below.
		if (budget <= 0) return;
		Emitter emitter = new Emitter(world, buffer.getBuffer(TYPE), frustum, poseStack, eye, frames, mainColor);
		if (look == TubeGel.Look.VOXEL)
			TubeGelMesh.voxels(frames, shape, cells, clip, filled, seed, emitter);
		else
			TubeGelMesh.faceted(frames, shape, cells, clip, filled, seed, emitter);
		// Draws this type's batch now, so the gel quads are not held back for a later flush.
		buffer.func_228462_a_(TYPE);
	}

	/**
	 * Consumes quads in, transforms them by the pose stack's matrices, emits them.
	 */
	private static final class Emitter implements TubeGelMesh.Sink {

		private final ClientWorld world;
		private final IVertexBuilder builder;

		private final Vector4f[] frustum;
		private final double cameraX;
		private final double cameraY;
		private final double cameraZ;

		private final float p00;
		private final float p01;
		private final float p02;
		private final float p03;
		private final float p10;
		private final float p11;
		private final float p12;
		private final float p13;
		private final float p20;
		private final float p21;
		private final float p22;
		private final float p23;

		private final float n00;
		private final float n01;
		private final float n02;
		private final float n10;
		private final float n11;
		private final float n12;
		private final float n20;
		private final float n21;
		private final float n22;

		// The eye in world space: vertices are made relative to it, and the gloss needs it.
		private final double eyeX;
		private final double eyeY;
		private final double eyeZ;

		private final TubeGelMesh.Frames frames;
		private final float red;
		private final float green;
		private final float blue;

		// The world's directional shade for each face direction.
		private final float down;
		private final float up;
		private final float north;
		private final float south;
		private final float west;
		private final float east;

		// Squared render distance in blocks; pieces farther away are skipped.
		private final double farthest;

		/**
		 * Scratch array refilled by every frames.at call; only its first three entries, the spine
		 * position, are read here.
		 */
		private final double[] frame = new double[12];
		private final BlockPos.Mutable lightPosition = new BlockPos.Mutable();
		private int light;

		Emitter(ClientWorld world, IVertexBuilder builder, ClippingHelper frustum, MatrixStack poseStack, Vector3d eye,
				TubeGelMesh.Frames frames, int mainColor) {
			this.world = world;
			this.builder = builder;
			// The cast goes through Object so the compiler accepts a cast to an accessor interface
			// the class only gains at run time.
			ClippingHelperAccessor clip = (ClippingHelperAccessor) (Object) frustum;
			this.frustum = clip.portalmodmod$getFrustum();
			cameraX = clip.portalmodmod$getCameraX();
			cameraY = clip.portalmodmod$getCameraY();
			cameraZ = clip.portalmodmod$getCameraZ();
			// Only the top three rows are copied, so the pose is taken as affine and its bottom
			// row is never applied.
			Matrix4fAccessor position = (Matrix4fAccessor) (Object) poseStack.func_227866_c_().func_227870_a_();
			p00 = position.portalmodmod$getM00();
			p01 = position.portalmodmod$getM01();
			p02 = position.portalmodmod$getM02();
			p03 = position.portalmodmod$getM03();
			p10 = position.portalmodmod$getM10();
			p11 = position.portalmodmod$getM11();
			p12 = position.portalmodmod$getM12();
			p13 = position.portalmodmod$getM13();
			p20 = position.portalmodmod$getM20();
			p21 = position.portalmodmod$getM21();
			p22 = position.portalmodmod$getM22();
			p23 = position.portalmodmod$getM23();
			Matrix3fAccessor normals = (Matrix3fAccessor) (Object) poseStack.func_227866_c_().func_227872_b_();
			n00 = normals.portalmodmod$getM00();
			n01 = normals.portalmodmod$getM01();
			n02 = normals.portalmodmod$getM02();
			n10 = normals.portalmodmod$getM10();
			n11 = normals.portalmodmod$getM11();
			n12 = normals.portalmodmod$getM12();
			n20 = normals.portalmodmod$getM20();
			n21 = normals.portalmodmod$getM21();
			n22 = normals.portalmodmod$getM22();
			eyeX = eye.field_72450_a;
			eyeY = eye.field_72448_b;
			eyeZ = eye.field_72449_c;
			this.frames = frames;
			// The alpha byte is ignored. Example: 0x3FA0FF gives red 63/255 ≈ 0.247, green 160/255
			// ≈ 0.627, blue 1.0.
			red = ((mainColor >> 16) & 0xFF) / 255f;
			green = ((mainColor >> 8) & 0xFF) / 255f;
			blue = (mainColor & 0xFF) / 255f;
			down = world.func_230487_a_(Direction.DOWN, true);
			up = world.func_230487_a_(Direction.UP, true);
			north = world.func_230487_a_(Direction.NORTH, true);
			south = world.func_230487_a_(Direction.SOUTH, true);
			west = world.func_230487_a_(Direction.WEST, true);
			east = world.func_230487_a_(Direction.EAST, true);
			// Render distance in chunks times 16 blocks, squared so the test in begin needs no
			// square root. Example: 12 chunks gives 192 blocks and 36864.
			double render = net.minecraft.client.Minecraft.func_71410_x().field_71474_y.field_151451_c * 16.0;
			farthest = render * render;
		}

		@Override
		public boolean begin(double from, double to) {
			// Box over the piece's spine, sampled about once per unit of length.
			int samples = Math.max(2, (int) Math.ceil(to - from) + 1);
			double minX = Double.POSITIVE_INFINITY;
			double minY = Double.POSITIVE_INFINITY;
			double minZ = Double.POSITIVE_INFINITY;
			double maxX = Double.NEGATIVE_INFINITY;
			double maxY = Double.NEGATIVE_INFINITY;
			double maxZ = Double.NEGATIVE_INFINITY;
			for (int k = 0; k < samples; k++) {
				frames.at(from + (to - from) * k / (samples - 1), frame);
				minX = Math.min(minX, frame[0]);
				minY = Math.min(minY, frame[1]);
				minZ = Math.min(minZ, frame[2]);
				maxX = Math.max(maxX, frame[0]);
				maxY = Math.max(maxY, frame[1]);
				maxZ = Math.max(maxZ, frame[2]);
			}
			// Pad the box so geometry reaching out from the spine still counts.
			double margin = 1.145;
			minX -= margin;
			minY -= margin;
			minZ -= margin;
			maxX += margin;
			maxY += margin;
			maxZ += margin;
			// The frustum test comes before the distance test, and an early false skips the light
			// lookup.
			if (!inFrustum(minX, minY, minZ, maxX, maxY, maxZ)) return false;
			// Per-axis gap from the eye to the box, zero on any axis where the eye lies within the
			// box's span.
			double nearX = Math.max(0.0, Math.max(minX - eyeX, eyeX - maxX));
			double nearY = Math.max(0.0, Math.max(minY - eyeY, eyeY - maxY));
			double nearZ = Math.max(0.0, Math.max(minZ - eyeZ, eyeZ - maxZ));
			if (nearX * nearX + nearY * nearY + nearZ * nearZ > farthest) return false;
			// Light from the piece's middle: one lookup, shared by all of it.
			frames.at((from + to) / 2.0, frame);
			// The mutable position takes the block containing the middle point.
			lightPosition.func_189532_c(frame[0], frame[1], frame[2]);
			light = WorldRenderer.func_228421_a_(world, lightPosition);
			return true;
		}

		private boolean inFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
			// Corners are taken relative to the frustum's own camera position. They are subtracted
			// as doubles before narrowing to float, so large world coordinates keep their
			// precision.
			float near = (float) (minX - cameraX), nearY = (float) (minY - cameraY), nearZ = (float) (minZ - cameraZ);
			float far = (float) (maxX - cameraX), farY = (float) (maxY - cameraY), farZ = (float) (maxZ - cameraZ);
			for (Vector4f plane : this.frustum) {
				float a = plane.func_195910_a(), b = plane.func_195913_b(), c = plane.func_195914_c(), d = plane.func_195915_d();
				// A box is dropped only when all eight corners fall on the negative side of one
				// plane. A box outside the view but not wholly behind any single plane is still
				// kept.
				if (a * near + b * nearY + c * nearZ + d > 0) continue;
				if (a * far + b * nearY + c * nearZ + d > 0) continue;
				if (a * near + b * farY + c * nearZ + d > 0) continue;
				if (a * far + b * farY + c * nearZ + d > 0) continue;
				if (a * near + b * nearY + c * farZ + d > 0) continue;
				if (a * far + b * nearY + c * farZ + d > 0) continue;
				if (a * near + b * farY + c * farZ + d > 0) continue;
				if (a * far + b * farY + c * farZ + d > 0) continue;
				return false;
			}
			return true;
		}

		@Override
		public boolean quad(double[] p, double[] u, double nx, double ny, double nz) {
			// Directional shade: the six face shades blended by the squared normal components.
			double directional = nx * nx * (nx >= 0 ? east : west) + ny * ny * (ny >= 0 ? up : down)
					+ nz * nz * (nz >= 0 ? south : north);
			// Direction to the eye from the quad's centre.
			double toEyeX = eyeX - (p[0] + p[3] + p[6] + p[9]) / 4.0;
			double toEyeY = eyeY - (p[1] + p[4] + p[7] + p[10]) / 4.0;
			double toEyeZ = eyeZ - (p[2] + p[5] + p[8] + p[11]) / 4.0;
			double eyeLen = Math.sqrt(toEyeX * toEyeX + toEyeY * toEyeY + toEyeZ * toEyeZ);
			// A quad centred on the eye leaves the vector at zero rather than dividing by zero.
			if (eyeLen > 1.0e-6) {
				toEyeX /= eyeLen;
				toEyeY /= eyeLen;
				toEyeZ /= eyeLen;
			}
			double facing = Math.max(0.0, nx * toEyeX + ny * toEyeY + nz * toEyeZ);
			// Blinn-Phong highlight: half vector between the view direction and a fixed light direction.
			double headX = toEyeX + LIGHT_X;
			double headY = toEyeY + LIGHT_Y;
			double headZ = toEyeZ + LIGHT_Z;
			double headLen = Math.sqrt(headX * headX + headY * headY + headZ * headZ);
			// The half vector is zero only when the view runs exactly against the light; the guard
			// then gives no highlight.
			double specular = headLen < 1.0e-6 ? 0.0 : Math.max(0.0, (nx * headX + ny * headY + nz * headZ) / headLen);
			// The high exponent keeps the highlight tight. Example: specular 0.95 gives 0.95^18 ≈
			// 0.397, so glossy ≈ 0.238.
			double glossy = 0.60 * Math.pow(specular, 18);
			// Faces turned toward the eye are brighter; the floor keeps the sides from going dark.
			double brightness = directional * (0.72 + 0.28 * facing);
			// The highlight is added on top of the shaded colour, so each channel is capped at 1.
			float r = (float) Math.min(1.0, red * brightness + glossy);
			float g = (float) Math.min(1.0, green * brightness + glossy);
			float b = (float) Math.min(1.0, blue * brightness + glossy);

			// The normal through the pose stack's normal matrix.
			float rotatedX = n00 * (float) nx + n01 * (float) ny + n02 * (float) nz;
			float rotatedY = n10 * (float) nx + n11 * (float) ny + n12 * (float) nz;
			float rotatedZ = n20 * (float) nx + n21 * (float) ny + n22 * (float) nz;

			for (int i = 0; i < 4; i++) {
				// Relative to the eye before the matrix, on doubles: the matrix then only ever
				// sees small numbers, never the world position itself.
				float dx = (float) (p[i * 3] - eyeX);
				float dy = (float) (p[i * 3 + 1] - eyeY);
				float dz = (float) (p[i * 3 + 2] - eyeZ);
				float eyeSpaceX = p00 * dx + p01 * dy + p02 * dz + p03;
				float eyeSpaceY = p10 * dx + p11 * dy + p12 * dz + p13;
				float eyeSpaceZ = p20 * dx + p21 * dy + p22 * dz + p23;
				// Alpha is always 1, and the overlay is the default no-overlay value.
				builder.func_225588_a_(eyeSpaceX, eyeSpaceY, eyeSpaceZ, r, g, b, 1f,
						(float) u[i * 2], (float) u[i * 2 + 1], OverlayTexture.field_229196_a_,
						light, rotatedX, rotatedY, rotatedZ);
			}
			// Returns false when this quad used the last of the budget. Example: at 1 it drops to
			// 0 and reports false.
			return --budget > 0;
		}
	}
}
