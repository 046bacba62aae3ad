/*
 * Stateless static helpers shared by the rift horrors, and the private constructor keeps the class
 * from being instantiated. They cover boss-bar creation, refresh and player tracking, particle
 * bursts and area effects, and movement tricks such as teleporting beside, launching toward or
 * pulling a target. They also cover single-block placement and healing nearby mobs of one MobType.
 * Each helper acts only on the level and entities passed in.
 */
package com.belsaza.whispersoftheblackrift.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public final class RiftBossCommon {
    private RiftBossCommon() {
    }

    public static ServerBossEvent createBossBar(Mob mob, BossEvent.BossBarColor color) {
        // The bar takes the mob's current m_5446_() as its title and uses the PROGRESS overlay.
        return new ServerBossEvent(mob.m_5446_(), color, BossEvent.BossBarOverlay.PROGRESS);
    }

    public static void updateBossBar(ServerBossEvent bossBar, Mob mob) {
        // The title is refreshed on every update, so a change to m_5446_() shows up on the next
        // call.
        bossBar.m_6456_(mob.m_5446_());
        // The fill is m_21223_ / m_21233_ clamped into 0..1. For example, 30 over 40 gives 0.75,
        // and a ratio above 1 is held at 1.
        bossBar.m_142711_(Math.max(0.0F, Math.min(1.0F, mob.m_21223_() / mob.m_21233_())));
    }

    public static void addTrackingPlayer(ServerBossEvent bossBar, ServerPlayer player) {
        bossBar.m_6543_(player);
    }

    public static void removeTrackingPlayer(ServerBossEvent bossBar, ServerPlayer player) {
        bossBar.m_6539_(player);
    }

    public static void burst(ServerLevel level, LivingEntity entity, ParticleOptions particle, int count, double spread) {
        // Particles spawn at the entity's x and z, raised by half of m_20206_, with the same
        // spread on all three axes and a fixed final argument of 0.02.
        level.m_8767_(
                particle,
                entity.m_20185_(),
                entity.m_20186_() + entity.m_20206_() * 0.5D,
                entity.m_20189_(),
                count,
                spread,
                spread,
                spread,
                0.02D
        );
    }

    public static void affectNearbyPlayers(ServerLevel level, LivingEntity center, double range, MobEffect effect, int duration, int amplifier) {
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class, center.m_20191_().m_82400_(range))) {
            // Each player found inside the box, widened by range, receives its own new
            // MobEffectInstance.
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier));
        }
    }

    public static void teleportNearTarget(Mob mob, ServerPlayer target, double horizontalRadius) {
        ServerLevel level = (ServerLevel) mob.m_9236_();

        // Try eight evenly spaced spots around the target, taking the first with two free blocks
        for (int i = 0; i < 8; i++) {
            // i times PI/4 gives eight angles 45 degrees apart. For example, with radius 2.5, i =
            // 0 offsets x by +2.5 and i = 2 offsets z by +2.5, each then floored to a block
            // coordinate.
            double angle = (Math.PI / 4.0D) * i;
            int x = (int) Math.floor(target.m_20185_() + Math.cos(angle) * horizontalRadius);
            int z = (int) Math.floor(target.m_20189_() + Math.sin(angle) * horizontalRadius);
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // The candidate is one block above the MOTION_BLOCKING_NO_LEAVES heightmap value for
            // that column.
            BlockPos pos = new BlockPos(x, y + 1, z);

            if (level.m_46859_(pos) && level.m_46859_(pos.m_7494_())) {
                // The 0.5 offsets put the mob at the centre of the block column.
                mob.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                return;
            }
        }
    }

    public static void launchToward(Mob mob, LivingEntity target, double power) {
        Vec3 direction = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
        // A zero horizontal offset, where the mob and target share x and z, fails the check and
        // leaves the mob's motion untouched.
        if (direction.m_82556_() > 0.0001D) {
            Vec3 motion = direction.m_82541_().m_82490_(power);
            // The vertical component is always the fixed 0.42, while power only scales the
            // horizontal part.
            mob.m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
            mob.f_19864_ = true;
        }
    }

    public static void pullToward(LivingEntity source, LivingEntity target, double power) {
        // The direction runs from the target toward the source in all three axes, so the target is
        // drawn toward the source.
        Vec3 direction = new Vec3(source.m_20185_() - target.m_20185_(), source.m_20186_() - target.m_20186_(), source.m_20189_() - target.m_20189_());
        if (direction.m_82556_() > 0.0001D) {
            Vec3 motion = direction.m_82541_().m_82490_(power);
            // The vertical push is a fifth of the scaled y component, but never less than 0.08, so
            // the target is lifted slightly even when the source is below it.
            target.m_5997_(motion.f_82479_, Math.max(0.08D, motion.f_82480_ * 0.2D), motion.f_82481_);
        }
    }

    public static void maybePlaceCobweb(ServerLevel level, BlockPos pos) {
        // The block is set only when m_46859_ holds for pos; otherwise nothing changes.
        if (level.m_46859_(pos)) {
            level.m_46597_(pos, Blocks.f_50033_.m_49966_());
        }
    }

    public static void healUndeadAllies(ServerLevel level, Mob caster, double range, float amount) {
        for (Mob mob : level.m_45976_(Mob.class, caster.m_20191_().m_82400_(range))) {
            // The caster is skipped, so it never heals itself here. Every other Mob in range whose
            // m_6336_() equals MobType.f_21641_ gains amount.
            if (mob != caster && mob.m_6336_() == MobType.f_21641_) {
                mob.m_5634_(amount);
            }
        }
    }
}
