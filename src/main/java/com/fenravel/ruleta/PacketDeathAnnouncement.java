/*
 * Carries a dead player's name from the server to clients, where it starts the DeathRenderer
 * banner.
 */
package com.fenravel.ruleta;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketDeathAnnouncement {
    private final String playerName;

    public PacketDeathAnnouncement(String playerName) {
        this.playerName = playerName;
    }

    public static void encode(PacketDeathAnnouncement msg, FriendlyByteBuf buffer) {
        // decode must read back the same single string that is written here.
        buffer.m_130070_(msg.playerName);
    }

    public static PacketDeathAnnouncement decode(FriendlyByteBuf buffer) {
        return new PacketDeathAnnouncement(buffer.m_130277_());
    }

    public static void handle(PacketDeathAnnouncement msg, Supplier<NetworkEvent.Context> ctx) {
        // Queues setActive for the game thread instead of running it on the network thread.
        ctx.get().enqueueWork(() -> {
            DeathRenderer.setActive(msg.playerName);
        });
        ctx.get().setPacketHandled(true);
    }
}
