// Stand-in for Forge 36's LivingAttackEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
