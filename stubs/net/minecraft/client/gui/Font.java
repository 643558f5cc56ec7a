// Stand-in for Minecraft's Font: six pixels a character, formatting codes left out.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) {
        return text.replaceAll("\u00a7.", "").length() * 6;
    }
}
