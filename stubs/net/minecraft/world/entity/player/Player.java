package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

/** Stand-in for Minecraft's player: adds its food, its abilities and whether it crouches. */
public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public boolean crouching;

    /** Its abilities. */
    public Abilities m_150110_() {
        return abilities;
    }

    /** Its food data. */
    public FoodData m_36324_() {
        return foodData;
    }

    /** Whether it crouches. */
    public boolean m_6144_() {
        return crouching;
    }
}
