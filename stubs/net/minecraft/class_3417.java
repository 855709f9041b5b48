// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public class class_3417 {
	private static final class_3414 TRIDENT_THUNDER = new class_3414("item.trident.thunder");
	public static final class_6880<class_3414> field_14896 = () -> TRIDENT_THUNDER;
	public static final class_3414 field_14671 = new class_3414("entity.ender_dragon.growl");
	public static final class_3414 field_15013 = new class_3414("item.firecharge.use");
	public static final class_3414 field_14865 = new class_3414("entity.lightning_bolt.thunder");
	public static final class_3414 field_14706 = new class_3414("entity.player.attack.sweep");
}
