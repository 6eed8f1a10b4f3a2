// Stand-in for Forge 36's PlayerEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
