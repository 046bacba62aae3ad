/*
 * A rift horror that starts dormant and switches once into an active mode. Until it is awakened it
 * holds still every tick. It wakes when the target comes within an m_20280_ of 100 or when
 * target.m_142582_(this) holds, and it then buffs itself, bursts particles and moves faster
 * through getBaseMoveSpeed. Once awake it surges toward the target every 25th count.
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

public class Sleepwalker extends AbstractRiftHorror {
    /**
     * Starts false and is only ever set to true here, so waking is one-way within this class.
     */
    private boolean awakened;

    public Sleepwalker(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected double getBaseMoveSpeed() {
        // The speed nearly doubles on waking, from 0.18 to 0.34.
        return this.awakened ? 0.34D : 0.18D;
    }

    @Override
    protected int getSignatureCooldown() {
        return 70;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        if (!this.awakened) {
            // Called on every dormant tick, so the Sleepwalker cannot drift while asleep.
            stopMoving();
            if (this.m_20280_(target) < 100.0D || target.m_142582_(this)) {
                this.awakened = true;
                // Both self-buffs last 220 ticks, at amplifiers 2 and 1, and are applied only
                // once, at the moment of waking.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 220, 2));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 1));
                RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123746_, 18, 0.35D);
            }
        } else if (this.f_19797_ % 25 == 0) {
            // Because this is an else-branch, no surge happens on the same call that wakes it,
            // even if f_19797_ is a multiple of 25.
            surgeToward(target, 0.55D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // This does not check awakened. It launches at 1.15 and applies a 60-tick effect to the
        // target, without the particle burst the other horrors use.
        RiftBossCommon.launchToward(this, target, 1.15D);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123746_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.SLEEPWALKER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.SLEEPWALKER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.SLEEPWALKER_DEATH.get();
    }
}
