// Stand-in for Forge's ForgeRegistries: the item registry, by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * A plain map here, not Forge's registry.
     */
    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();
}
