// Stand-in for Forge 36's PlayerInteractEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {

	public static class RightClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
	}

	public static class RightClickItem extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
	}

	public static class LeftClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
	}

	public static class LeftClickEmpty extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
	}
}
