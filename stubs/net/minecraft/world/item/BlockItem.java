package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

/** Stand-in for Minecraft's item that places a block. */
public class BlockItem extends Item {

    /** Click on a block: places one of the stack. */
    public InteractionResult useOn(UseOnContext context) {
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
