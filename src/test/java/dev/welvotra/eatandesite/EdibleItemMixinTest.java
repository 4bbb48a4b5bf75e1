/*
 * Drives the mod's mixins on Item and BlockItem by calling the hooked methods directly. It checks
 * results, the hand in use, stack counts, food level and effects. MixinBootListener boots Mixin
 * when the JUnit session opens, before these classes load. Each test starts from reset config and
 * changes it only through configure.
 */
package dev.welvotra.eatandesite;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The in-game jobs, through the mixins as the stand-in launcher applies them. */
class EdibleItemMixinTest {

    /**
     * A server world; the client side is tried separately with new Level(true).
     */
    private final Level server = new Level(false);
    /**
     * Registering gives each item an id. Andesite is in the default list and bare stone is not.
     */
    private final BlockItem andesite = Registry.f_122827_.register("minecraft:andesite", new BlockItem());
    private final BlockItem stone = Registry.f_122827_.register("stone", new BlockItem());

    @BeforeEach
    void reset() {
        EatAndesiteCommon.resetForTesting();
    }

    /**
     * Edits go through a copy and saveConfig, so each one is clamped and published like any save.
     */
    private static void configure(Consumer<EatAndesiteConfig> edit) {
        EatAndesiteConfig config = EatAndesiteCommon.getConfigSnapshot();
        edit.accept(config);
        EatAndesiteCommon.saveConfig(config);
    }

    /**
     * The stack holds three items, so using one leaves two, and a use that costs nothing leaves
     * three.
     */
    private static Player holding(BlockItem item, boolean crouching) {
        Player player = new Player();
        player.crouching = crouching;
        player.setItemInHand(MAIN_HAND, new ItemStack(item, 3));
        return player;
    }

    /**
     * Asserts that the same stack object comes back, shrunk in place. It calls andesite's method
     * whatever the player holds.
     */
    private ItemStack finish(Player player, Level level) {
        ItemStack stack = player.m_21120_(MAIN_HAND);
        assertSame(stack, andesite.finishUsingItem(stack, level, player));
        return stack;
    }

    private static InteractionResult click(Player player) {
        ItemStack stack = player.m_21120_(MAIN_HAND);
        return ((BlockItem) stack.m_41720_()).useOn(new UseOnContext(player, MAIN_HAND, stack));
    }

    @Test
    void rightClickStartsEatingEdibleItemsOnly() {
        Player player = holding(andesite, false);
        InteractionResultHolder<ItemStack> result = andesite.use(server, player, MAIN_HAND);
        // Eating starts: the result is CONSUME with the very stack in hand, and the main hand is
        // marked as in use.
        assertEquals(InteractionResult.CONSUME, result.result());
        assertSame(player.m_21120_(MAIN_HAND), result.object());
        assertEquals(MAIN_HAND, player.getUsedItemHand());

        Player other = holding(stone, false);
        // An item off the list keeps Item's PASS and starts nothing.
        assertEquals(InteractionResult.PASS, stone.use(server, other, MAIN_HAND).result());
        assertNull(other.getUsedItemHand());

        // Turning the mod off sends andesite back to PASS as well.
        configure(config -> config.enabled = false);
        Player disabled = holding(andesite, false);
        assertEquals(InteractionResult.PASS, andesite.use(server, disabled, MAIN_HAND).result());
        assertNull(disabled.getUsedItemHand());
    }

    @Test
    void edibleItemsUseTheEatAnimationForTheConfiguredTime() {
        configure(config -> config.eatDurationTicks = 50);
        ItemStack edible = new ItemStack(andesite, 1);
        ItemStack other = new ItemStack(stone, 1);
        // 50 is inside the allowed range, so it comes back unclamped, while stone keeps NONE and
        // 0.
        assertEquals(UseAnim.EAT, andesite.getUseAnimation(edible));
        assertEquals(50, andesite.getUseDuration(edible));
        assertEquals(UseAnim.NONE, stone.getUseAnimation(other));
        assertEquals(0, stone.getUseDuration(other));
    }

    @Test
    void finishingCostsHungerDownToZeroGivesSlownessAndUsesOneItem() {
        configure(config -> {
            config.hungerLossPoints = 5;
            config.slownessDurationTicks = 60;
            config.slownessAmplifier = 2;
        });
        Player player = holding(andesite, false);
        ItemStack stack = finish(player, server);
        // Worked case: full food 20 minus 5 is 15. The effect must equal slowness for 60 ticks at
        // amplifier 2, and one of three items is used.
        assertEquals(15, player.m_36324_().m_38702_());
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 60, 2)), player.getActiveEffects());
        assertEquals(2, stack.getCount());

        // From a food level of 3, a 5-point loss is expected to stop at 0 rather than go negative.
        player.m_36324_().m_38705_(3);
        finish(player, server);
        assertEquals(0, player.m_36324_().m_38702_());
    }

    @Test
    void finishingWithoutSlownessOrInCreative() {
        // A duration of 0 adds no effect, but the default 1-point loss still applies, taking food
        // from 20 to 19.
        configure(config -> config.slownessDurationTicks = 0);
        Player player = holding(andesite, false);
        assertEquals(2, finish(player, server).getCount());
        assertEquals(19, player.m_36324_().m_38702_());
        assertTrue(player.getActiveEffects().isEmpty());

        Player creative = holding(andesite, false);
        // In creative the stack stays at 3, yet hunger is still expected to drop to 19.
        creative.m_150110_().f_35937_ = true;
        assertEquals(3, finish(creative, server).getCount());
        assertEquals(19, creative.m_36324_().m_38702_());
    }

    @Test
    void finishingOnTheClientOrByANonPlayerOnlyUsesTheItem() {
        Player player = holding(andesite, false);
        // On the client the item is still used, going from 3 to 2, but food stays at 20 and no
        // effect is added.
        assertEquals(2, finish(player, new Level(true)).getCount());
        assertEquals(20, player.m_36324_().m_38702_());
        assertTrue(player.getActiveEffects().isEmpty());

        // A plain LivingEntity only loses one item and gets no effect.
        LivingEntity mob = new LivingEntity();
        ItemStack stack = new ItemStack(andesite, 3);
        andesite.finishUsingItem(stack, server, mob);
        assertEquals(2, stack.getCount());
        assertTrue(mob.getActiveEffects().isEmpty());
    }

    @Test
    void plainClickPlacesAndCrouchClickEatsUnlessSwapped() {
        // By default a standing click places, returning SUCCESS with no hand in use. Crouching
        // starts eating with CONSUME and places nothing, so three items remain.
        Player standing = holding(andesite, false);
        assertEquals(InteractionResult.SUCCESS, click(standing));
        assertNull(standing.getUsedItemHand());
        Player crouching = holding(andesite, true);
        assertEquals(InteractionResult.CONSUME, click(crouching));
        assertEquals(MAIN_HAND, crouching.getUsedItemHand());
        assertEquals(3, crouching.m_21120_(MAIN_HAND).getCount());

        // replaceBlockPlacement swaps the two, so standing eats and crouching places.
        configure(config -> config.replaceBlockPlacement = true);
        assertEquals(InteractionResult.CONSUME, click(holding(andesite, false)));
        assertEquals(InteractionResult.SUCCESS, click(holding(andesite, true)));
    }

    @Test
    void noPlayerOrANonEdibleBlockAlwaysPlaces() {
        ItemStack stack = new ItemStack(andesite, 3);
        // With no player the click falls through to placing, which uses one item.
        assertEquals(InteractionResult.SUCCESS, andesite.useOn(new UseOnContext(null, MAIN_HAND, stack)));
        assertEquals(2, stack.getCount());
        // Stone is not edible, so it places whether the player crouches or not.
        assertEquals(InteractionResult.SUCCESS, click(holding(stone, false)));
        assertEquals(InteractionResult.SUCCESS, click(holding(stone, true)));
    }
}
