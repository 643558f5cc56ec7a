// Stand-in for Minecraft's Player: a name in a world.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Level level;
    private final String name;

    /**
     * Minecraft's constructor takes a game profile instead.
     */
    public Player(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() {
        return level;
    }

    public Component m_7755_() {
        return () -> name;
    }
}
