/*
 * Client-side entry point, restricted to the client environment; its initializer currently does
 * nothing.
 */
package raltetor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AscendantSlayerBladeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Currently no special client-side logic needed
	}
}
