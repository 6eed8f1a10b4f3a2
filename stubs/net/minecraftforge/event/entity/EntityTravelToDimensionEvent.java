// Stand-in for Forge 36's EntityTravelToDimensionEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityTravelToDimensionEvent extends net.minecraftforge.event.entity.EntityEvent {
}
