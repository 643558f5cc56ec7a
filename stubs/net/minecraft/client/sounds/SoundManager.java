// Stand-in for Minecraft's SoundManager: records the ids it plays, if sounds.json defines them.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<String> played = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.m_7904_();
        try (InputStream in = getClass().getResourceAsStream("/assets/" + id.namespace() + "/sounds.json")) {
            if (in != null && new String(in.readAllBytes()).contains("\"" + id.path() + "\":"))
                played.add(id.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
