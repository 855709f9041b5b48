// Stand-in for Minecraft's ToolMaterial: netherite's attack damage bonus.
package net.minecraft;

public record class_9886(float damageBonus) {
	public static final class_9886 field_52590 = new class_9886(4.0F);
}
