// Stand-in for Minecraft's MutableText: a literal, or a key translated by the mods' en_us.json, and its formatting.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	public final List<class_124> formatting = new ArrayList<>();
	private final String text;
	private final Object[] args;

	static {
		try {
			for (URL mod : Collections.list(class_5250.class.getClassLoader().getResources("fabric.mod.json"))) {
				URL lang = class_5250.class.getResource("/assets/" + read(mod).get("id").getAsString() + "/lang/en_us.json");
				if (lang != null) read(lang).entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	class_5250(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	private static JsonObject read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public class_5250 method_27692(class_124 format) {
		formatting.add(format);
		return this;
	}

	public class_5250 method_27695(class_124... formats) {
		formatting.addAll(List.of(formats));
		return this;
	}

	@Override
	public String getString() {
		// Uses String.format, so every Java specifier works; Minecraft's translatable text accepts
		// only %s, numbered %n$s and %%.
		return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
	}
}
