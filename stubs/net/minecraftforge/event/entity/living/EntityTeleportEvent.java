// Stand-in for Forge 36's EntityTeleportEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.living;

public class EntityTeleportEvent extends net.minecraftforge.event.entity.EntityEvent {
}
