// Stand-in for Minecraft's StatusEffectInstance: an effect, its duration in ticks and its amplifier.
package net.minecraft;

public class class_1293 {
	final class_6880<?> effect;
	private final int duration;
	private final int amplifier;

	public class_1293(class_6880<?> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int method_5578() {
		return amplifier;
	}

	public int method_5584() {
		return duration;
	}
}
