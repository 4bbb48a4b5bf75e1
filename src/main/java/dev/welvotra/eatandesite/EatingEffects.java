package dev.welvotra.eatandesite;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Resolves the side effects of finishing an eat and applies them to the eating player.
 */
public final class EatingEffects {

    private EatingEffects() {
    }

    /**
     * Applies hunger loss and slowness for a completed eat, then consumes one item
     * unless the player is in creative mode.
     */
    public static void applyEatingResult(ItemStack stack, Level level, LivingEntity entity) {
        // Non-player entities skip hunger and slowness but always lose one item.
        if (entity instanceof Player player) {
            // Hunger and slowness apply only on the server side. The item count below changes on
            // both sides.
            if (!level.f_46443_) {
                reduceHunger(player);
                applySlowness(player);
            }

            // Creative players (instant build) keep the item.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        } else {
            stack.m_41774_(1);
        }
    }

    private static void reduceHunger(Player player) {
        int lossPoints = EatAndesiteCommon.getHungerLossPoints();
        // A loss of zero skips the food-data write entirely.
        if (lossPoints <= 0) {
            return;
        }

        FoodData foodData = player.m_36324_();
        // Example: food level 3 with a loss of 5 becomes 0, not -2.
        foodData.m_38705_(EatingLogic.reduceFoodLevel(foodData.m_38702_(), lossPoints));
    }

    private static void applySlowness(Player player) {
        int durationTicks = EatAndesiteCommon.getSlownessDurationTicks();
        if (!EatingLogic.shouldApplySlowness(durationTicks)) {
            return;
        }

        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_,
                durationTicks,
                EatAndesiteCommon.getSlownessAmplifier()));
    }
}
