// The start: does Fabric's and the game's part, loading the mod and playing it in the stand-in game.
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import raltetor.AscendantSlayerBlade;

public class Example {
	public static void main(String[] args) throws Exception {
		// combatTab reports only what registered Combat tab listeners add, so the mod's
		// entrypoints run first. If no listed stack is the blade, orElseThrow throws
		// NoSuchElementException.
		loadMod();
		List<class_1799> tab = combatTab();
		System.out.println("Combat tab: " + tab.stream().map(stack -> stack.method_7964().getString()).toList());
		class_1799 blade = tab.stream().filter(stack -> stack.method_31574(AscendantSlayerBlade.ASCENDANT_SLAYER_BLADE)).findFirst().orElseThrow();

		// The stub player's attack only deals damage and calls the item's hook when its world is a
		// class_3218.
		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world);
		player.team = "heroes";
		player.method_6122(class_1268.field_5808, blade);
		class_1309 survivor = new class_1309(world);
		// A fresh mob has 20 health, and the test asserts that one blade hit leaves 7, so this mob
		// survives.
		hit(player, survivor);
		System.out.println("A mob hit once: " + survivor.method_6032() + " health");
		// args[0] must be present and numeric; zero or a negative count kills none.
		for (int i = 0; i < Integer.parseInt(args[0]); i++) {
			class_1309 mob = new class_1309(world);
			mob.method_6033(10);
			hit(player, mob);
		}
		System.out.println(args[0] + " mobs killed");
		for (var effect : List.of(class_1294.field_5910, class_1294.field_5918)) {
			class_1293 active = player.method_6112(effect);
			if (active != null) {
				// The amplifier is zero-based, hence the +1. Duration is in ticks and the division
				// by 20 is integer division, so 610 ticks print 30s.
				System.out.println("Effect: " + effect.comp_349() + " " + (active.method_5578() + 1) + ", " + active.method_5584() / 20 + "s left");
			}
		}
		System.out.println("Glint: " + blade.method_7909().method_7886(blade));

		class_1309 target = new class_1309(world);
		// Moved to x = 20 so the player, the survivor and the dead mobs at the origin stay out of
		// any sweep around this target.
		target.method_5814(20, 0, 0);
		List<class_1309> mobs = new ArrayList<>(List.of(target));
		for (int i = 1; i <= Integer.parseInt(args[1]); i++) {
			mobs.add(new class_1309(world));
			// Crowd member i sits 1.5 from the target at angle i radians; index i is the mob just
			// added, because the target holds index 0.
			mobs.get(i).method_5814(20 + 1.5 * Math.cos(i), 0, 1.5 * Math.sin(i));
			mobs.get(i).team = i == 1 ? "heroes" : null;
		}
		System.out.println("A target, then a crowd of " + args[1] + " with a teammate first:");
		hit(player, target);
		mobs.forEach(mob -> System.out.println("  health " + mob.method_6032() + ", on fire for " + mob.method_20802() / 20.0 + "s"));

		for (String way : List.of("plain", "with Shift held", "advanced")) {
			System.out.println("Tooltip, " + way + ":");
			tooltip(blade, way.contains("Shift"), way.equals("advanced")).forEach(line -> System.out.println("  " + line));
		}
	}

	/**
	 * Each listed class is built by its public no-argument constructor, every main entrypoint
	 * before any client one. A missing file, or a missing main or client array, throws.
	 */
	public static void loadMod() throws Exception {
		JsonObject entrypoints = JsonParser.parseString(new String(Example.class.getResourceAsStream("/fabric.mod.json").readAllBytes(),
				StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
		for (var main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (var client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	public static List<class_1799> combatTab() {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
		return entries.stacks;
	}

	private static void hit(class_1657 player, class_1309 target) {
		// Chat and sounds pile up on the player and the world, so they are printed and then
		// cleared to leave only this hit's output.
		player.method_7324(target);
		player.chat.forEach(message -> System.out.println("Chat: " + message.getString()));
		player.method_37908().sounds.forEach(sound -> System.out.println("Sound: " + sound));
		player.chat.clear();
		player.method_37908().sounds.clear();
	}

	public static List<String> tooltip(class_1799 stack, boolean shift, boolean advanced) {
		// This static flag stays set after the call returns.
		class_437.shiftDown = shift;
		List<String> lines = new ArrayList<>(List.of(stack.method_7964().getString()));
		stack.method_7909().method_67187(stack, null, null, text -> lines.add(text.getString()), () -> advanced);
		return lines;
	}
}
