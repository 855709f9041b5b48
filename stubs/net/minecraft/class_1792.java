// Stand-in for Minecraft's Item: its settings and the hooks the game calls.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
	final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public int method_7882() {
		return settings.maxCount;
	}

	public String method_7876() {
		class_2960 id = settings.key.method_29177();
		return "item." + id.namespace + "." + id.path;
	}

	public boolean method_7886(class_1799 stack) {
		// Always false here; Minecraft's default makes an enchanted stack glint.
		return false;
	}

	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
			Consumer<class_2561> textConsumer, class_1836 type) {
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public static class class_1793 {
		private class_5321<class_1792> key;
		private int maxCount = 64;
		float damage = 1;

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
			damage = 1 + material.damageBonus() + attackDamage;
			return this;
		}
	}

	public interface class_9635 {
	}
}
