/*
 * Adds kill-scaled bonuses when a player's method_7324 runs with a target and the stack from
 * method_5998(field_5808) matches ASCENDANT_SLAYER_BLADE. The handler reads the kill count stored
 * on that stack through getKillCount. It then checks three tiers independently, so at 50 kills all
 * of them apply. The tiers set the target on fire, pass to applySweepingAttack for area damage,
 * and play sounds. The area damage and every sound run only when world.field_9236 is false.
 */
package raltetor.mixin;

import raltetor.AscendantSlayerBlade;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    /**
     * Key of the int read from the stack's NBT; nothing shown here writes it.
     */
    private static final String KILLS_KEY = "AscendantKills";
    /**
     * Each tier threshold is compared with >=, so reaching the exact count already qualifies.
     */
    private static final int FIRE_THRESHOLD = 10;
    private static final int SWEEP_THRESHOLD = 25;
    private static final int MASTER_THRESHOLD = 50;
    
    /**
     * TAIL runs after the target method's own body finishes, so these effects follow its handling
     * of the target.
     */
    @Inject(method = "method_7324", at = @At("TAIL"))
    private void ascendant_slayer_blade$enhanceAttack(class_1297 target, CallbackInfo ci) {
        // The detour through Object is needed because the mixin class is not a declared subtype of
        // class_1657, which the compiler would reject; at runtime this code runs inside that
        // class.
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        
        // Only enhance if holding our Ascendant Slayer Blade
        if (!mainHand.method_31574(AscendantSlayerBlade.ASCENDANT_SLAYER_BLADE)) return;
        
        int kills = getKillCount(mainHand);
        class_1937 world = player.method_37908();
        
        // Enhanced flame effect - burning attack
        if (kills >= FIRE_THRESHOLD && target instanceof class_1309 livingTarget) {
            // Apply fire effect directly to target
            int fireSeconds = Math.min(2 + (kills / 25), 8);
            // Integer division: 10 kills give 2 seconds, 60 give 4, and from 150 kills on the cap
            // of 8 holds.
            livingTarget.method_5639(fireSeconds);
            
            // Fire attack sound enhancement
            if (!world.field_9236) {
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                    class_3417.field_15013, 
                    class_3419.field_15248, 0.3f, 1.2f);
            }
        }
        
        // Sweeping edge for area damage
        if (kills >= SWEEP_THRESHOLD && !world.field_9236 && target instanceof class_1309 livingTarget) {
            // Simple area damage implementation
            applySweepingAttack(player, livingTarget, mainHand, kills);
        }
        
        // Master strike - occasional sound effect
        if (kills >= MASTER_THRESHOLD && target instanceof class_1309 livingTarget) {
            // 10% chance on the server
            if (!world.field_9236 && world.method_8409().method_43057() < 0.1f) {
                // Special sound effect for master strike
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                    class_3417.field_14865, 
                    class_3419.field_15248, 0.5f, 1.5f);
            }
        }
    }
    
    /**
     * Repeats the caller's field_9236 check so a direct call from elsewhere still does nothing
     * when the flag is true.
     */
    private void applySweepingAttack(class_1657 player, class_1309 target, class_1799 weapon, int kills) {
        class_1937 world = player.method_37908();
        if (world.field_9236) return;
        
        // Calculate sweep range based on kills
        double sweepRange = 2.0 + (kills / 50.0);
        
        // Find nearby entities to damage
        class_238 searchBox = target.method_5829().method_1014(sweepRange);
        // The box is the target's bounds grown by sweepRange (25 kills give 2.5, 100 give 4.0,
        // with no cap). The filter drops the player, the primary target, entities failing
        // method_5805, and any for which method_5722(player) is true.
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, searchBox, 
            entity -> entity != player && 
                     entity != target && 
                     entity.method_5805() && 
                     !entity.method_5722(player));
        
        // Apply sweep damage
        int hitCount = 0;
        for (class_1309 entity : nearbyEntities) {
            // The ninth candidate ends the loop, so the list's order decides which eight are hit.
            if (hitCount >= 8) break; // Limit to 8 entities
            hitCount++;
            
            // Calculate sweep damage
            float sweepDamage = 1.0f + kills / 25.0f;
            
            // Apply damage
            if (world instanceof class_3218 serverWorld) {
                // Damage is 1 + kills / 25 in float, so 25 kills deal 2.0 and 60 deal 3.4. Only
                // entities damaged here receive the fire below.
                entity.method_64397(serverWorld, player.method_48923().method_48802(player), sweepDamage);
                
                // Apply fire effect if enhanced
                if (kills >= FIRE_THRESHOLD) {
                    // A fixed 2.0 here, unlike the kill-scaled duration the main target gets.
                    entity.method_5639(2.0f);
                }
            }
        }
        
        // Sweep sound effect
        if (!nearbyEntities.isEmpty()) {
            // Plays at the player's position whenever any candidate was found, including
            // candidates past the eighth that were not hit.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_14706, 
                class_3419.field_15248, 1.0f, 1.0f);
        }
    }
    
    /**
     * Reads the int under KILLS_KEY from the NBT of the field_49628 component, using field_49302
     * when the component is absent. A missing key yields 0, so no tier applies.
     */
    private int getKillCount(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, 
            class_9279.field_49302).method_57461();
        return nbt.method_10550(KILLS_KEY).orElse(0);
    }
}
