// Stand-in for Minecraft's Registries: the item registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
	public static final class_7922<class_1792> field_41178 = new class_7922<>() {
		private final Map<String, class_1792> entries = new HashMap<>();

		@Override
		public class_1792 method_63535(class_2960 id) {
			// An unknown id gives null here; Minecraft gives air.
			return entries.get(id.toString());
		}

		@Override
		public void add(class_5321<class_1792> key, class_1792 entry) {
			entries.put(key.method_29177().toString(), entry);
		}
	};
}
