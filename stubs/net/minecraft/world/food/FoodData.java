package net.minecraft.world.food;

/** Stand-in for Minecraft's hunger bar; a new one is full. */
public class FoodData {
    private int foodLevel = 20;

    /** The food level. */
    public int m_38702_() {
        return foodLevel;
    }

    /** Sets the food level. */
    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
