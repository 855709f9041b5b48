// Stand-in for Minecraft's World: its entities, its random and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public class_5819 field_9229 = new Random()::nextFloat;
	final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.method_5829().method_994(box) && predicate.test(entity)).toList();
	}

	public class_5819 method_8409() {
		return field_9229;
	}

	public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
		// Only records the sound's id; Minecraft plays the sound to nearby players.
		sounds.add(sound.toString());
	}

	public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound,
			class_3419 category, float volume, float pitch) {
		method_43128(source, x, y, z, sound.comp_349(), category, volume, pitch);
	}
}
