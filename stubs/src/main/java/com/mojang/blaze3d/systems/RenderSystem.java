// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem: blend switches are no-ops (no pixels here).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
