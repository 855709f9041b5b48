/*
 * JUnit 5 tests drive the mod through the stubs. @BeforeAll runs its entrypoints once, and each
 * test gets a new server world, a player holding a new first Combat tab stack, and a target mob.
 * Kills are built either by killing one-health mobs with real attacks or by writing an
 * AscendantKills count into a new held stack's custom data before one attack. Assertions read
 * health, fire ticks, effects, chat, sounds, glint and tooltip lines.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import raltetor.AscendantSlayerBladeClient;

class AscendantSlayerBladeTest {
	private final class_3218 world = new class_3218();
	private final class_1657 player = new class_1657(world);
	private final class_1309 target = new class_1309(world);
	private final class_1799 blade = Example.combatTab().get(0);
	private final class_1792 item = blade.method_7909();

	{
		player.method_6122(class_1268.field_5808, blade);
	}

	@BeforeAll
	static void loadMod() throws Exception {
		Example.loadMod();
	}

	private void kill(int mobs) {
		for (int i = 0; i < mobs; i++) {
			class_1309 mob = new class_1309(world);
			mob.method_6033(1);
			player.method_7324(mob);
		}
	}

	private List<String> tooltip(boolean shift, boolean advanced) {
		List<String> lines = Example.tooltip(blade, shift, advanced);
		// Skips the name, the description and the blank line, so index 0 is the Kills line.
		return lines.subList(3, lines.size());
	}

	/**
	 * Sets the kill count directly on a new stack of the given item, then hits the same target
	 * once.
	 */
	private void attackHolding(class_1792 held, int kills) {
		class_2487 nbt = new class_2487();
		nbt.method_10569("AscendantKills", kills);
		player.method_6122(class_1268.field_5808, new class_1799(held));
		player.method_5998(class_1268.field_5808).method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		player.method_7324(target);
	}

	private class_1309 mobAt(double x) {
		class_1309 mob = new class_1309(world);
		mob.method_5814(x, 0, 0);
		return mob;
	}

	@Test
	void registersANetheriteSwordThatStacksToOne() {
		assertSame(item, class_7923.field_41178.method_63535(class_2960.method_60655("ascendant-slayer-blade-xcx7wn5g", "raltetor")));
		assertEquals(1, item.method_7882());
		player.method_7324(target);
		// The 13 damage is 1 base + 4 netherite bonus + 8 from the item's settings, summed by
		// class_1793.method_66333.
		assertEquals(20 - (1 + 4 + 8), target.method_6032());
	}

	@Test
	void combatTabListsTheBladeAndTheClientEntrypointAddsNothing() {
		assertEquals("Ascendant Slayer Blade", blade.method_7964().getString());
		new AscendantSlayerBladeClient().onInitializeClient();
		assertEquals(1, Example.combatTab().size());
	}

	@Test
	void countsKillsAnnouncesUnlocksAndGrantsEffects() {
		// Kills accumulate: 9 + 1 = 10 unlocks Fire Aspect, + 15 = 25 unlocks Sweeping Edge, and +
		// 25 = 50 reaches the last tier, with Strength amplifier 0, 1 and 2.
		kill(9);
		assertNull(player.method_6112(class_1294.field_5918));
		kill(1);
		assertTrue(player.chat.get(0).getString().endsWith("Fire Aspect Unlocked!"));
		assertEquals(0, player.method_6112(class_1294.field_5910).method_5578());
		assertNotNull(player.method_6112(class_1294.field_5918));
		kill(15);
		assertTrue(player.chat.get(1).getString().endsWith("Sweeping Edge Unlocked!"));
		assertEquals(1, player.method_6112(class_1294.field_5910).method_5578());
		kill(25);
		assertTrue(player.chat.get(2).getString().endsWith("Ultimate Power Achieved!"));
		assertTrue(world.sounds.containsAll(List.of("item.trident.thunder", "entity.ender_dragon.growl")));
		assertEquals(2, player.method_6112(class_1294.field_5910).method_5578());
		assertEquals(50, blade.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10550("AscendantKills").get());
	}

	@Test
	void countsNoSurvivorNoClientKillAndNoKillByAMob() {
		player.method_7324(target);
		target.method_6033(0);
		// The first hit left the target alive at 7. Now dead, it is credited neither to a
		// client-world player nor to a non-player attacker.
		item.method_7873(blade, target, new class_1657(new class_1937(true)));
		item.method_7873(blade, target, new class_1309(world));
		assertFalse(item.method_7886(blade));
	}

	@Test
	void glintsFromTheFirstKill() {
		assertFalse(item.method_7886(blade) || item.method_7886(item.method_7854()));
		kill(1);
		assertTrue(item.method_7886(blade));
	}

	@Test
	void tooltipShowsKillsAndNextUnlockTiersWithShiftAndPowerWhenAdvanced() {
		assertEquals("10 more kills to unlock Fire Aspect", tooltip(false, false).get(1));
		kill(12);
		// At 12 kills, 25 - 12 = 13 remain to the next tier.
		assertEquals(List.of("Ascendant Slayer Blade", "A blade that grows stronger with every kill", "", "Kills: 12", "Fire Aspect unlocked",
				"13 more kills to unlock Sweeping Edge", "Hold Shift for details"), Example.tooltip(blade, false, false));
		assertEquals(List.of("Kills: 12", "Fire Aspect unlocked", "", "Evolution tiers:", "§a• 10 kills: Fire Aspect",
				"§7• 25 kills: Sweeping Edge", "§7• 50 kills: Master's Power"), tooltip(true, false));
		assertEquals(List.of("Power Level: INTERMEDIATE", "Damage Bonus: +1.2"), tooltip(false, true).subList(5, 7));
		kill(18);
		assertEquals("20 more kills to unlock Master's Power", tooltip(false, false).get(3));
		kill(20);
		assertEquals(List.of("Master's Power unlocked", "MAXIMUM POWER"), tooltip(false, false).subList(3, 5));
	}

	@Test
	void setsTheTargetOnFireFromTenKillsForAtMostEightSeconds() {
		// Fire ticks keep the maximum, so each step must raise them: 9 kills give none, 10 give
		// 40, and 200 stop at 160.
		attackHolding(item, 9);
		assertEquals(0, target.method_20802());
		attackHolding(item, 10);
		assertEquals(2 * 20, target.method_20802());
		attackHolding(item, 200);
		assertEquals(8 * 20, target.method_20802());
	}

	@Test
	void sweepsAtMostEightLivingNonTeammatesWithinReachOfTheTarget() {
		// World order is player, target, then these: teammate, dead mob, x = 3.2, x = 3, and eight
		// at x = -1. The x = 3 mob and seven at -1 fill the cap of eight, which leaves the last
		// one at -1 and the out-of-reach 3.2 mob untouched.
		List<class_1309> mobs = new ArrayList<>(List.of(mobAt(1), mobAt(1), mobAt(3.2), mobAt(3)));
		for (int i = 0; i < 8; i++) {
			mobs.add(mobAt(-1));
		}
		mobs.addAll(List.of(player, target));
		mobs.get(0).team = player.team = "red";
		mobs.get(1).method_6033(0);
		attackHolding(item, 25);
		assertEquals(List.of(20F, 0F, 20F, 18F, 18F, 18F, 18F, 18F, 18F, 18F, 18F, 20F, 20F, 7F), mobs.stream().map(class_1309::method_6032).toList());
		assertEquals(List.of(0, 0, 0, 40, 40, 40, 40, 40, 40, 40, 40, 0, 0, 60), mobs.stream().map(class_1309::method_20802).toList());
		assertTrue(world.sounds.contains("entity.player.attack.sweep"));
	}

	@Test
	void strikesThunderFromFiftyKillsOnlyWhenTheRandomIsBelowATenth() {
		// Replaces the world's random: thunder needs 50 kills and a roll strictly below 0.1.
		world.field_9229 = () -> 0.09F;
		attackHolding(item, 49);
		world.field_9229 = () -> 0.1F;
		attackHolding(item, 50);
		assertFalse(world.sounds.contains("entity.lightning_bolt.thunder"));
		world.field_9229 = () -> 0.09F;
		attackHolding(item, 50);
		assertTrue(world.sounds.contains("entity.lightning_bolt.thunder"));
	}

	@Test
	void addsNothingWithAnotherItemInHand() {
		// A plain item keeps the empty hook, so the hit adds no fire and plays no sound.
		attackHolding(new class_1792(new class_1792.class_1793()), 50);
		assertEquals(0, target.method_20802());
		assertEquals(List.of(), world.sounds);
	}
}
