// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer: receives each drawn cube (box origin and size).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void cube(float x, float y, float z, float width, float height, float depth);
}
