// Stand-in for Mixin's Mixin annotation.
package org.spongepowered.asm.mixin;

public @interface Mixin {
	Class<?>[] value();
}
