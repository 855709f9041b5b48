// Stand-in for Minecraft's PlayerEntity: its attack with the held item, and its chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final List<class_2561> chat = new ArrayList<>();

	public class_1657(class_1937 world) {
		super(world);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
	}

	public void method_7324(class_1297 target) {
		class_1799 stack = method_5998(class_1268.field_5808);
		// Unlike Minecraft's attack, there is no cooldown, no criticals and no vanilla sweeping
		// here.
		if (method_37908() instanceof class_3218 world
				&& target.method_64397(world, method_48923().method_48802(this), stack.method_7909().settings.damage)
				&& target instanceof class_1309 living) {
			stack.method_7909().method_7873(stack, living, this);
		}
	}
}
