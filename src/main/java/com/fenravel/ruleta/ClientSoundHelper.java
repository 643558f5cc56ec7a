/*
 * Plays one of this mod's sounds on the local client only, without sending anything over the
 * network; ExampleMod.playGlobalSound and DeathRenderer call it when their client-side timelines
 * reach a cue.
 */
package com.fenravel.ruleta;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class ClientSoundHelper {

    public static void play(String soundName, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();

        // Nothing is played while mc.f_91073_ is null; the call simply returns.
        if (mc.f_91073_ != null) {
            // The sound has no attenuation and is relative to the listener, so its loudness does
            // not depend on where the player stands; the id is MODID:soundName, for example
            // examplemod:dead_sound_1.
            SimpleSoundInstance sonido = new SimpleSoundInstance(
                    new ResourceLocation(ExampleMod.MODID, soundName),
                    SoundSource.MASTER,
                    volume,
                    pitch,
                    RandomSource.m_216327_(),
                    false, // looping: no
                    0, // delay: instant
                    SoundInstance.Attenuation.NONE, // attenuation: none
                    0.0, 0.0, 0.0, // position: 0,0,0
                    true // relative to listener: yes
            );

            mc.m_91106_().m_120367_(sonido);
        }
    }
}
