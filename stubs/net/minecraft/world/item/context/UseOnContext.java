package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's click on a block: who clicked (maybe nobody), with which hand and stack. */
public record UseOnContext(Player player, InteractionHand hand, ItemStack stack) {

    /** The player, or null. */
    public Player m_43723_() {
        return player;
    }

    /** The stack in hand. */
    public ItemStack m_43722_() {
        return stack;
    }

    /** The hand. */
    public InteractionHand m_43724_() {
        return hand;
    }
}
