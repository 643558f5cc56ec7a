// Stand-in for Minecraft's Level: its side and its random source.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
