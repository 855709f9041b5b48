/*
 * Defines the sword item that counts player kills in a custom-data compound stored on its own
 * stack. Each hit that leaves the target dead, outside a world whose field_9236 is set, runs
 * incrementKills. incrementKills reads the old count, writes the new one back, then runs
 * checkAbilityUnlock to announce a crossed threshold and applyKillEffects to grant status effects.
 * getKillCount is the one reader of the count; the glint override, the tooltip and getPowerLevel
 * all derive their output from it, using the shared thresholds 10, 25 and 50.
 */
package raltetor.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class AscendantSlayerBladeItem extends class_1792 {
    // Base stats
    private static final float BASE_DAMAGE = 8.0F;
    private static final float ATTACK_SPEED = -2.4F;
    
    // Kill tracking
    private static final String KILLS_KEY = "AscendantKills";
    /**
     * The three thresholds must stay ascending, because the unlock, next-unlock and power-level
     * chains test them in order and stop at the first match.
     */
    private static final int FIRE_THRESHOLD = 10;           // Fire Aspect
    private static final int SWEEP_THRESHOLD = 25;          // Sweeping Edge
    private static final int MASTER_THRESHOLD = 50;         // Master's Power

    /**
     * Material and the two stat constants are folded into the settings before the superclass
     * constructor receives them.
     */
    public AscendantSlayerBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590,
                BASE_DAMAGE, ATTACK_SPEED));
    }

    /**
     * Returns true as soon as the stack holds one or more recorded kills, and false for a fresh
     * stack.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return getKillCount(stack) > 0;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        super.method_7873(stack, target, attacker);
        
        // Counts a kill only when the target reports dead after the hit, the world flag field_9236
        // is false, and the attacker is a player; kills by non-players are ignored.
        if (!attacker.method_37908().field_9236 && target.method_29504()) {
            if (attacker instanceof class_1657 player) {
                incrementKills(stack, player);
            }
        }
    }

    /**
     * The count always rises by exactly 1, so one kill can cross at most one threshold.
     */
    private void incrementKills(class_1799 stack, class_1657 player) {
        int currentKills = getKillCount(stack);
        int newKills = currentKills + 1;
        
        class_2487 nbt = stack.method_58695(class_9334.field_49628,
                class_9279.field_49302).method_57461();
        nbt.method_10569(KILLS_KEY, newKills);
        // The changed compound is stored back onto the stack so the new count persists on the
        // item.
        stack.method_57379(class_9334.field_49628,
                class_9279.method_57456(nbt));
        
        checkAbilityUnlock(newKills, currentKills, player);
        applyKillEffects(newKills, player);
    }
    
    private void checkAbilityUnlock(int newKills, int oldKills, class_1657 player) {
        class_1937 world = player.method_37908();
        
        // Each branch fires only on the kill that crosses its threshold. For example, going from
        // 24 to 25 skips the first test (24 is not below 10) and matches the second. Later kills
        // re-announce nothing.
        if (oldKills < FIRE_THRESHOLD && newKills >= FIRE_THRESHOLD) {
            player.method_7353(class_2561.method_43470(
                    "§6§lASCENDANT BLADE EVOLVED!§r §eFire Aspect Unlocked!"), false);
            world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14896, class_3419.field_15248, 1.0F, 1.2F);
        } else if (oldKills < SWEEP_THRESHOLD && newKills >= SWEEP_THRESHOLD) {
            player.method_7353(class_2561.method_43470(
                    "§5§lASCENDANT BLADE EVOLVED!§r §dSweeping Edge Unlocked!"), false);
            world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14896, class_3419.field_15248, 1.0F, 1.4F);
        } else if (oldKills < MASTER_THRESHOLD && newKills >= MASTER_THRESHOLD) {
            player.method_7353(class_2561.method_43470(
                    "§4§lASCENDANT BLADE MASTERED!§r §cUltimate Power Achieved!"), false);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14671, class_3419.field_15248, 1.0F, 0.8F);
        }
    }
    
    private void applyKillEffects(int kills, class_1657 player) {
        // Every 10 kills, grant increasing effects
        int strength = Math.min(kills / 10, 3);
        if (strength > 0) {
            // The amplifier is one less than the level, so a level of 1 passes 0.
            player.method_6092(new class_1293(class_1294.field_5910, 200, strength - 1, false, false));
        }
        
        // Fire resistance after first unlock
        if (kills >= FIRE_THRESHOLD) {
            // This is granted on every counted kill from 10 onward and is refreshed each time,
            // unlike the one-time announcement.
            player.method_6092(new class_1293(class_1294.field_5918, 400, 0, false, false));
        }
    }

    private int getKillCount(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628,
                class_9279.field_49302).method_57461();
        // A missing key reads as 0, so stacks without custom data count as having no kills.
        return nbt.method_10550(KILLS_KEY).orElse(0);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
            class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        
        // Every tooltip line below is derived from this single count; no other stack data is read.
        int kills = getKillCount(stack);
        
        // Lore text with translations
        textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470(""));
        
        // This is the only line that differs between an unused stack and one with kills; the
        // unlock lines below each appear once their threshold is met.
        if (kills == 0) {
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.dormant")
                    .method_27692(class_124.field_1080));
        } else {
            textConsumer.accept(class_2561.method_43469("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.kills", kills)
                    .method_27692(class_124.field_1068));
        }
        
        // Show unlocked abilities
        if (kills >= FIRE_THRESHOLD) {
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.fire_aspect")
                    .method_27692(class_124.field_1065));
        }
        if (kills >= SWEEP_THRESHOLD) {
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.sweeping_edge")
                    .method_27692(class_124.field_1076));
        }
        if (kills >= MASTER_THRESHOLD) {
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.master_power")
                    .method_27692(class_124.field_1061));
        }
        
        // Shift for more info
        boolean shiftDown = false;
        // Reflection keeps this class free of a direct reference to the client-only helper. Any
        // failure, such as the class being unavailable, falls back to not-shifted.
        try {
            Class<?> clientHelper = Class.forName("raltetor.client.ClientHelper");
            shiftDown = (boolean) clientHelper.getMethod("isShiftDown").invoke(null);
        } catch (Exception e) {
            shiftDown = false;
        }
        
        if (shiftDown) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.details")
                    .method_27692(class_124.field_1054));
            
            // Show all tiers
            String fireColor = kills >= FIRE_THRESHOLD ? "§a" : "§7";
            String sweepColor = kills >= SWEEP_THRESHOLD ? "§a" : "§7";
            String masterColor = kills >= MASTER_THRESHOLD ? "§a" : "§7";
            
            textConsumer.accept(class_2561.method_43470(fireColor + "• 10 kills: Fire Aspect"));
            textConsumer.accept(class_2561.method_43470(sweepColor + "• 25 kills: Sweeping Edge"));
            textConsumer.accept(class_2561.method_43470(masterColor + "• 50 kills: Master's Power"));
        } else {
            // Show next unlock
            if (kills < FIRE_THRESHOLD) {
                int remaining = FIRE_THRESHOLD - kills;
                textConsumer.accept(class_2561.method_43469("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.next_unlock", remaining, "Fire Aspect")
                        .method_27692(class_124.field_1063));
            } else if (kills < SWEEP_THRESHOLD) {
                int remaining = SWEEP_THRESHOLD - kills;
                textConsumer.accept(class_2561.method_43469("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.next_unlock", remaining, "Sweeping Edge")
                        .method_27692(class_124.field_1063));
            } else if (kills < MASTER_THRESHOLD) {
                int remaining = MASTER_THRESHOLD - kills;
                textConsumer.accept(class_2561.method_43469("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.next_unlock", remaining, "Master's Power")
                        .method_27692(class_124.field_1063));
            } else {
                textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.max_power")
                        .method_27695(class_124.field_1065, class_124.field_1067));
            }
            
            textConsumer.accept(class_2561.method_43471("item.ascendant-slayer-blade-xcx7wn5g.raltetor.tooltip.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056));
        }
        
        // These extra lines appear only when the tooltip type's method_8035 returns true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Power Level: " + getPowerLevel(kills))
                    .method_27692(class_124.field_1064));
            // The figure is kills times 0.1 and is computed only for this text; for example, 20
            // kills shows +2.0.
            textConsumer.accept(class_2561.method_43470("Damage Bonus: +" + (kills * 0.1f))
                    .method_27692(class_124.field_1064));
        }
    }
    
    /**
     * Uses the same descending threshold order as the unlock chain. For example, 30 kills returns
     * ADVANCED, and 0 through 9 return DORMANT.
     */
    private String getPowerLevel(int kills) {
        if (kills >= MASTER_THRESHOLD) {
            return "MASTER";
        } else if (kills >= SWEEP_THRESHOLD) {
            return "ADVANCED";
        } else if (kills >= FIRE_THRESHOLD) {
            return "INTERMEDIATE";
        } else {
            return "DORMANT";
        }
    }
    
    /**
     * The stack is built without custom data, so a new blade starts at 0 kills.
     */
    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }
}
