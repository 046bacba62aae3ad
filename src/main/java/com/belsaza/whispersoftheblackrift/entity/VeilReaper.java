/*
 * A rift horror that punishes being watched and grows stronger as its target weakens. Every 50th
 * count, if isObservedBy(target, 0.84) holds, it teleports within 1.8 blocks of the target. While
 * the target's m_21223_ is at or below half of its m_21233_, it keeps renewing two short
 * self-buffs. Its signature attack teleports it the same way, applies two effects and bursts
 * particles on the target.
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

public class VeilReaper extends AbstractRiftHorror {
    public VeilReaper(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 100;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // The modulo test comes first, so isObservedBy is only evaluated when f_19797_ is a
        // multiple of 50.
        if (this.f_19797_ % 50 == 0 && isObservedBy(target, 0.84D)) {
            RiftBossCommon.teleportNearTarget(this, target, 1.8D);
        }

        // The threshold is inclusive. For example, with m_21233_ at 20, the buffs apply once
        // m_21223_ is 10 or lower.
        if (target.m_21223_() <= target.m_21233_() * 0.5F) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 1, false, false));
            // Both 30-tick buffs are renewed on each call and lapse about 30 ticks after the
            // target rises back above half.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 30, 0, false, false));
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // The teleport can silently do nothing, but both 80-tick effects and the burst are applied
        // regardless.
        RiftBossCommon.teleportNearTarget(this, target, 1.8D);
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123789_, 18, 0.35D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123789_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.VEIL_REAPER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.VEIL_REAPER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.VEIL_REAPER_DEATH.get();
    }
}
