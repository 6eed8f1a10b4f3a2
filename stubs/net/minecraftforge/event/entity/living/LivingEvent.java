// Stand-in for Forge 36's LivingEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
}
