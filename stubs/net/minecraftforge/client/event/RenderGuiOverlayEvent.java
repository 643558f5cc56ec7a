// Stand-in for Forge's RenderGuiOverlayEvent: one frame of a GUI overlay.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Forge's extends Event, not RenderGuiEvent, and names its overlay.
 */
public class RenderGuiOverlayEvent extends RenderGuiEvent {
    public RenderGuiOverlayEvent(GuiGraphics guiGraphics, Window window) {
        super(guiGraphics, window);
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics guiGraphics, Window window) {
            super(guiGraphics, window);
        }
    }
}
