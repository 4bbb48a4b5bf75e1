package dev.welvotra.eatandesite.mixin;

import dev.welvotra.eatandesite.EatAndesiteCommon;
import dev.welvotra.eatandesite.ItemIds;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes eating and block placement swap the usual right-click/crouch-click behavior
 * on the chosen edible blocks.
 *
 * <p>By default, a plain right-click places the block and crouch-click consumes. With
 * {@code replaceBlockPlacement} enabled, placement moves to crouch-click and eating
 * moves to plain right-click.
 */
@Mixin(BlockItem.class)
public abstract class EdibleBlockPlacementMixin {

    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void eatandesite$eatInsteadOfPlace(UseOnContext context,
                                               CallbackInfoReturnable<InteractionResult> cir) {
        Player player = context.m_43723_();
        // Without a player, nothing is eaten and normal placement proceeds.
        if (player == null) {
            return;
        }

        ItemStack stack = context.m_43722_();
        if (!EatAndesiteCommon.isEdibleId(ItemIds.getId(stack.m_41720_()))) {
            return;
        }

        // With the swap off, eating needs a crouch-click; with it on, eating needs a plain click.
        boolean shouldEat = player.m_6144_() != EatAndesiteCommon.isReplaceBlockPlacement();
        if (!shouldEat) {
            return; // Not eat input → let normal placement proceed.
        }

        // Eat input → cancel placement and begin eating.
        player.m_6672_(context.m_43724_());
        // Setting a return value cancels vanilla useOn, so no block is placed on this click.
        cir.setReturnValue(InteractionResult.CONSUME);
    }
}
