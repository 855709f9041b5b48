// Stand-in for Minecraft's StatusEffects, each entry known by its id.
package net.minecraft;

public class class_1294 {
	public static final class_6880<String> field_5910 = () -> "strength";
	public static final class_6880<String> field_5918 = () -> "fire_resistance";
}
