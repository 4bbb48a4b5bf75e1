/*
 * Hooks the start of the base item's use-duration lookup so configured edible items take the
 * configured number of ticks to eat, while any other item, or any item when the mod is disabled,
 * keeps the original duration.
 */
package dev.welvotra.eatandesite.mixin;

import dev.welvotra.eatandesite.EatAndesiteCommon;
import dev.welvotra.eatandesite.ItemIds;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sets how long an edible item must be held to finish eating, using the configurable
 * {@code eatDurationTicks}.
 */
@Mixin(Item.class)
public abstract class UseDurationMixin {

    @Inject(method = "getUseDuration", at = @At("HEAD"), cancellable = true)
    private void eatandesite$eatDuration(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if (EatAndesiteCommon.isEdibleId(ItemIds.getId(stack.m_41720_()))) {
            // The value is already clamped to 1..72000, and setting it cancels the original
            // method.
            cir.setReturnValue(EatAndesiteCommon.getEatDurationTicks());
        }
    }
}
