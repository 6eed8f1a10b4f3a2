package net.mcreator.portalmodmod.client.renderer;

import com.google.common.collect.UnmodifiableIterator;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.MouthKind;
import net.mcreator.portalmodmod.block.VacuumTubeEndBlock;
import net.mcreator.portalmodmod.block.VacuumTubeEndPartBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces every vacuum mouth's baked model with a {@link MouthLayerModel}. States of the split
 * kind use their built opaque and glass half models; other kinds keep their whole model.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MouthLayerModels {
	private MouthLayerModels() {}

	/** The mouth kind whose models are split into opaque and glass halves. */
	private static final MouthKind SPLIT = MouthKind.NODE;

	/** Name stem of the built half models for a mouth state. */
	private static String stub(MouthKind kind, Direction facing, int column) {
		// For example, NODE facing EAST in column 0 gives "vacuum_tube_node_east", and in column 2
		// gives "vacuum_tube_end_part_" plus the kind's name plus "_east_2". GRATE facing NORTH in
		// column 0 gives "vacuum_grate_z".
		String dir = (kind == MouthKind.NODE) ? facingName(facing) : axisName(facing);
		return column == 0
				? ((kind == MouthKind.NODE) ? "vacuum_tube_node_" : "vacuum_grate_") + dir
				: "vacuum_tube_end_part_" + kind.func_176610_l() + "_" + dir + "_" + column;
	}

	private static String axisName(Direction d) {
		switch (d.func_176740_k()) { case X: return "x"; case Y: return "y"; default: return "z"; }
	}

	private static String facingName(Direction d) {
		switch (d) {
			case SOUTH: return "south";
			case EAST: return "east";
			case WEST: return "west";
			case UP: return "up";
			case DOWN: return "down";
			default: return "north";
		}
	}

	private static ResourceLocation half(String stub, String layer) {
		// The stem "vacuum_tube_node_east" with layer "opaque" gives
		// "portalmod_mod:block/vacuum_tube_node_east_opaque".
		return new ResourceLocation("portalmod_mod", "block/" + stub + "_" + layer);
	}

	@SubscribeEvent
	public static void onModelRegistry(ModelRegistryEvent event) {
		Set<ResourceLocation> sources = new HashSet<>();
		// Only the split kind has built halves: one opaque and one glass model per facing and corner.
		for (Direction f : Direction.values()) for (int column = 0; column < 4; column++) {
			String s = stub(SPLIT, f, column);
			sources.add(half(s, "opaque"));
			sources.add(half(s, "glass"));
		}
		// The halves are registered so they get baked and are present in the model registry when
		// onModelBake looks them up.
		sources.forEach(ModelLoader::addSpecialModel);
	}

	/**
	 * High priority lets normal-priority bake listeners see the wrapped models.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onModelBake(ModelBakeEvent event) {
		Map<ResourceLocation, IBakedModel> models = event.getModelRegistry();
		int broken = 0;
		UnmodifiableIterator<BlockState> nodes = ((Block) (Object) PortalmodModModBlocks.VACUUM_TUBE_NODE.get()).func_176194_O().func_177619_a().iterator();
		while (nodes.hasNext()) { BlockState s = nodes.next();
			// Node blocks are always column 0. Grate states below are the same, but their kind is
			// not split.
			broken += install(models, s, MouthKind.NODE, s.func_177229_b(VacuumTubeEndBlock.FACING), 0); }
		UnmodifiableIterator<BlockState> parts = ((Block) (Object) PortalmodModModBlocks.VACUUM_TUBE_END_PART.get()).func_176194_O().func_177619_a().iterator();
		while (parts.hasNext()) { BlockState s = parts.next();
			broken += install(models, s, s.func_177229_b(VacuumTubeEndPartBlock.KIND),
					s.func_177229_b(VacuumTubeEndPartBlock.FACING), s.func_177229_b(VacuumTubeEndPartBlock.CORNER)); }
		UnmodifiableIterator<BlockState> blasts = ((Block) (Object) PortalmodModModBlocks.VACUUM_GRATE.get()).func_176194_O().func_177619_a().iterator();
		while (blasts.hasNext()) { BlockState s = blasts.next();
			broken += install(models, s, MouthKind.GRATE, s.func_177229_b(VacuumTubeEndBlock.FACING), 0); }
		// States missing their model or a built half keep the unsplit model; report how many.
		if (broken > 0) PortalmodModMod.LOGGER.error("vacuum mouths: {} state(s) kept the unsplit model", broken);
	}

	/**
	 * @return 1 if the state's model or a built half was missing, 0 once the model was replaced
	 */
	private static int install(Map<ResourceLocation, IBakedModel> models, BlockState state, MouthKind kind, Direction facing, int column) {
		ModelResourceLocation location = BlockModelShapes.func_209554_c(state);
		IBakedModel base = models.get(location);
		// Without a resolved model there is nothing to wrap.
		if (base == null) return 1;
		// Kinds other than the split one wrap their whole model as the opaque half. They draw
		// fully in the cutout layer and nothing in the translucent layer.
		if (kind != SPLIT) { models.put(location, new MouthLayerModel(base, null)); return 0; }
		IBakedModel o = models.get(half(stub(kind, facing, column), "opaque"));
		IBakedModel g = models.get(half(stub(kind, facing, column), "glass"));
		// Both halves are required; with only one, the state keeps its base model unwrapped.
		if (o == null || g == null) return 1;
		models.put(location, new MouthLayerModel(o, g));
		return 0;
	}
}
