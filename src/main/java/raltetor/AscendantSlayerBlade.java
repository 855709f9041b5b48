/*
 * Registers one custom sword item when the mod loads and adds it to a creative tab. onInitialize
 * builds a registry key from MOD_ID and the path "raltetor", then hands it to registerItem.
 * registerItem puts the key into the settings, builds the item through the factory, and registers
 * it. Finally a creative-tab listener is attached; it adds the item held in the shared static
 * field.
 */
package raltetor;

import raltetor.item.AscendantSlayerBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AscendantSlayerBlade implements ModInitializer {
	public static final String MOD_ID = "ascendant-slayer-blade-xcx7wn5g";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it; the creative-tab listener reads it only when that event
	 * fires, after registration has filled it.
	 */
	public static class_1792 ASCENDANT_SLAYER_BLADE;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Ascendant Slayer Blade Mod!");
		
		// The item identifier is namespace MOD_ID with path "raltetor", and the registry key is
		// built from it.
		class_2960 itemId = class_2960.method_60655(MOD_ID, "raltetor");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		// Create the *custom* item type, binding the itemKey via settings
		ASCENDANT_SLAYER_BLADE = registerItem(
				itemKey,
				AscendantSlayerBladeItem::new,
				new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		// Add to combat creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(ASCENDANT_SLAYER_BLADE);
		});
	}

	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings
	) {
		// Our item constructor expects a key inside Item.Settings, so add it here
		class_1792.class_1793 idSettings = settings.method_63686(key);

		T item = itemFactory.apply(idSettings);

		// Returns the registered object typed as T, so callers keep the concrete item type that
		// the factory produced.
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
