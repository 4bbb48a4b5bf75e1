package net.minecraft.world.item;

/** Stand-in for Minecraft's stack: an item and a count. */
public final class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Its item. */
    public Item m_41720_() {
        return item;
    }

    /** Shrinks the count by the amount. */
    public void m_41774_(int amount) {
        count -= amount;
    }

    public int getCount() {
        return count;
    }
}
