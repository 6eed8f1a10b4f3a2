// Stand-in for Minecraft 1.16.5's ICommandSource (host, not rebuilt): only what this mod calls.
package net.minecraft.command;

/** Who gets a command's feedback. */
public interface ICommandSource {
	/** DUMMY: a source that keeps no feedback. */
	ICommandSource field_213139_a_ = new ICommandSource() {
	};
}
