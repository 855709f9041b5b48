// Stand-in for Minecraft's NbtCompound: values under names.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public Optional<Integer> method_10550(String key) {
		return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}
}
