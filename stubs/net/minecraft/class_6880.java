// Stand-in for Minecraft's RegistryEntry: an entry and its value.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();
}
