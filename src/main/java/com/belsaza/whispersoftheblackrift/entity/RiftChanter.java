/*
 * A support rift horror. Every 60th count of f_19797_ it buffs the other AbstractRiftHorror mobs
 * within 10 blocks of its box and heals mobs of the matching MobType through
 * RiftBossCommon.healUndeadAllies. It also backs away once m_20280_ to the target drops below 36.
 * Its signature attack pulls the target toward it, repeats the heal, applies an effect and bursts
 * particles widely.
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class RiftChanter extends AbstractRiftHorror {
    public RiftChanter(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 110;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        if (this.f_19797_ % 60 == 0) {
            ServerLevel level = (ServerLevel) this.m_9236_();

            for (Mob mob : level.m_45976_(Mob.class, this.m_20191_().m_82400_(10.0D))) {
                // The chanter is itself an AbstractRiftHorror, so without this skip it would buff
                // itself along with its allies.
                if (mob == this) {
                    continue;
                }

                if (mob instanceof AbstractRiftHorror horror) {
                    // Both effects last 80 ticks at amplifier 0. Because they are renewed only
                    // every 60 counts, an ally stays buffed continuously while it remains in
                    // range.
                    horror.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 0));
                    horror.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 80, 0));
                }
            }

            // A mob that is both an AbstractRiftHorror and of the matching MobType gets the buffs
            // and the heal.
            RiftBossCommon.healUndeadAllies(level, this, 10.0D, 4.0F);
        }

        if (this.m_20280_(target) < 36.0D) {
            retreatFrom(target, 0.22D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // With power 1.05 the target is dragged toward the chanter, working against the retreat
        // above.
        RiftBossCommon.pullToward(this, target, 1.05D);
        RiftBossCommon.healUndeadAllies((ServerLevel) this.m_9236_(), this, 10.0D, 4.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
        // At 28 particles with a spread of 0.7, this is a larger and wider burst than the 0.35
        // spread used by the other horrors.
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, ParticleTypes.f_123809_, 28, 0.7D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123809_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.RIFT_CHANTER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.RIFT_CHANTER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.RIFT_CHANTER_DEATH.get();
    }
}
