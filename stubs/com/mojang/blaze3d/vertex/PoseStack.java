// Stand-in for Minecraft's PoseStack: keeps only the scale of each pushed pose.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> poses = new ArrayDeque<>();
    public float scale = 1.0f;

    public void m_85836_() {
        poses.push(scale);
    }

    /**
     * Only x is applied here. Minecraft's scale applies x, y and z.
     */
    public void m_85841_(float x, float y, float z) {
        scale *= x;
    }

    public void m_85849_() {
        scale = poses.pop();
    }
}
