// Stand-in for Forge's RegistryObject: a name and what creates its object.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * No get() here, unlike Forge.
 */
public class RegistryObject<T> {
    final String name;
    final Supplier<? extends T> supplier;

    RegistryObject(String name, Supplier<? extends T> supplier) {
        this.name = name;
        this.supplier = supplier;
    }
}
