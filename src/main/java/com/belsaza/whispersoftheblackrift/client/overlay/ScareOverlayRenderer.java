/*
 * Shows a timed, screen-covering image on the client with an optional caption, using static state
 * shared by three steps: show() stores the texture, its size, duration, caption and pattern; the
 * client tick counts the remaining ticks down and clears the state at zero; the GUI render event
 * draws the image while time remains. The pattern string selects how the image is placed and
 * faded, and any unrecognised value draws as the plain covered image.
 */
package com.belsaza.whispersoftheblackrift.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whispersoftheblackrift", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ScareOverlayRenderer {
    private static ResourceLocation currentTexture;
    private static int textureWidth = 1024;
    private static int textureHeight = 1024;
    private static int ticksLeft;
    private static int totalTicks;
    private static String caption = "";
    private static String pattern = "full";
    private ScareOverlayRenderer() {}
    /**
     * Each call replaces any overlay already showing and restarts its timer; sizes and duration
     * are clamped to at least 1 so the aspect ratio and fade maths never divide by zero.
     */
    public static void show(ResourceLocation texture, int texWidth, int texHeight, int duration, String overlayCaption, String overlayPattern) {
        currentTexture = texture;
        textureWidth = Math.max(1, texWidth); textureHeight = Math.max(1, texHeight);
        totalTicks = Math.max(1, duration); ticksLeft = Math.max(1, duration);
        caption = overlayCaption == null ? "" : overlayCaption;
        pattern = overlayPattern == null || overlayPattern.isBlank() ? "full" : overlayPattern;
    }
    /**
     * Counts down only in the END phase, so once per tick; at zero the texture is cleared, which
     * stops rendering.
     */
    @SubscribeEvent public static void onClientTick(TickEvent.ClientTickEvent event) { if (event.phase == TickEvent.Phase.END && ticksLeft > 0) { ticksLeft--; if (ticksLeft <= 0) { currentTexture = null; caption = ""; totalTicks = 0; pattern = "full"; } } }
    @SubscribeEvent public static void onRenderOverlay(RenderGuiEvent.Post event) {
        if (currentTexture == null || ticksLeft <= 0 || Minecraft.m_91087_().f_91066_.f_92062_) return;
        GuiGraphics graphics = event.getGuiGraphics(); int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_(); int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
        // With totalTicks 20, the first frame gives fadeIn (0+1)/4 = 0.25, fully opaque by the
        // fourth tick, and fadeOut falls to 0.4 with 2 ticks left.
        float fadeIn = Math.min(1.0F, (totalTicks - ticksLeft + 1) / 4.0F); float fadeOut = Math.min(1.0F, ticksLeft / 5.0F); float alpha = Math.min(fadeIn, fadeOut);
        // Scale the image to cover the whole screen while keeping its aspect ratio
        float imageAspect = (float) textureWidth / (float) textureHeight; int drawWidth = screenWidth; int drawHeight = Math.max(1, Math.round(drawWidth / imageAspect)); if (drawHeight < screenHeight) { drawHeight = screenHeight; drawWidth = Math.max(1, Math.round(drawHeight * imageAspect)); }
        // A 1024x1024 texture on a 1920x1080 screen gives 1920x1920, so y = -420 and the overflow
        // falls off-screen evenly.
        int x = (screenWidth - drawWidth) / 2; int y = (screenHeight - drawHeight) / 2;
        // Flash patterns ignore the aspect ratio: at width 1920 the image is 1344 wide, at x =
        // -274 for left or 850 for right. Face zoom grows from 1.08 to nearly 1.36 over the
        // duration, re-centred each frame; flicker jitters x by -4..4 and y by -3..3 from
        // ticksLeft and dims odd offsets to 55%.
        if ("left_flash".equals(pattern) || "right_flash".equals(pattern)) { drawWidth = Math.max(screenWidth / 2, (int) (screenWidth * 0.70F)); drawHeight = screenHeight; x = "left_flash".equals(pattern) ? -screenWidth / 7 : screenWidth - drawWidth + screenWidth / 7; y = 0; alpha = Math.min(1.0F, alpha * 1.15F); }
        else if ("face_zoom".equals(pattern)) { float progress = (float) (totalTicks - ticksLeft) / (float) Math.max(1, totalTicks); float zoom = 1.08F + progress * 0.28F; drawWidth = Math.round(drawWidth * zoom); drawHeight = Math.round(drawHeight * zoom); x = (screenWidth - drawWidth) / 2; y = (screenHeight - drawHeight) / 2; alpha = Math.min(1.0F, alpha * 1.08F); }
        else if ("flicker".equals(pattern)) { int flicker = (ticksLeft * 37) % 9; x += flicker - 4; y += (ticksLeft * 19) % 7 - 3; alpha = Math.min(1.0F, alpha * (flicker % 2 == 0 ? 1.0F : 0.55F)); }
        // Darken the screen behind the image, then draw it faded
        RenderSystem.enableBlend(); graphics.m_280509_(0, 0, screenWidth, screenHeight, ((int) (alpha * 185.0F)) << 24);
        // The colour values carrying alpha are set to all ones after the draw so later GUI drawing
        // is not faded.
        graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha); graphics.m_280411_(currentTexture, x, y, drawWidth, drawHeight, 0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight); graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        // Drawn at half the screen width, 28 pixels above the bottom but never above y = 8.
        if (!caption.isEmpty()) graphics.m_280653_(Minecraft.m_91087_().f_91062_, Component.m_237113_(caption), screenWidth / 2, Math.max(8, screenHeight - 28), 0xFFF3F3);
        RenderSystem.disableBlend();
    }
}
