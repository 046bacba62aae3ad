/*
 * A rift horror whose movement depends on whether its target is looking at it, as judged by
 * isObservedBy with a 0.88 threshold. While it is watched, it either backs off or strafes
 * depending on m_20280_. While unwatched, it re-paths toward the target through m_21573_() every
 * 35th count. Its signature attack teleports it beside the target, applies two effects and bursts
 * particles.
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

public class PaleWatcher extends AbstractRiftHorror {
    public PaleWatcher(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 110;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // Computed once and shared by both branches below.
        boolean observed = isObservedBy(target, 0.88D);

        if (observed) {
            if (this.m_20280_(target) < 64.0D) {
                retreatFrom(target, 0.25D);
            } else {
                // The flag is true while f_19797_ % 40 is 0 to 19 and false while it is 20 to 39,
                // so the strafe direction flips every 20 counts.
                strafeAround(target, 0.22D, this.f_19797_ % 40 < 20);
            }
        } else if (this.f_19797_ % 35 == 0) {
            // Only issued when f_19797_ is a multiple of 35, so the path is not re-requested on
            // every call.
            this.m_21573_().m_5624_(target, 1.3D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // If none of the eight candidate spots passes, the watcher stays put, yet the two effects
        // and the burst below still happen.
        RiftBossCommon.teleportNearTarget(this, target, 2.5D);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
        // The burst is drawn at the watcher's position after any teleport.
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123790_, 20, 0.35D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123790_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.PALE_WATCHER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.PALE_WATCHER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.PALE_WATCHER_DEATH.get();
    }
}
