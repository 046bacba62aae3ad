/*
 * Checks client rendering: the scare overlay's printed frames and the posing of the Pale Watcher
 * and base horror models. Overlay tests start a scare with an event command or
 * NetworkHandler.sendScare, then tick and read the blit lines through blits by word position.
 * Model tests bake the registered Pale Watcher layer, pose it with m_6973_ and reach parts through
 * part by child name. baseModel wraps the same baked layer and CONFIG in a plain RiftHorrorModel,
 * so any difference the tests find comes from PaleWatcherModel itself.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import com.belsaza.whispersoftheblackrift.client.model.HorrorModelConfig;
import com.belsaza.whispersoftheblackrift.client.model.PaleWatcherModel;
import com.belsaza.whispersoftheblackrift.client.model.RiftHorrorModel;
import com.belsaza.whispersoftheblackrift.entity.PaleWatcher;
import com.belsaza.whispersoftheblackrift.network.NetworkHandler;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

import standin.ClientHost;

class ClientTest extends HostFixture {
    /** Each frame's image blit, split into words: [4] x, [5] y, [7] width, [8] height, [10] alpha, then the texture region. */
    private static List<String[]> blits(List<String> printed) {
        // Lines are split on single spaces, so word 2 is the texture location and the indexes
        // above count from the [overlay] tag.
        return printed.stream().filter(l -> l.startsWith("[overlay] blit ")).map(l -> l.split(" ")).toList();
    }

    private static ModelPart part(ModelPart part, String... path) {
        for (String name : path) {
            // Each name steps one child down. For example, body, neck, head, jaw ends at the jaw.
            part = part.m_171324_(name);
        }
        return part;
    }

    /** The base RiftHorrorModel with the Pale Watcher's own config, baked from its registered layer. */
    private static RiftHorrorModel<PaleWatcher> baseModel() throws ReflectiveOperationException {
        // CONFIG is private and static, so it is opened with setAccessible and read with
        // get(null).
        Field config = PaleWatcherModel.class.getDeclaredField("CONFIG");
        config.setAccessible(true);
        return new RiftHorrorModel<>(ClientHost.models().bakeLayer(PaleWatcherModel.LAYER_LOCATION), (HorrorModelConfig) config.get(null));
    }

    @Test
    void aFaceZoomScareGrowsEachFrameEndsAfterEighteenTicksAndIsNotDrawnWhileTheGuiIsHidden() {
        // Keeps random events from drawing their own frames over the forced scare.
        quietRandomEvents();
        run("event scare_face_zoom");
        List<String> printed = run("tick 18");
        List<String[]> frames = blits(printed);
        // The 18 ticks print 17 blit frames.
        assertEquals(17, frames.size());
        for (int i = 1; i < frames.size(); i++) {
            assertEquals("whispersoftheblackrift:textures/gui/scares/watcher_face.png", frames.get(i)[2]);
            // Word 7 is the width, and each frame must be strictly wider than the one before.
            assertTrue(Integer.parseInt(frames.get(i)[7]) > Integer.parseInt(frames.get(i - 1)[7]));
        }
        assertTrue(printed.stream().anyMatch(l -> l.startsWith("[overlay] text \"It fills the whole screen.\" centred at 240 242 ")));
        // One tick later no overlay line prints, so the scare has ended.
        assertEquals(List.of(), only(run("tick 1"), "overlay"));

        // With this options flag set, a new scare prints no overlay lines. The finally block
        // clears the flag and ticks the scare out, so later tests do not start mid-scare.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        try {
            run("event scare_face_zoom");
            assertEquals(List.of(), only(run("tick 5"), "overlay"));
        } finally {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
            run("tick 18");
        }
    }

    @Test
    void aBakedPaleWatcherHidesItsJawAndSpikesAndSwingsItsLegsLessThanTheBaseModel() throws Exception {
        PaleWatcher watcher = ModEntities.PALE_WATCHER.get().m_20615_(host.level);
        PaleWatcherModel pale = new PaleWatcherModel(ClientHost.models().bakeLayer(PaleWatcherModel.LAYER_LOCATION));
        RiftHorrorModel<PaleWatcher> base = baseModel();
        pale.m_6973_(watcher, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        base.m_6973_(watcher, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        // Each path names a part that the Pale Watcher hides (f_104207_ false) and the base model
        // keeps showing.
        for (String[] path : new String[][] {{"body", "neck", "head", "jaw"}, {"body", "spike_left"}, {"body", "spike_right"}}) {
            assertFalse(part(pale.m_142109_(), path).f_104207_);
            assertTrue(part(base.m_142109_(), path).f_104207_);
        }
        float baseLeg = part(base.m_142109_(), "left_leg").f_104203_;
        // With 1.0 as the second pose argument, the base left leg's f_104203_ comes out as exactly
        // 1.0. The Pale Watcher's leg must be 0.22 of that.
        assertEquals(1.0F, baseLeg, 1e-6F);
        assertEquals(0.22F * baseLeg, part(pale.m_142109_(), "left_leg").f_104203_, 1e-6F);
    }

    @Test
    void theAshenPilgrimIsDrawnWithItsTextureAndItsOwnScale() {
        quietRandomEvents();
        // The render line gives the entity id, its texture, then 29 and the three scale factors
        // 1.02, 1.12 and 1.02.
        assertEquals(List.of("[render] whispersoftheblackrift:ashen_pilgrim whispersoftheblackrift:textures/entity/ashen_pilgrim.png 29 1.02 1.12 1.02"),
                only(run("summon whispersoftheblackrift:ashen_pilgrim 0 64 8", "tick 1"), "render"));
    }

    @ParameterizedTest
    @CsvSource({"scare_left_flash, -68", "scare_right_flash, 212"})
    void theFlashesCoverSeventyPercentOfTheWidthPushedPastTheirSide(String event, String x) {
        quietRandomEvents();
        String[] first = blits(run("event " + event, "tick 1")).get(0);
        assertEquals(x + " 0 336 270", first[4] + " " + first[5] + " " + first[7] + " " + first[8]);
    }

    @Test
    void aFullScareCoversTheScreenFadingInOverFourTicksAndOutOverTheLastFive() {
        quietRandomEvents();
        // The scare lasts 20 ticks and uses a 1365 by 2048 texture.
        NetworkHandler.sendScare(host.player, "textures/gui/scares/watcher_face.png", 1365, 2048, 20, "Behind you.");
        List<String[]> frames = blits(run("tick 20"));
        // The image is scaled to the 480 width, giving a height of 2048 × 480 / 1365 ≈ 720. It is
        // centred on the 270-high screen at (270 − 720) / 2 = -225.
        assertEquals("0 -225 480 720", frames.get(0)[4] + " " + frames.get(0)[5] + " " + frames.get(0)[7] + " " + frames.get(0)[8]);
        // Words 11 to 18 give the source region, which is the whole texture.
        assertEquals("from 0 0 1365 2048 of 1365 2048", String.join(" ", Arrays.asList(frames.get(0)).subList(11, 19)));
        // The 19 alphas printed (word 10) rise by 0.25 from 0.50, hold at 1.00 for 13 frames, then
        // drop by 0.20 down to 0.20.
        assertEquals("0.50 0.75 " + "1.00 ".repeat(13) + "0.80 0.60 0.40 0.20",
                String.join(" ", frames.stream().map(f -> f[10]).toList()));
    }

    @Test
    void ragingLowersTheBodyAndRaisesHeadArmsAndJawOnTheResetPose() throws Exception {
        PaleWatcher watcher = ModEntities.PALE_WATCHER.get().m_20615_(host.level);
        RiftHorrorModel<PaleWatcher> model = baseModel();
        ModelPart root = model.m_142109_();
        model.m_6973_(watcher, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        float[] calm = ragePose(root);
        // Puts the watcher 4 blocks from the player and makes the player its target, so one aiStep
        // makes it rage.
        watcher.m_7678_(0.5D, 64.0D, 4.5D, 0.0F, 0.0F);
        watcher.m_6710_(host.player);
        watcher.m_8107_();
        assertTrue(watcher.isRaging());
        model.m_6973_(watcher, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // Posing twice while raging must still give calm plus one offset each. If the offsets
        // piled onto the previous frame, they would be doubled.
        model.m_6973_(watcher, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // In ragePose order: body f_104201_ +0.18, head +0.10, both arms -0.18 and jaw +0.18.
        float[] expected = {calm[0] + 0.18F, calm[1] + 0.10F, calm[2] - 0.18F, calm[3] - 0.18F, calm[4] + 0.18F};
        assertArrayEquals(expected, ragePose(root), 1e-5F);
    }

    private static float[] ragePose(ModelPart root) {
        // The order is body f_104201_, then head, left arm, right arm and jaw f_104203_.
        return new float[] {part(root, "body").f_104201_, part(root, "body", "neck", "head").f_104203_,
                part(root, "body", "left_arm").f_104203_, part(root, "body", "right_arm").f_104203_,
                part(root, "body", "neck", "head", "jaw").f_104203_};
    }
}
