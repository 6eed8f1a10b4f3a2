package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.AbsorbableLeaningPartBlock;
import net.mcreator.portalmodmod.block.LeaningShape;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * One shared outline for the leaning blocks, drawn as lines from the {@link LeaningShape} that
 * owns the blocks' geometry instead of from a voxel shape. A hit on an absorbed part block is
 * redirected to its owner first.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "portalmod_mod")
public final class LeaningOutlineRenderer {
	private LeaningOutlineRenderer() {}

	@SubscribeEvent
	public static void onDrawHighlight(DrawHighlightEvent.HighlightBlock event) {
		World world = Minecraft.func_71410_x().field_71441_e;
		if (world == null) return;
		BlockPos pos = event.getTarget().func_216350_a();
		BlockState hit = world.func_180495_p(pos);
		if (hit.func_177230_c() instanceof AbsorbableLeaningPartBlock) {
			// After the redirect both the position and the state are the owner's, so the shape,
			// facing and translation all follow the owner block.
			pos = AbsorbableLeaningPartBlock.ownerOf(hit, pos);
			hit = world.func_180495_p(pos);
		}
		// Blocks without a leaning shape keep the default outline.
		LeaningShape shape = LeaningShape.of(hit.func_177230_c());
		if (shape == null) return;
		// The owner's state must carry the horizontal facing property; reading it from a state
		// without it throws.
		float[] lines = shape.outlineLines(hit.func_177229_b(HorizontalBlock.field_185512_D));
		MatrixStack ps = event.getMatrix();
		// Pushed here and popped after the loop, so the caller's pose is unchanged.
		ps.func_227860_a_();
		// The lines are in block-local space; move the pose from the camera to the block.
		Vector3d cam = event.getInfo().func_216785_c();
		ps.func_227861_a_(pos.func_177958_n() - cam.field_72450_a,
				pos.func_177956_o() - cam.field_72448_b,
				pos.func_177952_p() - cam.field_72449_c);
		IVertexBuilder buf = event.getBuffers().getBuffer(RenderType.func_228659_m_());
		Matrix4f mat = ps.func_227866_c_().func_227870_a_();
		// The lines come as groups of six floats: start x, y, z, then end x, y, z. A length that
		// is not a multiple of six would read past the end.
		for (int i = 0; i < lines.length; i += 6)
			drawLine(buf, mat, lines[i], lines[i + 1], lines[i + 2],
					lines[i + 3], lines[i + 4], lines[i + 5]);
		ps.func_227865_b_();
		// Cancelling happens only after drawing, so every early return above leaves the default
		// outline in place.
		event.setCanceled(true); // one outline: ours replaces the default one
	}

	private static void drawLine(IVertexBuilder buf, Matrix4f mat, float x1, float y1, float z1,
			float x2, float y2, float z2) {
		// The lines render type takes vertices in pairs, one segment per two vertices.
		buf.func_227888_a_(mat, x1, y1, z1).func_227885_a_(0, 0, 0, 0.4F).func_181675_d();
		buf.func_227888_a_(mat, x2, y2, z2).func_227885_a_(0, 0, 0, 0.4F).func_181675_d();
	}
}
