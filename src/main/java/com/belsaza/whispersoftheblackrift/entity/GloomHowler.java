/*
 * A rift horror that every 80 calls gives two effects to players via
 * RiftBossCommon.affectNearbyPlayers with 10.0 and shows a burst. When its target is more than 8
 * blocks away, it calls m_5624_ toward it with 1.45 every 20 calls. Its signature attack, at most
 * every 95 calls, passes a smaller 8.0 and uses a stronger, different effect pair.
 */
package com.belsaza.whispersoftheblackrift.entity;

import com.belsaza.whispersoftheblackrift.registry.ModSounds;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class GloomHowler extends AbstractRiftHorror {
    public GloomHowler(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 95;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // The durations are 80 and 60, so the first effect just spans the 80-call gap between
        // pulses.
        if (this.f_19797_ % 80 == 0) {
            RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 10.0D, MobEffects.f_19613_, 80, 0);
            RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 10.0D, MobEffects.f_19597_, 60, 0);
            RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_235898_, 16, 0.55D);
        }
        // 64 is 8 blocks squared. Inside that range no extra m_5624_ call is made, and the goals
        // set up by the base class are left to act.
        if (this.m_20280_(target) > 64.0D && this.f_19797_ % 20 == 0) {
            this.m_21573_().m_5624_(target, 1.45D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // Passing 8.0 instead of 10.0 narrows the group compared with the periodic pulse; the
        // first effect rises to amplifier 1 with a duration of 120.
        RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 8.0D, MobEffects.f_19613_, 120, 1);
        RiftBossCommon.affectNearbyPlayers((ServerLevel) this.m_9236_(), this, 8.0D, MobEffects.f_216964_, 70, 0);
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123746_, 26, 0.55D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123746_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.GLOOM_HOWLER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.GLOOM_HOWLER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.GLOOM_HOWLER_DEATH.get();
    }
}
