// Stand-in for Minecraft 1.16.5's CommandSource (host, not rebuilt): only what this mod calls.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Where and as whom a command runs: position, rotation (x = pitch, y = yaw), world, permission
 * level, names, server and the executing entity (may be null). Immutable; the with-methods copy.
 */
public class CommandSource {
	final ICommandSource source;
	final Vector3d pos;
	final Vector2f rotation;
	final ServerWorld world;
	final int permissionLevel;
	final String name;
	final ITextComponent displayName;
	final MinecraftServer server;
	final Entity entity;
	final boolean feedbackDisabled;

	public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel,
			String name, ITextComponent displayName, MinecraftServer server, Entity entity) {
		this(source, pos, rotation, world, permissionLevel, name, displayName, server, entity, false);
	}

	private CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel,
			String name, ITextComponent displayName, MinecraftServer server, Entity entity, boolean feedbackDisabled) {
		this.source = source;
		this.pos = pos;
		this.rotation = rotation;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.feedbackDisabled = feedbackDisabled;
	}

	/** withFeedbackDisabled */
	public CommandSource func_197031_a() {
		return feedbackDisabled ? this
				: new CommandSource(source, pos, rotation, world, permissionLevel, name, displayName, server, entity, true);
	}

	/** withPermissionLevel */
	public CommandSource func_197033_a(int level) {
		return level == permissionLevel ? this
				: new CommandSource(source, pos, rotation, world, level, name, displayName, server, entity, feedbackDisabled);
	}

	// The execute command's modifiers (host, package-private).

	CommandSource withPos(Vector3d newPos) {
		// Always a new source, even for an equal position; Minecraft's withPos returns this source
		// then.
		return new CommandSource(source, newPos, rotation, world, permissionLevel, name, displayName, server, entity,
				feedbackDisabled);
	}

	CommandSource withRotation(Vector2f newRotation) {
		return new CommandSource(source, pos, newRotation, world, permissionLevel, name, displayName, server, entity,
				feedbackDisabled);
	}

	/**
	 * Keeps x and z unchanged; Minecraft's withWorld scales them by the two dimensions' coordinate
	 * ratio when the world changes.
	 */
	CommandSource withWorld(ServerWorld newWorld) {
		return new CommandSource(source, pos, rotation, newWorld, permissionLevel, name, displayName, server, entity,
				feedbackDisabled);
	}
}
