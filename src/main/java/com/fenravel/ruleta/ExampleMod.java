/*
 * Sets up the mod by registering one item, a network channel carrying two message types, and the
 * event handlers that link server events to client effects. When a player dies, the server
 * broadcasts a PacketDeathAnnouncement, and the ruleta command broadcasts a PacketRoulette.
 * Clients handle those packets and drive RouletteManager from their own tick, while
 * RouletteRenderer and DeathRenderer draw the results.
 */
package com.fenravel.ruleta;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "examplemod";
    /**
     * Assigned in the constructor; RouletteCommand and onPlayerDeath send through it, so it stays
     * null until the mod has been constructed.
     */
    public static SimpleChannel PACKET_HANDLER;

    private static final String PROTOCOL_VERSION = "1";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Item> CASINO_COIN = ITEMS.register("casino_coin",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    public ExampleMod() {
        // Register the packet handler
        PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(MODID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ITEMS.register(modEventBus);

        // Message ids follow the order of these calls: PacketRoulette gets 0 and
        // PacketDeathAnnouncement gets 1.
        int packetId = 0;
        PACKET_HANDLER.registerMessage(packetId++, PacketRoulette.class,
                PacketRoulette::encode, PacketRoulette::decode, PacketRoulette::handle);
        PACKET_HANDLER.registerMessage(packetId++, PacketDeathAnnouncement.class,
                PacketDeathAnnouncement::encode, PacketDeathAnnouncement::decode, PacketDeathAnnouncement::handle);

        // Registers this instance's non-static handlers below on the game event bus.
        MinecraftForge.EVENT_BUS.register(this);

        // The two renderers are registered only on the client distribution.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(RouletteRenderer.class);
            MinecraftForge.EVENT_BUS.register(DeathRenderer.class);
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // The name goes out to every connected client only when player.m_9236_().f_46443_ is
            // false.
            if (!player.m_9236_().f_46443_) {
                PACKET_HANDLER.send(PacketDistributor.ALL.noArg(),
                        new PacketDeathAnnouncement(player.m_7755_().getString()));
            }
        }
    }

    /**
     * Plays the sound locally, and only on a client distribution; on any other distribution the
     * call does nothing.
     */
    public static void playGlobalSound(String soundName, float volume, float pitch) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSoundHelper.play(soundName, volume, pitch);
        }
    }

    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        RouletteCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase makes RouletteManager advance once per client tick rather
        // than twice.
        if (event.phase == TickEvent.Phase.END) {
            RouletteManager.tick();
        }
    }
}
