/*
 * Carries the roulette form number as an int to clients, where it starts RouletteManager's
 * sequence.
 */
package com.fenravel.ruleta;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketRoulette {
    private final int forma;

    public PacketRoulette(int forma) {
        this.forma = forma;
    }

    public static void encode(PacketRoulette msg, FriendlyByteBuf buffer) {
        // Written as a plain four-byte int, matching readInt in decode.
        buffer.writeInt(msg.forma);
    }

    public static PacketRoulette decode(FriendlyByteBuf buffer) {
        return new PacketRoulette(buffer.readInt());
    }

    public static void handle(PacketRoulette msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued for the game thread, so RouletteManager's static state is changed there.
        ctx.get().enqueueWork(() -> {
            RouletteManager.startRoulette(msg.forma);
        });
        ctx.get().setPacketHandled(true);
    }
}
