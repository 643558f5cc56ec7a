/*
 * Runs a client-side roulette sequence as a state machine driven by ticks. startRoulette picks
 * four Roman numerals and their colours for the given form, then enters APERTURA. tick counts the
 * timer down and, when it reaches zero, moves through GLITCH, one REVEALING step per slot,
 * DISPLAYING and FINISHING, then back to HIDDEN. A sound cue plays at most transitions. The public
 * static fields are the shared state that RouletteRenderer reads each frame.
 */
package com.fenravel.ruleta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RouletteManager {

    public enum State {
        HIDDEN, APERTURA, GLITCH, REVEALING, DISPLAYING, FINISHING
    }

    public static State currentState = State.HIDDEN;
    public static String[] currentNumbers = new String[4];
    /**
     * Colours are 0xRRGGBB ints, indexed like currentNumbers.
     */
    public static int[] currentColors = new int[4]; // RGB Ints
    /**
     * Slot i is drawn with its real value only once revealed[i] is true.
     */
    public static boolean[] revealed = new boolean[4];
    public static int timer = 0;
    public static int currentSlot = 0;
    public static int subTimer = 0;

    public static void startRoulette(int forma) {
        generateLogic(forma);
        revealed = new boolean[] { false, false, false, false };
        currentSlot = 0;
        subTimer = 0;
        currentState = State.APERTURA;
        timer = 232; // Tiempo por defecto para APERTURA
        ExampleMod.playGlobalSound("sonido_inicial", 1.0f, 1.0f);
    }

    public static void tick() {
        if (currentState == State.HIDDEN)
            return;

        // Each state lasts its timer plus one tick: a timer of 232 counts down over 232 ticks, and
        // the switch runs on the 233rd.
        if (timer > 0) {
            timer--;
            return;
        }

        switch (currentState) {
            case APERTURA:
                currentState = State.GLITCH;
                timer = 239;
                ExampleMod.playGlobalSound("sonido_apertura", 1.0f, 1.0f);
                break;
            // GLITCH sets no timer here; prepareNextSlot sets it for slot 0.
            case GLITCH:
                currentState = State.REVEALING;
                currentSlot = 0;
                prepareNextSlot();
                break;
            case REVEALING:
                // Each expiry reveals the current slot and arms the next one; after the fourth
                // reveal currentSlot is 4 and the state moves to DISPLAYING instead.
                if (currentSlot < 4) {
                    revealed[currentSlot] = true;
                    currentSlot++;
                    if (currentSlot < 4) {
                        prepareNextSlot();
                    } else {
                        currentState = State.DISPLAYING;
                        timer = 233; // Tiempo en pantalla antes de retroceder
                        ExampleMod.playGlobalSound("sonido_completo", 1.0f, 1.0f);
                    }
                }
                break;
            case DISPLAYING:
                currentState = State.FINISHING;
                timer = 469;
                ExampleMod.playGlobalSound("sonido_final", 1.0f, 1.0f);
                break;
            // FINISHING leaves timer at zero, so later ticks return at the HIDDEN check.
            case FINISHING:
                currentState = State.HIDDEN;
                break;
        }
    }

    private static void prepareNextSlot() {
        // Duración en segundos de cada revelación (20 ticks por segundo)
        double[] tiempos = { 2.920, 2.898, 2.898, 2.994 };

        String[] sonidos = {
                "sonido_revelacion1",
                "sonido_revelacion2",
                "sonido_revelacion3",
                "sonido_revelacion4"
        };

        // Seconds are converted to ticks and truncated: 2.920 × 20 = 58.4 gives 58, and 2.994 × 20
        // = 59.88 gives 59. currentSlot must be 0 to 3 here.
        timer = (int) (tiempos[currentSlot] * 20);
        ExampleMod.playGlobalSound(sonidos[currentSlot], 1.0f, 1.0f);
    }

    private static void generateLogic(int forma) {
        int min = 4, max = 20;
        int colorVerde = 0x00FF00;
        int colorRojo = 0xFF0000;
        int colorGris = 0x808080;

        // Form 8 shows four grey dashes and skips number generation.
        if (forma == 8) {
            for (int i = 0; i < 4; i++) {
                currentNumbers[i] = "-";
                currentColors[i] = colorGris;
            }
            return;
        }

        // Forms 1 to 3 colour slot 0 red and the rest green, and forms 4 to 6 do the reverse;
        // within each group the sum range is 4–10, 11–15 or 16–20. Form 7 shuffles two reds and
        // two greens over 4–20. Any other value keeps min 4 and max 20 and leaves currentColors
        // unchanged.
        switch (forma) {
            case 1:
                currentColors[0] = colorRojo;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorVerde;
                min = 4;
                max = 10;
                break;
            case 2:
                currentColors[0] = colorRojo;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorVerde;
                min = 11;
                max = 15;
                break;
            case 3:
                currentColors[0] = colorRojo;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorVerde;
                min = 16;
                max = 20;
                break;
            case 4:
                currentColors[0] = colorVerde;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorRojo;
                min = 4;
                max = 10;
                break;
            case 5:
                currentColors[0] = colorVerde;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorRojo;
                min = 11;
                max = 15;
                break;
            case 6:
                currentColors[0] = colorVerde;
                for (int i = 1; i < 4; i++)
                    currentColors[i] = colorRojo;
                min = 16;
                max = 20;
                break;
            case 7:
                List<Integer> cols = Arrays.asList(colorRojo, colorRojo, colorVerde, colorVerde);
                Collections.shuffle(cols);
                for (int i = 0; i < 4; i++)
                    currentColors[i] = cols.get(i);
                min = 4;
                max = 20;
                break;
        }
        currentNumbers = generateRomanSum(min, max);
    }

    /**
     * Draws four values from 1 to 5 and retries until their sum lies in [min, max]; four such
     * values span 4 to 20, so every range used here can be met. Example: 2, 3, 1, 4 sums to 10 and
     * becomes II, III, I, IV.
     */
    private static String[] generateRomanSum(int min, int max) {
        Random rand = new Random();
        String[] romans = { "I", "II", "III", "IV", "V" };
        int[] vals = new int[4];
        int sum;
        do {
            sum = 0;
            for (int i = 0; i < 4; i++) {
                vals[i] = rand.nextInt(5) + 1;
                sum += vals[i];
            }
        } while (sum < min || sum > max);

        String[] result = new String[4];
        for (int i = 0; i < 4; i++)
            result[i] = romans[vals[i] - 1];
        return result;
    }
}
