package dev.welvotra.eatandesite.mixin;

import dev.welvotra.eatandesite.EatAndesiteCommon;
import dev.welvotra.eatandesite.EatingEffects;
import dev.welvotra.eatandesite.ItemIds;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes configured items consumable by hooking the base {@link Item} class.
 * Every callback bails out instantly for non-edible items.
 */
@Mixin(Item.class)
public abstract class EdibleItemUseMixin {

    /** Right-clicking an edible item begins eating instead of using its default action. */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void eatandesite$beginEating(Level level, Player player, InteractionHand hand,
                                         CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack stack = player.m_21120_(hand);
        // Non-edible items return here before anything changes, so their vanilla use runs as
        // usual.
        if (!EatAndesiteCommon.isEdibleId(ItemIds.getId(stack.m_41720_()))) {
            return;
        }

        player.m_6672_(hand);
        // Setting the result skips vanilla use. The same stack is handed back, and it is consumed
        // later in finishUsingItem.
        cir.setReturnValue(InteractionResultHolder.m_19096_(stack));
    }

    /** Holding an edible item plays the vanilla eat animation. */
    @Inject(method = "getUseAnimation", at = @At("HEAD"), cancellable = true)
    private void eatandesite$eatingAnimation(ItemStack stack,
                                             CallbackInfoReturnable<UseAnim> cir) {
        // This uses the same isEdibleId check as the other hooks, so a disabled config also drops
        // the eat animation.
        if (EatAndesiteCommon.isEdibleId(ItemIds.getId(stack.m_41720_()))) {
            cir.setReturnValue(UseAnim.EAT);
        }
    }

    /** Finishing the bite applies gameplay effects and consumes one item. */
    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void eatandesite$finishEating(ItemStack stack, Level level, LivingEntity entity,
                                          CallbackInfoReturnable<ItemStack> cir) {
        if (!EatAndesiteCommon.isEdibleId(ItemIds.getId(stack.m_41720_()))) {
            return;
        }
        // Hunger, slowness and the one-item decrement all happen inside applyEatingResult, and
        // vanilla finishUsingItem is skipped.
        EatingEffects.applyEatingResult(stack, level, entity);
        // Returns the same stack, which may now be one item smaller.
        cir.setReturnValue(stack);
    }
}
