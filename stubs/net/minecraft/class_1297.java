// Stand-in for Minecraft's Entity: a position in a world, fire ticks and a team.
package net.minecraft;

public abstract class class_1297 {
	private final class_1937 world;
	private double x;
	private double y;
	private double z;
	private int fireTicks;
	public String team;

	protected class_1297(class_1937 world) {
		this.world = world;
		// Here, constructing an entity adds it to its world's list; in Minecraft, construction
		// alone does not spawn it.
		world.entities.add(this);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_8109 method_48923() {
		return new class_8109();
	}

	public void method_5639(float seconds) {
		fireTicks = Math.max(fireTicks, (int) (seconds * 20));
	}

	public int method_20802() {
		return fireTicks;
	}

	public boolean method_5722(class_1297 other) {
		return team != null && team.equals(other.team);
	}

	public abstract boolean method_5805();

	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);
}
