/*
 * Client-only static helper that the item tooltip reaches through reflection to read shift state.
 */
package raltetor.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ClientHelper {
    public static boolean isShiftDown() {
        return class_437.method_25442();
    }
}
