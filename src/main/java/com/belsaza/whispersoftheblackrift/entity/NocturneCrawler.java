/*
 * A rift horror that closes distance by launching itself at its target. Each tick hook buffs it
 * while inDarkEnough() holds and, under a set of conditions, launches it with
 * RiftBossCommon.launchToward. The signature attack launches it unconditionally at the same power,
 * afflicts the target and bursts particles around the crawler, and the other overrides supply the
 * cooldown, particle and sounds.
 */
package com.belsaza.whispersoftheblackrift.entity;

import com.belsaza.whispersoftheblackrift.registry.ModSounds;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class NocturneCrawler extends AbstractRiftHorror {
    public NocturneCrawler(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 65;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        if (inDarkEnough()) {
            // The 30-tick duration is renewed on each call while the condition holds, so the
            // effect lasts only about 30 ticks past the last such call.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 1, false, false));
        }

        // Launches only if m_20096_() holds, m_20280_ to the target is strictly between 16 and
        // 100, and f_19797_ is a multiple of 24. A value of exactly 16 or 100 does not qualify.
        if (this.m_20096_() && this.m_20280_(target) > 16.0D && this.m_20280_(target) < 100.0D && this.f_19797_ % 24 == 0) {
            RiftBossCommon.launchToward(this, target, 1.35D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        RiftBossCommon.launchToward(this, target, 1.35D);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
        // The burst is placed on the crawler after launchToward has set its motion, at its current
        // position.
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123760_, 20, 0.35D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123760_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.NOCTURNE_CRAWLER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.NOCTURNE_CRAWLER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.NOCTURNE_CRAWLER_DEATH.get();
    }
}
