// Stand-in for Forge 36's ItemTooltipEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
}
