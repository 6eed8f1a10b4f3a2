// Stand-in for Minecraft 1.16.5's EffectInstance (host, not rebuilt): only what this mod calls.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect potion;
	private final int duration;
	private final int amplifier;

	public EffectInstance(Effect potion, int duration, int amplifier) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return this.potion;
	}

	@Override
	public String toString() {
		return this.potion + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
	}
}
