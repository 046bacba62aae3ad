/*
 * A rift horror with a lower 0.26 base speed and a 100-call signature cooldown. While holding a
 * player target, it reapplies an effect to itself and, when close, tries to place fire on the
 * block above its own position. Its signature attack calls m_20254_ on the target, adds two
 * effects and emits two bursts around the target.
 */
package com.belsaza.whispersoftheblackrift.entity;

import com.belsaza.whispersoftheblackrift.registry.ModSounds;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.BaseFireBlock;

public class AshenPilgrim extends AbstractRiftHorror {
    public AshenPilgrim(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_5825_();
    }

    @Override
    protected int getSignatureCooldown() {
        return 100;
    }

    @Override
    protected double getBaseMoveSpeed() {
        // Below the base 0.32, this gives a chase speed of 0.36 and a stroll speed of 0.221
        // through the goals built in the superclass.
        return 0.26D;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        if (this.f_19797_ % 30 == 0) {
            // The effect is reapplied every 30 calls with a duration of 40, so each application
            // outlasts the gap to the next one.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 0, false, false));
        }
        // Runs every 16 calls, and only within 5 blocks (squared distance under 25).
        if (this.f_19797_ % 16 == 0 && this.m_20280_(target) < 25.0D) {
            BlockPos pos = this.m_20183_();
            // Fire is considered only for the block above this entity's position, and only when
            // that spot passes both m_46859_ and BaseFireBlock.m_49255_ for m_6350_; otherwise
            // nothing is placed.
            if (this.m_9236_() instanceof ServerLevel level && level.m_46859_(pos.m_7494_()) && BaseFireBlock.m_49255_(level, pos.m_7494_(), this.m_6350_())) {
                level.m_46597_(pos.m_7494_(), BaseFireBlock.m_49245_(level, pos.m_7494_()));
            }
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        // Passes 3 to m_20254_, applies two effects lasting 100 each, and centres both bursts on
        // the target rather than on this entity.
        target.m_20254_(3);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100, 0));
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123783_, 28, 0.50D);
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123744_, 14, 0.30D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123783_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.ASHEN_PILGRIM_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.ASHEN_PILGRIM_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.ASHEN_PILGRIM_DEATH.get();
    }
}
