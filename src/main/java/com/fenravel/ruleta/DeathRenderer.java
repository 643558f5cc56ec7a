/*
 * Shows a timed on-screen death banner for a named player after the client receives a death
 * announcement. setActive stores the name and start time. Each GUI overlay pass then measures
 * elapsed milliseconds, plays two sound cues once each, and draws the text with a grow-in phase
 * and then a flickering glitch phase until the time runs out.
 */
package com.fenravel.ruleta;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT)
public class DeathRenderer {

    /**
     * State shared between setActive and the render callback; it is all static, so only one banner
     * can run at a time.
     */
    private static String victimName = "";
    private static long startTime = 0;
    private static boolean active = false;
    private static boolean sound1Played = false;
    private static boolean sound2Played = false;

    /**
     * Calling this while a banner is showing restarts it from zero with the new name and lets both
     * sounds play again.
     */
    public static void setActive(String name) {
        victimName = name;
        startTime = System.currentTimeMillis();
        active = true;
        sound1Played = false;
        sound2Played = false;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        if (!active)
            return;

        long elapsed = System.currentTimeMillis() - startTime;
        long stage1 = 2617;
        long stage2 = 1886;

        // The whole run is 2617 + 1886 = 4503 ms; the first frame past that switches the banner
        // off and draws nothing.
        if (elapsed > stage1 + stage2) {
            active = false;
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        PoseStack poseStack = guiGraphics.m_280168_();
        int width = event.getWindow().m_85445_();

        String text = victimName + " ha fallado en Righteous.";

        if (!sound1Played) {
            ClientSoundHelper.play("dead_sound_1", 1.0f, 1.0f);
            sound1Played = true;
        }

        // Fires on the first frame after 2617 ms; the flags stop each cue from replaying on every
        // frame.
        if (elapsed > stage1 && !sound2Played) {
            ClientSoundHelper.play("dead_sound_2", 1.0f, 1.0f);
            sound2Played = true;
        }

        poseStack.m_85836_();

        float scale = 2.6f;
        int color = 0x8B0000; // Dark Red

        // Example: at 100 ms the entrance factor is 100/200 = 0.5, so the scale is 1.3; from 200
        // ms on it stays at the full 2.6.
        if (elapsed < stage1) {
            // Grow-in effect
            float entrance = Math.min(1.0f, elapsed / 200.0f);
            scale *= entrance;
        } else {
            // Glitch effect
            scale = 2.6f + mc.f_91073_.f_46441_.m_188501_() * 0.1f;
            if (mc.f_91073_.f_46441_.m_188501_() > 0.7f) {
                text = glitchText(text);
                color = 0xFF0000; // Bright Red
            }
        }

        // Coordinates are divided by scale because the pose is scaled next; with width 854, x =
        // 427 / 2.6 ≈ 164.2, which lands back at 427 on screen.
        float x = width / 2.0f / scale;
        float y = 30.0f / scale;

        poseStack.m_85841_(scale, scale, scale);
        // Center text manually and draw
        guiGraphics.m_280056_(font, text, (int) (x - font.m_92895_(text) / 2.0f + 1), (int) (y + 1), 0x330000, false);
        // Drawn after the 0x330000 copy shifted by one unit, so that copy shows as a shadow behind
        // it.
        guiGraphics.m_280056_(font, text, (int) (x - font.m_92895_(text) / 2.0f), (int) y, color, false);

        poseStack.m_85849_();
    }

    /**
     * Each character is replaced independently when its roll exceeds 0.5; the length is kept.
     */
    private static String glitchText(String original) {
        char[] chars = original.toCharArray();
        String noise = "&$%#@!/?[]{}_";
        for (int i = 0; i < chars.length; i++) {
            if (Minecraft.m_91087_().f_91073_.f_46441_.m_188501_() > 0.5f) {
                chars[i] = noise.charAt(Minecraft.m_91087_().f_91073_.f_46441_.m_188503_(noise.length()));
            }
        }
        return new String(chars);
    }
}
