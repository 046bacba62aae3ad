/*
 * A rift horror that keeps its target in a distance band. It backs away inside 5 blocks, and
 * between 6 and 14 blocks it halts every 25 calls to deal 3 damage and show a burst on the target.
 * Its signature attack, at most every 80 calls, deals 6, adds an effect and calls
 * RiftBossCommon.pullToward.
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

public class HollowArcher extends AbstractRiftHorror {
    public HollowArcher(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 80;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // The squared distance is computed once and reused for both bands.
        double distanceSquared = this.m_20280_(target);
        // Under 25 (5 blocks), retreatFrom sets horizontal motion away at 0.33 on every call.
        // Between 5 and 6 blocks, neither branch runs.
        if (distanceSquared < 25.0D) {
            this.retreatFrom(target, 0.33D);
        } else if (distanceSquared > 36.0D && distanceSquared < 196.0D && this.f_19797_ % 25 == 0) {
            this.stopMoving();
            // The damage source is built from this entity through m_269291_().m_269333_(this).
            target.m_6469_(this.m_269291_().m_269333_(this), 3.0F);
            RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123797_, 10, 0.25D);
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // Deals double the periodic shot (6 against 3). pullToward receives this entity first,
        // then the target, with 0.70.
        target.m_6469_(this.m_269291_().m_269333_(this), 6.0F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0));
        RiftBossCommon.pullToward(this, target, 0.70D);
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123797_, 20, 0.40D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123797_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.HOLLOW_ARCHER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.HOLLOW_ARCHER_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.HOLLOW_ARCHER_DEATH.get();
    }
}
