/*
 * Carries a vent's complete tube state from server to client so the config window can be seeded
 * with current values. The first constructor gathers every setting on the server, `buffer`
 * serialises them, and the `PacketBuffer` constructor rebuilds them in the same order on the
 * client. The handler then passes every field to `VacuumTubeConfigScreen.open`. The cargo lists
 * reuse `VacuumContentsSetMessage`'s reader and writer, and enum-typed settings travel as
 * ordinals, so both sides must agree on those enums' constant order.
 */
package net.mcreator.portalmodmod.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.TubeFilter;
import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.client.gui.VacuumTubeConfigScreen;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

// Server-to-client: opens the tubes config window with the node's full state.
public class VacuumFilterOpenMessage {
	private final BlockPos vent;
	/**
	 * `configurable` and `linked` are only carried through to the screen; this class never
	 * branches on them.
	 */
	private final boolean configurable;
	private final boolean linked;
	/**
	 * Only `INTAKE` and `EXHAUST` can cross the wire, because the mode is sent as a single
	 * boolean.
	 */
	private final VacuumGrateMode mode;
	private final TubeFilter filter;
	private final int speedPercent;
	private final TubeParticleStyle intakeParticles;
	private final TubeParticleStyle exhaustParticles;
	private final int intakeReach;
	private final int exhaustReach;
	private final int intakePuffs;
	private final int exhaustPuffs;
	private final boolean cameraLock;
	// The cargo contents and emission settings that seed the window.
	private final List<ResourceLocation> contents;
	private final int contentsSpacing;
	private final List<Integer> contentsWeights;
	private final boolean contentsRandom, contentsRandomSpacing;
	private final int contentsSpacingMin, contentsSpacingMax;
	// Cube-rolling settings.
	private final boolean cubeRolling;
	private final int rollViolence;
	// Suction flags.
	private final boolean forcedSuction;
	private final boolean suctionThroughWalls;
	// Gel settings, seeding the GEL row.
	private final net.mcreator.portalmodmod.block.TubeGel.Colour gelColour;
	private final net.mcreator.portalmodmod.block.TubeGel.Shape gelShape;
	private final net.mcreator.portalmodmod.block.TubeGel.Look gelLook;
	private final int gelAmount;
	private final int gelCustomRgb;
	// Turret-rolling settings.
	private final boolean turretRolling;
	private final int turretRollViolence;
	// The activation input, seeding the ACTIVATION row.
	private final net.mcreator.portalmodmod.block.TubeActivation activation;

	/**
	 * Parameter order differs from both the field order and the wire order, so callers must match
	 * this signature exactly. The two lists are copied on construction.
	 */
	public VacuumFilterOpenMessage(BlockPos vent, boolean configurable, boolean linked, VacuumGrateMode mode,
			TubeFilter filter, int speedPercent, TubeParticleStyle intakeParticles,
			TubeParticleStyle exhaustParticles, int intakeReach, int exhaustReach,
			int intakePuffs, int exhaustPuffs, boolean cameraLock,
			List<ResourceLocation> contents, int contentsSpacing, List<Integer> contentsWeights,
			boolean contentsRandom, boolean contentsRandomSpacing, int contentsSpacingMin, int contentsSpacingMax,
			boolean cubeRolling, int rollViolence,
			boolean turretRolling, int turretRollViolence, boolean forcedSuction, boolean suctionThroughWalls,
			net.mcreator.portalmodmod.block.TubeGel.Colour gelColour, int gelCustomRgb, net.mcreator.portalmodmod.block.TubeGel.Shape gelShape, net.mcreator.portalmodmod.block.TubeGel.Look gelLook, int gelAmount,
			net.mcreator.portalmodmod.block.TubeActivation activation) {
		this.gelColour = gelColour;
		this.gelCustomRgb = gelCustomRgb;
		this.gelShape = gelShape;
		this.gelLook = gelLook;
		this.gelAmount = gelAmount;
		this.vent = vent;
		this.configurable = configurable;
		this.linked = linked;
		this.mode = mode;
		this.filter = filter;
		this.speedPercent = speedPercent;
		this.intakeParticles = intakeParticles;
		this.exhaustParticles = exhaustParticles;
		this.intakeReach = intakeReach;
		this.exhaustReach = exhaustReach;
		this.intakePuffs = intakePuffs;
		this.exhaustPuffs = exhaustPuffs;
		this.cameraLock = cameraLock;
		this.contents = new ArrayList<>(contents);
		this.contentsSpacing = contentsSpacing;
		this.contentsWeights = new ArrayList<>(contentsWeights);
		this.contentsRandom = contentsRandom;
		this.contentsRandomSpacing = contentsRandomSpacing;
		this.contentsSpacingMin = contentsSpacingMin;
		this.contentsSpacingMax = contentsSpacingMax;
		this.cubeRolling = cubeRolling;
		this.rollViolence = rollViolence;
		this.turretRolling = turretRolling;
		this.turretRollViolence = turretRollViolence;
		this.forcedSuction = forcedSuction;
		this.suctionThroughWalls = suctionThroughWalls;
		this.activation = activation;
	}

	/**
	 * The read order is the wire order and does not follow the field declarations. For example,
	 * the filter comes straight after the position, and the mode comes near the end.
	 */
	public VacuumFilterOpenMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
		// `TubeFilter` reads its own encoding, so whatever `TubeFilter.encode` writes must be
		// exactly what this call consumes before the speed value.
		this.filter = TubeFilter.decode(buf);
		this.speedPercent = buf.func_150792_a();
		// Particle styles arrive as ordinals and are turned back into constants by `byIndex`.
		this.intakeParticles = TubeParticleStyle.byIndex(buf.func_150792_a());
		this.exhaustParticles = TubeParticleStyle.byIndex(buf.func_150792_a());
		this.intakeReach = buf.func_150792_a();
		this.exhaustReach = buf.func_150792_a();
		this.intakePuffs = buf.func_150792_a();
		this.exhaustPuffs = buf.func_150792_a();
		this.cameraLock = buf.readBoolean();
		// Uses the shared 64-entry-capped reader, so an oversized list throws here and the window
		// never opens.
		this.contents = VacuumContentsSetMessage.readTypes(buf);
		this.contentsSpacing = buf.func_150792_a();
		this.cubeRolling = buf.readBoolean();
		this.rollViolence = buf.func_150792_a();
		this.forcedSuction = buf.readBoolean();
		this.suctionThroughWalls = buf.readBoolean();
		this.gelColour = net.mcreator.portalmodmod.block.TubeGel.Colour.byIndex(buf.func_150792_a());
		this.gelShape = net.mcreator.portalmodmod.block.TubeGel.Shape.byIndex(buf.func_150792_a());
		this.gelLook = net.mcreator.portalmodmod.block.TubeGel.Look.byIndex(buf.func_150792_a());
		this.gelAmount = buf.func_150792_a();
		// The custom colour is read as a fixed four-byte int, unlike the var-int fields around it,
		// matching `writeInt` in `buffer`.
		this.gelCustomRgb = buf.readInt();
		// The weights are sent after the gel fields, well apart from the content types they pair
		// with; this placement must stay the same on both sides.
		this.contentsWeights = VacuumContentsSetMessage.readWeights(buf);
		this.contentsRandom = buf.readBoolean();
		this.contentsRandomSpacing = buf.readBoolean();
		this.contentsSpacingMin = buf.func_150792_a();
		this.contentsSpacingMax = buf.func_150792_a();
		this.turretRolling = buf.readBoolean();
		this.turretRollViolence = buf.func_150792_a();
		this.configurable = buf.readBoolean();
		this.linked = buf.readBoolean();
		// True decodes as `EXHAUST` and false as `INTAKE`, the inverse of the equality test in
		// `buffer`.
		this.mode = buf.readBoolean() ? VacuumGrateMode.EXHAUST : VacuumGrateMode.INTAKE;
		this.activation = net.mcreator.portalmodmod.block.TubeActivation.byIndex(buf.func_150792_a());
	}

	/**
	 * Enum values are written as their `ordinal()`, so reordering constants in any of these enums
	 * changes what the receiver decodes.
	 */
	public static void buffer(VacuumFilterOpenMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
		message.filter.encode(buf);
		buf.func_150787_b(message.speedPercent);
		buf.func_150787_b(message.intakeParticles.ordinal());
		buf.func_150787_b(message.exhaustParticles.ordinal());
		buf.func_150787_b(message.intakeReach);
		buf.func_150787_b(message.exhaustReach);
		buf.func_150787_b(message.intakePuffs);
		buf.func_150787_b(message.exhaustPuffs);
		buf.writeBoolean(message.cameraLock);
		VacuumContentsSetMessage.writeTypes(buf, message.contents);
		buf.func_150787_b(message.contentsSpacing);
		buf.writeBoolean(message.cubeRolling);
		buf.func_150787_b(message.rollViolence);
		buf.writeBoolean(message.forcedSuction);
		buf.writeBoolean(message.suctionThroughWalls);
		buf.func_150787_b(message.gelColour.ordinal());
		buf.func_150787_b(message.gelShape.ordinal());
		buf.func_150787_b(message.gelLook.ordinal());
		buf.func_150787_b(message.gelAmount);
		// Written as a fixed four-byte int so the full RGB value round-trips exactly, matching
		// `readInt` on the other side.
		buf.writeInt(message.gelCustomRgb);
		VacuumContentsSetMessage.writeWeights(buf, message.contentsWeights);
		buf.writeBoolean(message.contentsRandom);
		buf.writeBoolean(message.contentsRandomSpacing);
		buf.func_150787_b(message.contentsSpacingMin);
		buf.func_150787_b(message.contentsSpacingMax);
		buf.writeBoolean(message.turretRolling);
		buf.func_150787_b(message.turretRollViolence);
		buf.writeBoolean(message.configurable);
		buf.writeBoolean(message.linked);
		// Writes true for `EXHAUST`; every other mode is written as false and reads back as
		// `INTAKE`.
		buf.writeBoolean(message.mode == VacuumGrateMode.EXHAUST);
		buf.func_150787_b(message.activation.ordinal());
	}

	/**
	 * `DistExecutor.unsafeRunWhenOn` with `Dist.CLIENT` runs the nested supplier only on the
	 * client, so a dedicated server never loads the screen class. The opening itself is queued
	 * onto the main thread.
	 */
	public static void handler(VacuumFilterOpenMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> VacuumTubeConfigScreen.open(
				message.vent, message.configurable, message.linked, message.mode, message.filter, message.speedPercent,
				message.intakeParticles, message.exhaustParticles, message.intakeReach, message.exhaustReach,
				message.intakePuffs, message.exhaustPuffs, message.cameraLock,
				message.contents, message.contentsSpacing,
				message.contentsWeights, message.contentsRandom, message.contentsRandomSpacing,
				message.contentsSpacingMin, message.contentsSpacingMax,
				message.cubeRolling, message.rollViolence,
				message.turretRolling, message.turretRollViolence,
				message.forcedSuction, message.suctionThroughWalls,
				message.gelColour, message.gelCustomRgb, message.gelShape, message.gelLook, message.gelAmount,
				message.activation)));
		// The packet is marked handled even on a server, where the queued work does nothing.
		context.setPacketHandled(true);
	}
}
