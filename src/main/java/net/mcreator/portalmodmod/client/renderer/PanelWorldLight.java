package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.world.World;

import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;

/**
 * Gathers world light at the spot where a panel part sits in the world,
 * corner-interpolated across each face the way smooth-lit block models are.
 */
public final class PanelWorldLight
{
	/**
	 * Nudges the face centre along its normal so a face lying exactly on a cell boundary picks the
	 * cell in front of it. With centre x 3.0, a +x normal gives floor(3.01) = 3, while a -x normal
	 * gives floor(2.99) = 2.
	 */
	private static final float CELL_EPSILON = 0.01F;
	
	/** The four side neighbours of every face: two along its first axis, then two along its second. */
	private static final Direction[][] CORNERS = new Direction[6][];
	/**
	 * Indexed by direction index. Entries 0 and 1 are opposite on one axis, and so are 2 and 3.
	 * The u weight measures towards entry 0 and the v weight towards entry 2, so reordering an
	 * entry moves where each corner slot lands.
	 */
	static
	{
		CORNERS[Direction.DOWN.func_176745_a()] = new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH};
		CORNERS[Direction.UP.func_176745_a()] = new Direction[]{Direction.EAST, Direction.WEST, Direction.NORTH, Direction.SOUTH};
		CORNERS[Direction.NORTH.func_176745_a()] = new Direction[]{Direction.UP, Direction.DOWN, Direction.EAST, Direction.WEST};
		CORNERS[Direction.SOUTH.func_176745_a()] = new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP};
		CORNERS[Direction.WEST.func_176745_a()] = new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH};
		CORNERS[Direction.EAST.func_176745_a()] = new Direction[]{Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
	}
	
	/** Per-face corner light, keyed on the cell, for the world and tick it was gathered in. */
	private static final Map<Long, FaceLight[]> CACHE = new HashMap<>();
	private static World cacheWorld;
	private static long cacheTick = Long.MIN_VALUE;
	
	/**
	 * Four packed-light/shade corner pairs of one face, bilinearly blended
	 * across it.
	 */
	private static final class FaceLight
	{
		/**
		 * Slot u * 2 + v holds the corner by side neighbour u (0 or 1) and side neighbour v + 2.
		 * Slot 0 gets weight u * v, since a u or v of 1 sits at the first neighbour of its axis.
		 */
		private final float[] shades = new float[4];
		private final int[] lights = new int[4];
		
		private static FaceLight flat(int light)
		{
			FaceLight face = new FaceLight();
			for (int slot = 0; slot < 4; slot++)
			{
				face.shades[slot] = 1;
				face.lights[slot] = light;
			}
			return face;
		}
		
		private float sampleShade(float u, float v)
		{
			return this.shades[0] * u * v + this.shades[1] * u * (1 - v)
				+ this.shades[2] * (1 - u) * v + this.shades[3] * (1 - u) * (1 - v);
		}
		
		/**
		 * Sky light (bits 16 to 23) and block light (bits 0 to 7) are blended apart so one cannot
		 * carry into the other. At u = v = 0.5 every weight is 0.25, so sky corners 240, 240, 0, 0
		 * give 120.
		 */
		private int sampleLight(float u, float v)
		{
			float w0 = u * v;
			float w1 = u * (1 - v);
			float w2 = (1 - u) * v;
			float w3 = (1 - u) * (1 - v);
			
			int sky = (int) (((this.lights[0] >> 16) & 0xFF) * w0 + ((this.lights[1] >> 16) & 0xFF) * w1
				+ ((this.lights[2] >> 16) & 0xFF) * w2 + ((this.lights[3] >> 16) & 0xFF) * w3);
			int block = (int) ((this.lights[0] & 0xFF) * w0 + (this.lights[1] & 0xFF) * w1
				+ (this.lights[2] & 0xFF) * w2 + (this.lights[3] & 0xFF) * w3);
			
			return ((sky & 0xFF) << 16) | (block & 0xFF);
		}
	}
	
	private World world;
	private BlockPos origin;
	private Matrix4f toLocal;
	private Matrix3f toLocalNormal;
	
	/** Scratch space, reused rather than allocated per quad. */
	private final float[] viewX = new float[4], viewY = new float[4], viewZ = new float[4];
	
	private final float[] localX = new float[4], localY = new float[4], localZ = new float[4];
	private final int[] vertexLights = new int[4];
	private final float[] vertexShades = new float[4];
	
	/**
	 * Readies for one chassis. The inverse of the given pose carries points
	 * and normals back into the block grid around the origin; a pose that
	 * cannot be inverted leaves this inactive.
	 */
	public void begin(@Nullable World world, BlockPos origin, MatrixStack.Entry pose)
	{
		// Cleared first so a begin that returns early leaves this inactive rather than holding the
		// previous chassis.
		this.end();
		
		if (world == null)
		{
			return;
		}
		Matrix4f facings = pose.func_227870_a_().func_226601_d_();
		// Inverts the copy in place and reports whether the pose could be inverted.
		if (!facings.func_226600_c_())
		{
			return;
		}
		
		this.toLocal = facings;
		this.toLocalNormal = pose.func_227872_b_().func_226121_d_();
		this.toLocalNormal.func_226110_a_();
		this.world = world;
		this.origin = origin;
		
		// The game tick is the cache's only staleness check. Light that changes within one tick is
		// not seen again until the next one.
		if (cacheWorld != world || cacheTick != world.func_82737_E())
		{
			CACHE.clear();
			cacheWorld = world;
			cacheTick = world.func_82737_E();
		}
	}
	
	public void end()
	{
		this.world = null;
		this.origin = null;
		this.toLocal = null;
		this.toLocalNormal = null;
	}
	
	/** The block the local grid is anchored at. */
	public BlockPos getOrigin()
	{
		return this.origin;
	}
	
	/** The local-grid position of one vertex under the part's pose. */
	public Vector3d localPoint(Matrix4f pose, GeoVertex vertex)
	{
		// Needs a successful begin, because toLocal is null otherwise.
		Vector4f point = new Vector4f(vertex.position.func_195899_a(), vertex.position.func_195900_b(),
			vertex.position.func_195902_c(), 1);
		point.func_229372_a_(pose);
		point.func_229372_a_(this.toLocal);
		return new Vector3d(point.func_195910_a(), point.func_195913_b(), point.func_195914_c());
	}
	
	/** The local-grid direction of a model normal, or null when it degenerates. */
	public Vector3d localNormal(Matrix3f poseNormals, Vector3f modelNormal)
	{
		Vector3f normal = modelNormal.func_229195_e_();
		normal.func_229188_a_(poseNormals);
		normal.func_229188_a_(this.toLocalNormal);
		
		float length = MathHelper.func_76129_c(normal.func_195899_a() * normal.func_195899_a()
			+ normal.func_195900_b() * normal.func_195900_b() + normal.func_195902_c() * normal.func_195902_c());
		if (length < 1.0E-4F)
		{
			return null;
		}
		return new Vector3d(normal.func_195899_a() / length, normal.func_195900_b() / length,
			normal.func_195902_c() / length);
	}
	
	/** Whether a chassis is readied. */
	public boolean isActive()
	{
		return this.world != null;
	}
	
	public Matrix4f getToLocal()
	{
		return this.toLocal;
	}
	
	public Matrix3f getToLocalNormal()
	{
		return this.toLocalNormal;
	}
	
	/**
	 * Emits one quad through the buffer, corner-interpolated and
	 * shade-multiplied.
	 */
	public void emitQuad(GeoQuad quad, Matrix4f pose, Vector3f modelNormal, IVertexBuilder buffer,
		int instanceLight, int overlay, float red, float green, float blue, float alpha)
	{
		// Fills the shared scratch arrays. Another computeQuad call before this loop ends would
		// overwrite them.
		this.computeQuad(quad, pose, modelNormal, instanceLight);
		
		for (int index = 0; index < 4; index++)
		{
			GeoVertex vertex = quad.vertices[index];
			float shade = this.vertexShades[index];
			
			buffer.func_225588_a_(this.viewX[index], this.viewY[index], this.viewZ[index],
				red * shade, green * shade, blue * shade, alpha, vertex.textureU, vertex.textureV,
				overlay, this.vertexLights[index],
				modelNormal.func_195899_a(), modelNormal.func_195900_b(), modelNormal.func_195902_c());
		}
	}
	
	/**
	 * lights and shades must each hold at least four entries. They get one value per vertex, in
	 * quad vertex order.
	 */
	public void quadLight(GeoQuad quad, Matrix4f pose, Vector3f modelNormal, int instanceLight, int[] lights, float[] shades)
	{
		this.computeQuad(quad, pose, modelNormal, instanceLight);
		System.arraycopy(this.vertexLights, 0, lights, 0, 4);
		System.arraycopy(this.vertexShades, 0, shades, 0, 4);
	}
	
	private void computeQuad(GeoQuad quad, Matrix4f pose, Vector3f modelNormal, int instanceLight)
	{
		for (int index = 0; index < 4; index++)
		{
			Vector3f position = quad.vertices[index].position;
			Vector4f point = new Vector4f(position.func_195899_a(), position.func_195900_b(), position.func_195902_c(), 1);
			point.func_229372_a_(pose);
			
			this.viewX[index] = point.func_195910_a();
			this.viewY[index] = point.func_195913_b();
			this.viewZ[index] = point.func_195914_c();
			
			// w is set back to 1, so the local point comes from exactly the view coordinates
			// stored above.
			point.func_195911_a(this.viewX[index], this.viewY[index], this.viewZ[index], 1);
			point.func_229372_a_(this.toLocal);
			this.localX[index] = point.func_195910_a();
			this.localY[index] = point.func_195913_b();
			this.localZ[index] = point.func_195914_c();
		}
		
		Vector3f normal = modelNormal.func_229195_e_();
		// Unlike localNormal, no pose normal matrix is applied here, so the given normal must
		// already be in the pose's space. emitQuad also writes it out unchanged.
		normal.func_229188_a_(this.toLocalNormal);
		float length = MathHelper.func_76129_c(normal.func_195899_a() * normal.func_195899_a()
			+ normal.func_195900_b() * normal.func_195900_b() + normal.func_195902_c() * normal.func_195902_c());
		if (length < 1.0E-4F)
		{
			/* A face with no usable normal falls back to the instance light, unshaded. */
			for (int index = 0; index < 4; index++)
			{
				this.vertexLights[index] = instanceLight;
				this.vertexShades[index] = 1;
			}
			return;
		}
		
		float nx = normal.func_195899_a() / length;
		float ny = normal.func_195900_b() / length;
		float nz = normal.func_195902_c() / length;
		
		float centreX = (this.localX[0] + this.localX[1] + this.localX[2] + this.localX[3]) * 0.25F;
		float centreY = (this.localY[0] + this.localY[1] + this.localY[2] + this.localY[3]) * 0.25F;
		float centreZ = (this.localZ[0] + this.localZ[1] + this.localZ[2] + this.localZ[3]) * 0.25F;
		
		int cellX = MathHelper.func_76141_d(centreX + CELL_EPSILON * nx);
		int cellY = MathHelper.func_76141_d(centreY + CELL_EPSILON * ny);
		int cellZ = MathHelper.func_76141_d(centreZ + CELL_EPSILON * nz);
		
		/* A face is interior when both of its sides lie in the same cell, i.e. not on a cell boundary. */
		boolean interior = MathHelper.func_76141_d(centreX - CELL_EPSILON * nx) == cellX
			&& MathHelper.func_76141_d(centreY - CELL_EPSILON * ny) == cellY
			&& MathHelper.func_76141_d(centreZ - CELL_EPSILON * nz) == cellZ;
		
		// The nearest axis direction picks the cached face and its corner order, and tilted quads
		// snap to it.
		Direction facing = Direction.func_176737_a(nx, ny, nz);
		FaceLight face = this.faceLight(this.origin.func_177982_a(cellX, cellY, cellZ), facing, interior);
		
		float directional = this.directionalShade(nx, ny, nz);
		Direction[] corners = CORNERS[facing.func_176745_a()];
		
		for (int index = 0; index < 4; index++)
		{
			float u = cornerWeight(corners[0], this.localX[index], this.localY[index], this.localZ[index],
				cellX, cellY, cellZ);
			float v = cornerWeight(corners[2], this.localX[index], this.localY[index], this.localZ[index],
				cellX, cellY, cellZ);
			
			this.vertexLights[index] = face.sampleLight(u, v);
			this.vertexShades[index] = face.sampleShade(u, v) * directional;
		}
	}
	
	/**
	 * How far towards one corner direction a vertex sits within its cell,
	 * clamped to the cell.
	 */
	private static float cornerWeight(Direction corner, float localX, float localY, float localZ,
		int cellX, int cellY, int cellZ)
	{
		float along;
		switch (corner.func_176740_k())
		{
			case X:
				along = localX - cellX;
				break;
			case Y:
				along = localY - cellY;
				break;
			default:
				along = localZ - cellZ;
		}
		
		// Clamped because a vertex of a quad bigger than a block can fall outside the cell. Local
		// x 3.25 in cell 3 gives 0.25, which a WEST corner turns into 0.75.
		along = MathHelper.func_76131_a(along, 0.0F, 1.0F);
		return corner.func_176743_c() == Direction.AxisDirection.POSITIVE ? along : 1 - along;
	}
	
	/**
	 * Blends the world's per-direction shade by the squared components of the
	 * normal.
	 */
	private float directionalShade(float nx, float ny, float nz)
	{
		// For a unit normal the squared components sum to 1. Normal (0.6, 0.8, 0) gives 0.36 ×
		// east shade + 0.64 × up shade.
		return nx * nx * this.world.func_230487_a_(nx >= 0 ? Direction.EAST : Direction.WEST, true)
			+ ny * ny * this.world.func_230487_a_(ny >= 0 ? Direction.UP : Direction.DOWN, true)
			+ nz * nz * this.world.func_230487_a_(nz >= 0 ? Direction.SOUTH : Direction.NORTH, true);
	}
	
	private FaceLight faceLight(BlockPos cell, Direction face, boolean interior)
	{
		FaceLight[] faces = CACHE.computeIfAbsent(cell.func_218275_a(), key -> new FaceLight[Direction.values().length * 2]);
		// Twelve slots per cell: each direction has one for a boundary face and one for an
		// interior face, since the two light differently.
		int slot = face.func_176745_a() * 2 + (interior ? 1 : 0);
		
		FaceLight light = faces[slot];
		if (light == null)
		{
			light = this.computeFace(cell, face, interior);
			faces[slot] = light;
		}
		return light;
	}
	
	/**
	 * Smooth-lights one face of a cell from its side neighbours and their
	 * diagonals, or lights it flat when smooth lighting is off. An interior
	 * face takes the light of the block beyond it when that block is not
	 * opaque.
	 */
	private FaceLight computeFace(BlockPos cell, Direction face, boolean interior)
	{
		BlockState state = this.world.func_180495_p(cell);
		int ownLight = WorldRenderer.func_228420_a_(this.world, state, cell);
		
		if (interior)
		{
			BlockPos beyond = cell.func_177972_a(face);
			BlockState mouth = this.world.func_180495_p(beyond);
			if (!mouth.func_200015_d(this.world, beyond))
			{
				ownLight = WorldRenderer.func_228420_a_(this.world, mouth, beyond);
			}
		}
		
		if (!Minecraft.func_71379_u())
		{
			return FaceLight.flat(ownLight);
		}
		
		Direction[] corners = CORNERS[face.func_176745_a()];
		int[] cornerLight = new int[4];
		float[] cornerShade = new float[4];
		boolean[] sidesOpen = new boolean[4];
		
		for (int index = 0; index < corners.length; index++)
		{
			BlockPos neighbour = cell.func_177972_a(corners[index]);
			BlockState neighbourState = this.world.func_180495_p(neighbour);
			cornerLight[index] = WorldRenderer.func_228420_a_(this.world, neighbourState, neighbour);
			cornerShade[index] = neighbourState.func_215703_d(this.world, neighbour);
			
			BlockPos outward = neighbour.func_177972_a(face);
			// A side counts as open only when the block beyond it, in the face direction, has
			// opacity 0.
			sidesOpen[index] = this.world.func_180495_p(outward).func_200016_a(this.world, outward) == 0;
		}
		
		float ownShade = state.func_215703_d(this.world, cell);
		FaceLight light = new FaceLight();
		
		for (int u = 0; u < 2; u++)
		{
			for (int v = 0; v < 2; v++)
			{
				float diagonalShade;
				int diagonalLight;
				if (sidesOpen[u] || sidesOpen[v + 2])
				{
					BlockPos diagonal = cell.func_177972_a(corners[u]).func_177972_a(corners[v + 2]);
					BlockState diagonalState = this.world.func_180495_p(diagonal);
					diagonalShade = diagonalState.func_215703_d(this.world, diagonal);
					diagonalLight = WorldRenderer.func_228420_a_(this.world, diagonalState, diagonal);
				}
				else
				{
					/* With both sides closed the diagonal is not read; the first side neighbour stands in. */
					diagonalShade = cornerShade[0];
					diagonalLight = cornerLight[0];
				}
				
				int slot = u * 2 + v;
				light.shades[slot] = (cornerShade[u] + cornerShade[v + 2] + diagonalShade + ownShade) * 0.25F;
				// The side neighbours, the diagonal and the cell's own light are averaged at each
				// corner.
				light.lights[slot] = blend(cornerLight[v + 2], cornerLight[u], diagonalLight, ownLight);
			}
		}
		
		return light;
	}
	
	/**
	 * Averages four packed lights, a zero light taking the face's own light in
	 * its place.
	 */
	private static int blend(int first, int second, int third, int fourth)
	{
		if (first == 0) first = fourth;
		if (second == 0) second = fourth;
		if (third == 0) third = fourth;
		
		// The four values are summed before the shift, as + binds tighter than >>. Each channel's
		// sum stays under 1024, so neither spills into the other, and the mask drops the sky
		// remainder shifted into bits 14 and 15. Block values 240, 80, 80, 80 give 120.
		return (first + second + third + fourth >> 2) & 0xFF00FF;
	}
}
