/*
 * A rift horror that every 60 calls hands two effects to players through
 * RiftBossCommon.affectNearbyPlayers with 10.0 and shows a burst. It also halts its own movement
 * once its target is within 6 blocks. Its signature attack, at most every 105 calls, repeats the
 * first effect for the same group at amplifier 1 and gives the target alone a stronger second
 * effect.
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

public class ChapelStrider extends AbstractRiftHorror {
    public ChapelStrider(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 105;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // The durations are 80 and 50, so only the first effect outlasts the 60-call interval
        // between pulses.
        if (this.f_19797_ % 60 == 0) {
            RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 10.0D, MobEffects.f_19599_, 80, 0);
            RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 10.0D, MobEffects.f_19597_, 50, 0);
            RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123790_, 16, 0.45D);
        }
        // Within 6 blocks (squared distance under 36), stopMoving runs on every call, before the
        // base class's signature check in the same call.
        if (this.m_20280_(target) < 36.0D) {
            this.stopMoving();
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // Amplifier 1 and a duration of 120 strengthen the periodic version (amplifier 0, duration
        // 80); the second effect goes only to the target, at amplifier 1.
        RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 10.0D, MobEffects.f_19599_, 120, 1);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 1));
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123790_, 24, 0.45D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123790_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.CHAPEL_STRIDER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.CHAPEL_STRIDER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.CHAPEL_STRIDER_DEATH.get();
    }
}
