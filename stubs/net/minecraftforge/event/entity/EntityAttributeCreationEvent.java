// Stand-in for Forge 36's EntityAttributeCreationEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
}
