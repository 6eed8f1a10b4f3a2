package net.mcreator.portalmodmod.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;

/** What the render tests share: placing as a player, and reading the last frame back in world space. */
final class RenderRig {
	private RenderRig() {
	}

	/** Holds the item and right-clicks the face of the neighbour the block goes against. */
	static void place(Game game, IItemProvider item, BlockPos pos, Direction against) {
		game.hold(new ItemStack(item));
		game.rightClickBlock(pos.func_177972_a(against), against.func_176734_d());
		game.sync();
	}

	/** Vertices of the last frame drawn with a render type whose description holds the text, in world space. */
	static List<double[]> drawn(Game game, String type) {
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		List<double[]> found = new ArrayList<>();
		for (IRenderTypeBuffer.Impl.Batch batch : game.lastFrame.getDrawn())
			if (batch.type.toString().contains(type))
				for (BufferBuilder.Vertex v : batch.vertices)
					found.add(new double[] {v.x + camera.field_72450_a, v.y + camera.field_72448_b, v.z + camera.field_72449_c, v.u, v.v, v.packedLight()});
		return found;
	}

	/**
	 * Vertices of the quads the chunk layer drew for the block's cell in the last frame (quads whose middle lies
	 * in the cell or on its faces), in world space, as {x, y, z, u, v, red}.
	 */
	static List<double[]> blockDrawn(Game game, RenderType layer, BlockPos pos) {
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		List<BufferBuilder.Vertex> all = game.mc.field_71438_f.getBlockVertices(layer);
		List<double[]> found = new ArrayList<>();
		for (int quad = 0; quad + 4 <= all.size(); quad += 4) {
			double[][] corners = new double[4][];
			double[] middle = new double[3];
			for (int i = 0; i < 4; i++) {
				BufferBuilder.Vertex v = all.get(quad + i);
				corners[i] = new double[] {v.x + camera.field_72450_a, v.y + camera.field_72448_b, v.z + camera.field_72449_c, v.u, v.v, v.red};
				for (int axis = 0; axis < 3; axis++)
					middle[axis] += corners[i][axis] / 4;
			}
			if (inside(middle[0], pos.func_177958_n()) && inside(middle[1], pos.func_177956_o()) && inside(middle[2], pos.func_177952_p()))
				for (double[] corner : corners)
					found.add(corner);
		}
		return found;
	}

	private static boolean inside(double value, int cell) {
		return value > cell - 1e-4 && value < cell + 1 + 1e-4;
	}

	/** The lowest and highest of one coordinate (0 x, 1 y, 2 z, 3 u, 4 v) over the vertices. */
	static double[] span(List<double[]> vertices, int axis) {
		double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
		for (double[] v : vertices) {
			low = Math.min(low, v[axis]);
			high = Math.max(high, v[axis]);
		}
		return new double[] {low, high};
	}
}
