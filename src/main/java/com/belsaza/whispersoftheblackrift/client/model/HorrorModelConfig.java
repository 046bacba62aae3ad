/*
 * Holds every size and tuning value one horror model variant needs, as an immutable record that
 * each model class passes to both RiftHorrorModel's constructor and its createBodyLayer.
 * Components are positional, so callers must list all 33 floats in this exact order. The first 27
 * form nine width, height, depth triples.
 */
package com.belsaza.whispersoftheblackrift.client.model;

public record HorrorModelConfig(
        float headWidth, float headHeight, float headDepth,
        float jawWidth, float jawHeight, float jawDepth,
        float torsoWidth, float torsoHeight, float torsoDepth,
        float abdomenWidth, float abdomenHeight, float abdomenDepth,
        float armWidth, float armHeight, float armDepth,
        float clawWidth, float clawHeight, float clawDepth,
        float legWidth, float legHeight, float legDepth,
        float clothWidth, float clothHeight, float clothDepth,
        float spikeLength, float tendrilLength, float shoulderSpan,
        float shadowSize, float pulseSpeed, float jawBaseRotation, float jawSwing,
        float armDownRotation, float headYOffset
) {
}
