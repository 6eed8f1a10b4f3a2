// Stand-in for Forge 36's EntityJoinWorldEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent extends net.minecraftforge.event.entity.EntityEvent {
}
