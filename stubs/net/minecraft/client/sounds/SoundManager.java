// Stand-in for Minecraft's SoundManager: records the ids it plays, if sounds.json defines them.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<String> played = new ArrayList<>();
    private final Map<String, String> definitions = new HashMap<>();

    /**
     * Plays nothing: records the id only if its namespace's sounds.json text contains the path as
     * a key.
     */
    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.m_7904_();
        if (definitions.computeIfAbsent(id.namespace(), this::read).contains("\"" + id.path() + "\":"))
            played.add(id.toString());
    }

    private String read(String namespace) {
        try (InputStream in = getClass().getResourceAsStream("/assets/" + namespace + "/sounds.json")) {
            return in == null ? "" : new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
