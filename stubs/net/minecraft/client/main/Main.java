/*
 * Unlike the game's client entry point, which parses launch options and opens the game, this stub
 * takes the game directory as its first argument and starts the mod there. For each further item
 * id it prints the result of a right-click, of eating if it starts, and of standing and crouching
 * block clicks.
 */
package net.minecraft.client.main;

import java.nio.file.Path;

import dev.welvotra.eatandesite.EatAndesiteForge;

import net.minecraft.core.Registry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.ModLauncher;

/**
 * Stand-in for the game and Forge, not part of the mod: the example that starts the mod here.
 * Arguments: the game dir, then the ids of items to register as block items and try.
 */
public final class Main {

    public static void main(String[] args) {
        ModLauncher.boot("eatandesite.mixins.json");
        // Minecraft's classes must load after the boot to be mixed, so they live in Game.
        Game.run(args);
    }

    private static final class Game {

        static void run(String[] args) {
            FMLPaths.GAMEDIR.set(Path.of(args[0]));
            new EatAndesiteForge();
            Level level = new Level(false);
            for (int i = 1; i < args.length; i++) {
                BlockItem item = Registry.f_122827_.register(args[i], new BlockItem());
                Player player = new Player();
                ItemStack stack = new ItemStack(item, 3);
                player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                InteractionResultHolder<ItemStack> used = item.use(level, player, InteractionHand.MAIN_HAND);
                boolean eating = player.getUsedItemHand() != null;
                System.out.printf("%s: right-click in the air -> %s, eating started: %b%n",
                        Registry.f_122827_.m_7981_(item), used.result(), eating);
                if (eating) {
                    System.out.printf("  animation %s, duration %d ticks%n",
                            item.getUseAnimation(stack), item.getUseDuration(stack));
                    item.finishUsingItem(stack, level, player);
                    String slowness = player.getActiveEffects().stream()
                            .filter(effect -> effect.effect() == MobEffects.f_19597_)
                            .map(effect -> effect.duration() + " ticks, amplifier " + effect.amplifier())
                            .findFirst().orElse("none");
                    System.out.printf("  finished: food level %d, slowness %s, stack count %d%n",
                            player.m_36324_().m_38702_(), slowness, stack.getCount());
                }
                for (boolean crouching : new boolean[] {false, true}) {
                    Player clicker = new Player();
                    clicker.crouching = crouching;
                    ItemStack fresh = new ItemStack(item, 3);
                    clicker.setItemInHand(InteractionHand.MAIN_HAND, fresh);
                    System.out.printf("  click on a block %s -> %s, %s%n", crouching ? "crouching" : "standing",
                            item.useOn(new UseOnContext(clicker, InteractionHand.MAIN_HAND, fresh)),
                            clicker.getUsedItemHand() != null ? "ate" : "placed");
                }
            }
        }
    }
}
