// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: records each draw call and reports it as [overlay].
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import standin.Report;

public class GuiGraphics {
    private final List<String> calls = new ArrayList<>();
    private final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public List<String> calls() {
        return calls;
    }

    private void record(String call) {
        calls.add(call);
        Report.line("overlay", call);
    }

    private static String f(float value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** fill: the rectangle x1 y1 to x2 y2 in an ARGB colour. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        record(String.format(Locale.ROOT, "fill %d %d %d %d color #%08X alpha %s", x1, y1, x2, y2, argb, f((argb >>> 24) / 255.0F)));
    }

    /** setColor: the tint for the following blits. */
    public void m_280246_(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
        record("color " + f(red) + " " + f(green) + " " + f(blue) + " " + f(alpha));
    }

    /** blit: the regionWidth by regionHeight region at u v of a textureWidth by textureHeight texture, scaled to width by height at x y. */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        record("blit " + texture + " at " + x + " " + y + " size " + width + " " + height + " alpha " + f(color[3])
                + " from " + (int) u + " " + (int) v + " " + regionWidth + " " + regionHeight + " of " + textureWidth + " " + textureHeight);
    }

    /** drawCenteredString: text centred on x, top at y. */
    public void m_280653_(Font font, Component text, int x, int y, int rgb) {
        String s = text.getString();
        record(String.format(Locale.ROOT, "text \"%s\" centred at %d %d (left %d) color #%06X", s, x, y, x - font.width(s) / 2, rgb & 0xFFFFFF));
    }
}
