/*
 * A rift horror that freezes while its target watches it from within 12 blocks. Otherwise, every
 * 20 calls it applies a short effect to itself and calls m_5624_ toward the target with 1.35. Its
 * signature attack, at most every 90 calls, renews that self effect for longer and applies two
 * effects to the target.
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

public class DawnWailer extends AbstractRiftHorror {
    public DawnWailer(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 90;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // 144 is 12 blocks squared. The 0.91 threshold requires a fairly direct gaze.
        if (this.m_20280_(target) < 144.0D && this.isObservedBy(target, 0.91D)) {
            this.stopMoving();
        } else if (this.f_19797_ % 20 == 0) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 1, false, false));
            this.m_21573_().m_5624_(target, 1.35D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // The self effect lasts 80 here, longer than the 30 from the approach step.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1));
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 0));
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123745_, 22, 0.45D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123745_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.DAWN_WAILER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.DAWN_WAILER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.DAWN_WAILER_DEATH.get();
    }
}
