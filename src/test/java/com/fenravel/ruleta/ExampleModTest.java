/*
 * Tests the mod only as the host would drive it: posting events and running command lines, then
 * reading what was drawn and which sounds were recorded. The mod is built and its commands
 * registered once into a shared dispatcher. Because RouletteManager's state is static, each test
 * first resets the dist, the client world, the roulette state and the played list. Helpers run a
 * line at a permission level, post one render event and return the strings drawn, or post END
 * ticks until a condition holds and count them.
 */
package com.fenravel.ruleta;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Drives the mod as the host joins it, on a client hosting its own world: events and command lines only.
 */
class ExampleModTest {
    /**
     * Static, so the commands registered once in load serve every test.
     */
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    /**
     * Minecraft.m_91087_ returns one shared instance, so this is the list every played sound lands
     * in.
     */
    private static final List<String> PLAYED = Minecraft.m_91087_().m_91106_().played;
    private static final int RED = 0xFF0000, GREEN = 0x00FF00;

    @BeforeAll
    static void load() {
        FMLEnvironment.dist = Dist.CLIENT;
        new ExampleMod();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    @BeforeEach
    void reset() {
        // One test sets a dedicated-server dist and a null world, and the roulette state is
        // static, so all are restored to keep one test from leaking into the next.
        FMLEnvironment.dist = Dist.CLIENT;
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        RouletteManager.currentState = RouletteManager.State.HIDDEN;
        PLAYED.clear();
    }

    private static void run(String line, int permissionLevel) throws CommandSyntaxException {
        DISPATCHER.execute(line, new CommandSourceStack(permissionLevel));
    }

    /**
     * overlay picks the overlay event, where the death banner draws; otherwise the plain GUI
     * event, where the roulette draws.
     */
    private static List<GuiGraphics.Drawn> draw(boolean overlay) {
        GuiGraphics graphics = new GuiGraphics();
        Window window = new Window(400, 240);
        MinecraftForge.EVENT_BUS.post(overlay ? new RenderGuiOverlayEvent.Post(graphics, window)
                : new RenderGuiEvent.Post(graphics, window));
        return graphics.drawn;
    }

    private static int tickUntil(BooleanSupplier done) {
        int ticks = 0;
        // The condition is checked before each tick, so an already-true one returns 0; the test
        // fails past 2000 ticks.
        while (!done.getAsBoolean()) {
            assertTrue(ticks++ < 2000, "never reached");
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        return ticks;
    }

    private static String sound(String name) {
        return "examplemod:" + name;
    }

    @Test
    void loadingRegistersTheEpicCasinoCoin() {
        assertEquals(Rarity.EPIC, ForgeRegistries.ITEMS.get(new ResourceLocation("examplemod", "casino_coin")).rarity);
    }

    @Test
    void ruletaStartsForOperatorsWithinItsFormsOnly() throws CommandSyntaxException {
        // 9 and 0 fall outside the forms 1 to 8 (8 is accepted below), and a bare ruleta lacks its
        // form.
        for (String refused : new String[] { "ruleta 9", "ruleta 0", "ruleta" })
            assertThrows(CommandSyntaxException.class, () -> run(refused, 2), refused);
        // Level 1 is refused where 2 passes, and no refusal starts the roulette or plays a sound.
        assertThrows(CommandSyntaxException.class, () -> run("ruleta 3", 1));
        assertEquals(RouletteManager.State.HIDDEN, RouletteManager.currentState);
        assertTrue(PLAYED.isEmpty());

        run("ruleta 3", 2);
        assertEquals(RouletteManager.State.APERTURA, RouletteManager.currentState);
        assertEquals(List.of(sound("sonido_inicial")), PLAYED);

        // Starting again mid-sequence restarts from APERTURA with no slot revealed.
        tickUntil(() -> RouletteManager.revealed[0]);
        run("ruleta 5", 2);
        assertEquals(RouletteManager.State.APERTURA, RouletteManager.currentState);
        assertArrayEquals(new boolean[4], RouletteManager.revealed);
    }

    @Test
    void rouletteRunsThroughItsStatesAndDrawsEach() throws CommandSyntaxException {
        run("ruleta 7", 2);
        int timer = RouletteManager.timer;
        // A START-phase tick must not move the timer; only END ticks count.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(timer, RouletteManager.timer);
        assertTrue(draw(false).isEmpty());

        int ticks = tickUntil(() -> RouletteManager.currentState == RouletteManager.State.GLITCH);
        List<GuiGraphics.Drawn> glitch = draw(false);
        // GLITCH draws twenty strings, each a question mark after the grey formatting code §7.
        assertEquals(20, glitch.size());
        assertTrue(glitch.stream().allMatch(d -> d.text().equals("\u00a77?")));

        for (int slot = 0; slot < 4; slot++) {
            int next = slot;
            ticks += tickUntil(() -> RouletteManager.currentState == RouletteManager.State.REVEALING
                    && RouletteManager.currentSlot == next);
            List<GuiGraphics.Drawn> slots = draw(false);
            // Slots before the current one show their final colour, the current one 0x808080 and
            // later ones 0x444444; for slot 2 that is colours 0 and 1, then 0x808080, then
            // 0x444444.
            for (int i = 0; i < 4; i++)
                assertEquals(i < slot ? RouletteManager.currentColors[i] : i == slot ? 0x808080 : 0x444444,
                        slots.get(i).color());
            // Reveal sounds are numbered from 1, so slot 0 gives sonido_revelacion1.
            assertEquals(sound("sonido_revelacion" + (slot + 1)), PLAYED.get(PLAYED.size() - 1));
        }

        ticks += tickUntil(() -> RouletteManager.currentState == RouletteManager.State.DISPLAYING);
        // DISPLAYING draws the row at screen height 120, the middle of the 240-high window, and
        // FINISHING at 25.
        assertRow(draw(false), 120);
        ticks += tickUntil(() -> RouletteManager.currentState == RouletteManager.State.FINISHING);
        assertRow(draw(false), 25);
        ticks += tickUntil(() -> RouletteManager.currentState == RouletteManager.State.HIDDEN);
        assertTrue(draw(false).isEmpty());

        // Every phase lasts its timer plus one tick: 233 + 240 + (59 + 58 + 58 + 60) + 234 + 470.
        assertEquals(1412, ticks);
        assertEquals(Stream.of("inicial", "apertura", "revelacion1", "revelacion2", "revelacion3", "revelacion4",
                "completo", "final").map(name -> sound("sonido_" + name)).toList(), PLAYED);
    }

    /** The four numerals, centred on the 400-wide window at the given height in screen pixels. */
    private static void assertRow(List<GuiGraphics.Drawn> row, int screenY) {
        assertEquals(4, row.size());
        for (int i = 0; i < 4; i++) {
            GuiGraphics.Drawn d = row.get(i);
            assertEquals(RouletteManager.currentNumbers[i], d.text());
            assertEquals(RouletteManager.currentColors[i], d.color());
            // A string drawn at y under scale s lands at y times s on screen, so y 60 at scale 2
            // would give 120.
            assertEquals(screenY, d.y() * d.scale(), 2.5f);
            // The centre is measured in the scaled drawing space, and slots sit 25 apart there:
            // 43, 68, 93 and 118.
            int centre = d.x() + Minecraft.m_91087_().f_91062_.m_92895_(d.text()) / 2;
            assertEquals(43 + 25 * i, centre, 1);
        }
    }

    @Test
    void formsGiveTheirColoursAndSums() throws CommandSyntaxException {
        // Forms 1 to 3 use the first colour row and 4 to 6 the second, through (forma - 1) / 3:
        // form 3 gives 0, form 4 gives 1.
        int[][] colours = { { RED, GREEN, GREEN, GREEN }, { GREEN, RED, RED, RED } };
        // (forma - 1) % 3 picks the low, middle or high range for forms 1 to 6, so forms 2 and 5
        // both need 11 to 15; form 7 takes the whole 4 to 20.
        int[][] ranges = { { 4, 10 }, { 11, 15 }, { 16, 20 }, { 4, 20 } };
        List<String> romans = List.of("I", "II", "III", "IV", "V");
        for (int forma = 1; forma <= 7; forma++) {
            for (int roll = 0; roll < 30; roll++) {
                run("ruleta " + forma, 2);
                int sum = 0;
                for (String numeral : RouletteManager.currentNumbers)
                    sum += romans.indexOf(numeral) + 1;
                int[] range = ranges[forma == 7 ? 3 : (forma - 1) % 3];
                assertTrue(sum >= range[0] && sum <= range[1], "form " + forma + " sum " + sum);
                if (forma < 7)
                    assertArrayEquals(colours[(forma - 1) / 3], RouletteManager.currentColors);
                else
                    assertEquals(2, Arrays.stream(RouletteManager.currentColors).filter(c -> c == RED).count());
            }
        }
        // Form 8 deals no numbers: four dashes, all in 0x808080.
        run("ruleta 8", 2);
        assertArrayEquals(new String[] { "-", "-", "-", "-" }, RouletteManager.currentNumbers);
        assertArrayEquals(new int[] { 0x808080, 0x808080, 0x808080, 0x808080 }, RouletteManager.currentColors);
    }

    @Test
    void serverSideDeathShowsTheBannerForFourAndAHalfSeconds() throws InterruptedException {
        // A death in a client world neither draws the banner nor plays a sound.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Player(new ClientLevel(), "Alex")));
        assertTrue(draw(true).isEmpty());
        assertTrue(PLAYED.isEmpty());

        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Player(new Level(false), "Steve")));
        List<GuiGraphics.Drawn> banner = draw(true);
        // Two strings: the 0x330000 one first, then the 0x8B0000 message with the player's name,
        // drawn without shadow.
        assertEquals(List.of(0x330000, 0x8B0000), banner.stream().map(GuiGraphics.Drawn::color).toList());
        assertEquals("Steve ha fallado en Righteous.", banner.get(1).text());
        assertFalse(banner.get(1).shadow());
        assertEquals(List.of(sound("dead_sound_1")), PLAYED);
        assertTrue(draw(false).isEmpty());

        // By the first overlay frame after 2.7 s the second sound has played and the banner still
        // shows.
        Thread.sleep(2700);
        assertEquals(2, draw(true).size());
        assertEquals(List.of(sound("dead_sound_1"), sound("dead_sound_2")), PLAYED);

        // A second death restarts the banner and both sounds.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Player(new Level(false), "Alex")));
        assertEquals("Alex ha fallado en Righteous.", draw(true).get(1).text());
        // Indices 2 and 3 hold the second death's sounds, after the first death's two.
        assertEquals(sound("dead_sound_1"), PLAYED.get(2));

        Thread.sleep(2700);
        draw(true);
        assertEquals(sound("dead_sound_2"), PLAYED.get(3));
        Thread.sleep(1900);
        // 4.6 s after the second death, past its four and a half seconds, the banner is gone.
        assertTrue(draw(true).isEmpty());
    }

    @Test
    void soundsPlayOnlyOnAClientWithAWorld() throws CommandSyntaxException {
        // Without a world the command still starts the roulette but records no sound.
        Minecraft.m_91087_().f_91073_ = null;
        run("ruleta 3", 2);
        assertEquals(RouletteManager.State.APERTURA, RouletteManager.currentState);
        assertTrue(PLAYED.isEmpty());

        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        // With a world back but a dedicated-server dist, a direct playGlobalSound still plays
        // nothing.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ExampleMod.playGlobalSound("sonido_inicial", 1.0f, 1.0f);
        assertTrue(PLAYED.isEmpty());
    }
}
