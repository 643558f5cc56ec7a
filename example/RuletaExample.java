/*
 * Runs the mod once from a plain main method, with Forge's client side, a filled command tree and
 * a loaded client world set up first. It runs one command line, then posts end-of-tick events
 * until the roulette's state comes back to HIDDEN, printing a GUI frame at each change of state.
 * Last it posts a server-side death and prints overlay frames at set wall-clock times.
 */
import com.fenravel.ruleta.ExampleMod;
import com.fenravel.ruleta.RouletteManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Does the host's part for the mod, as the game and Forge would on a client hosting its own world:
 * loads the mod, runs one command line, ticks and draws the roulette, then announces a death.
 */
public class RuletaExample {

    public static void main(String[] args) throws InterruptedException {
        // The tests show sounds play only with the CLIENT dist and a world loaded, so both are set
        // before the command runs.
        FMLEnvironment.dist = Dist.CLIENT;
        new ExampleMod();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Commands reach the dispatcher only through this event, so it is posted after the mod is
        // built.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Minecraft.m_91087_().f_91073_ = new ClientLevel();

        // No arguments give "ruleta 3"; otherwise the arguments are joined with single spaces, so
        // ruleta and 5 become "ruleta 5".
        String line = args.length > 0 ? String.join(" ", args) : "ruleta 3";
        System.out.println("> /" + line);
        try {
            dispatcher.execute(line, new CommandSourceStack(4));
        } catch (CommandSyntaxException e) {
            System.out.println("refused: " + e.getMessage());
        }

        // Starting from null makes the first pass print a frame, even if the state is already
        // HIDDEN.
        RouletteManager.State shown = null;
        while (shown != RouletteManager.State.HIDDEN) {
            if (RouletteManager.currentState != shown) {
                shown = RouletteManager.currentState;
                frame(shown.toString(), false);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }

        // A Level built with false is server-side; a death in a client world draws nothing.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Player(new Level(false), "Steve")));
        frame("Steve died, 0 s", true);
        // The banner runs on wall-clock time, not ticks: by 2.7 s its second sound has played, and
        // by 4.6 s nothing is drawn.
        Thread.sleep(2700);
        frame("2.7 s", true);
        Thread.sleep(1900);
        frame("4.6 s", true);
    }

    /**
     * Posts one render event to a fresh 400 by 240 frame, then prints the sounds since the
     * previous frame and each string drawn; clearing the list keeps each frame's sounds apart.
     */
    private static void frame(String label, boolean overlay) {
        GuiGraphics graphics = new GuiGraphics();
        Window window = new Window(400, 240);
        MinecraftForge.EVENT_BUS.post(overlay ? new RenderGuiOverlayEvent.Post(graphics, window)
                : new RenderGuiEvent.Post(graphics, window));
        System.out.println(label + ", sounds " + Minecraft.m_91087_().m_91106_().played);
        Minecraft.m_91087_().m_91106_().played.clear();
        for (GuiGraphics.Drawn d : graphics.drawn)
            System.out.printf("    \"%s\" at %d,%d colour %06X scale %.2f%n", d.text(), d.x(), d.y(), d.color(),
                    d.scale());
    }
}
