package net.minecraft.world;

/** Stand-in for Minecraft's outcome of a click together with the stack it leaves in hand. */
public record InteractionResultHolder<T>(InteractionResult result, T object) {

    /** A consume result holding the object. */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }
}
