/*
 * Registers the ruleta command, which takes a form from 1 to 8 and broadcasts it to every client
 * as a PacketRoulette.
 */
package com.fenravel.ruleta;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.network.PacketDistributor;

public class RouletteCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("ruleta")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("forma", IntegerArgumentType.integer(1, 8))
                        .executes(ctx -> {
                            int forma = IntegerArgumentType.getInteger(ctx, "forma");

                            // Send to all clients
                            ExampleMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new PacketRoulette(forma));

                            // Returning 1 reports a single success to the dispatcher.
                            return 1;
                        })));
    }
}
