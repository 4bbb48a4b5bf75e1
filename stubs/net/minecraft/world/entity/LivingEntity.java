package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's living entity: a stack per hand, its effects and the hand in use. */
public class LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private InteractionHand usedItemHand;

    /** The stack in that hand. */
    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** Starts using the item in that hand. */
    public void m_6672_(InteractionHand hand) {
        usedItemHand = hand;
    }

    /** The hand whose item is in use, or null. */
    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }

    /** Adds an effect. */
    public void m_7292_(MobEffectInstance effect) {
        effects.add(effect);
    }

    public List<MobEffectInstance> getActiveEffects() {
        return effects;
    }
}
