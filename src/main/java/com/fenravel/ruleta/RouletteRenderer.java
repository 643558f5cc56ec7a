/*
 * Draws the roulette from RouletteManager's shared state after each GUI render pass. Nothing is
 * shown in HIDDEN or APERTURA. GLITCH scatters question marks across the screen, and the other
 * states show a row of four slots scaled by 2.5, whose content depends on which slots are
 * revealed.
 */
package com.fenravel.ruleta;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RouletteRenderer {

    private static final Random RAND = new Random();
    private static final String[] FALSOS = { "I", "II", "III", "IV", "V" };

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (RouletteManager.currentState == RouletteManager.State.HIDDEN ||
                RouletteManager.currentState == RouletteManager.State.APERTURA)
            return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        if (RouletteManager.currentState == RouletteManager.State.GLITCH) {
            // Twenty marks at fresh random positions on every frame, so they flicker.
            for (int i = 0; i < 20; i++) {
                guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, "\u00a77?",
                        RAND.nextInt(width), RAND.nextInt(height), 0xFFFFFF);
            }
        } else {
            guiGraphics.m_280168_().m_85836_();
            float escala = 2.5f;
            guiGraphics.m_280168_().m_85841_(escala, escala, escala);

            int yPos;
            if (RouletteManager.currentState == RouletteManager.State.FINISHING) {
                // FINISHING moves the row from mid-screen up to 25 screen units, which is 10 in
                // scaled units.
                yPos = (int) (25.0f / escala);
            } else {
                yPos = (int) ((height / 2) / escala);
            }

            // Example with width 854: centerX = 427 / 2.5 = 170.8, truncated to 170; xStart = 170
            // − 37 = 133, which puts the slots at 133, 158, 183 and 208.
            int centerX = (int) ((width / 2) / escala);
            int spacing = 25; // Letras espaciadas
            int xStart = centerX - (int) (spacing * 1.5);

            for (int i = 0; i < 4; i++) {
                int xPos = xStart + (i * spacing);
                if (RouletteManager.revealed[i]) {
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, RouletteManager.currentNumbers[i], xPos,
                            yPos, RouletteManager.currentColors[i]);
                } else {
                    // During REVEALING the slot being revealed shows a random fake numeral on each
                    // frame, and the later unrevealed slots show a dark question mark.
                    if (RouletteManager.currentState == RouletteManager.State.REVEALING &&
                            i == RouletteManager.currentSlot) {
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, FALSOS[RAND.nextInt(FALSOS.length)], xPos,
                                yPos, 0x808080);
                    } else {
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, "?", xPos, yPos, 0x444444);
                    }
                }
            }
            guiGraphics.m_280168_().m_85849_();
        }
    }
}
