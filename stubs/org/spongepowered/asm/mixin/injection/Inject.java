// Stand-in for Mixin's Inject annotation.
package org.spongepowered.asm.mixin.injection;

/**
 * Mixin's Inject also declares cancellable, locals and other elements; this stub lacks them.
 */
public @interface Inject {
	String[] method();

	At[] at();
}
