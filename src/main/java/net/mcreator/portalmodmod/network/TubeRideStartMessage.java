/*
 * Tells clients to start a tube ride for an entity, carrying the path points, speed, camera and
 * rolling options, and parallel hop and turn arrays. buffer writes the scalars first, then a count
 * and each point's x, y and z, then a count and the hop/turn pairs. The PacketBuffer constructor
 * reads them back in that order. handler passes the decoded values to ClientTubeTravel.start on
 * the main thread, and only on the client.
 */
package net.mcreator.portalmodmod.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.portalmodmod.client.ClientTubeTravel;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: starts a tube ride for the given entity along the given path.
 */
public class TubeRideStartMessage {

	private final int entityId;
	/**
	 * The list is kept by reference as given, while the decoding constructor builds its own
	 * ArrayList sized to the sent count.
	 */
	private final List<Vector3d> path;
	private final double speed;
	/** Whether the rider's camera is locked during the ride. */
	private final boolean lockCamera;
	/** Whether cubes roll during the ride. */
	private final boolean rollCubes;
	/** How violently cubes roll. */
	private final int rollViolence;
	/** Whether turrets roll during the ride. */
	private final boolean rollTurrets;
	/** How violently turrets roll. */
	private final int turretRollViolence;
	/** Hops and their turn angles, sent pairwise. */
	private final int[] hops;
	private final float[] turns;

	/**
	 * turns must have at least as many entries as hops, because buffer reads turns[i] for every
	 * hop index.
	 */
	public TubeRideStartMessage(int entityId, List<Vector3d> path, double speed, boolean lockCamera, boolean rollCubes, int rollViolence, boolean rollTurrets, int turretRollViolence, int[] hops, float[] turns) {
		this.entityId = entityId;
		this.path = path;
		this.speed = speed;
		this.lockCamera = lockCamera;
		this.rollCubes = rollCubes;
		this.rollViolence = rollViolence;
		this.rollTurrets = rollTurrets;
		this.turretRollViolence = turretRollViolence;
		this.hops = hops;
		this.turns = turns;
	}

	public TubeRideStartMessage(PacketBuffer buffer) {
		this.entityId = buffer.func_150792_a();
		this.speed = buffer.readDouble();
		this.lockCamera = buffer.readBoolean();
		this.rollCubes = buffer.readBoolean();
		this.rollViolence = buffer.func_150792_a();
		this.rollTurrets = buffer.readBoolean();
		this.turretRollViolence = buffer.func_150792_a();
		// Each list is preceded by its length; a two-point path writes 2 followed by six doubles,
		// which is 48 bytes of coordinates.
		final int points = buffer.func_150792_a();
		this.path = new ArrayList<>(points);
		for (int i = 0; i < points; i++)
			this.path.add(new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()));
		final int count = buffer.func_150792_a();
		this.hops = new int[count];
		// Both arrays share the single count, so a decoded message always has hops and turns of
		// equal length.
		this.turns = new float[count];
		for (int i = 0; i < count; i++) {
			this.hops[i] = buffer.func_150792_a();
			this.turns[i] = buffer.readFloat();
		}
	}

	public static void buffer(TubeRideStartMessage message, PacketBuffer buffer) {
		buffer.func_150787_b(message.entityId);
		buffer.writeDouble(message.speed);
		buffer.writeBoolean(message.lockCamera);
		buffer.writeBoolean(message.rollCubes);
		buffer.func_150787_b(message.rollViolence);
		buffer.writeBoolean(message.rollTurrets);
		buffer.func_150787_b(message.turretRollViolence);
		buffer.func_150787_b(message.path.size());
		for (Vector3d point : message.path) {
			buffer.writeDouble(point.field_72450_a);
			buffer.writeDouble(point.field_72448_b);
			buffer.writeDouble(point.field_72449_c);
		}
		buffer.func_150787_b(message.hops.length);
		for (int i = 0; i < message.hops.length; i++) {
			buffer.func_150787_b(message.hops[i]);
			buffer.writeFloat(message.turns[i]);
		}
	}

	public static void handler(TubeRideStartMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context networkContext = context.get();
		// DistExecutor keeps the client-only ClientTubeTravel call from running on a dedicated
		// server.
		networkContext.enqueueWork(
				() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientTubeTravel.start(message.entityId, message.path, message.speed, message.lockCamera, message.rollCubes, message.rollViolence, message.rollTurrets, message.turretRollViolence, message.hops, message.turns)));
		networkContext.setPacketHandled(true);
	}
}
