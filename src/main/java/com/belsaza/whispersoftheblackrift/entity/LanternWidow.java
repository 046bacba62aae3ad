/*
 * A rift horror that webs its target's surroundings, working through the AbstractRiftHorror hooks.
 * tickUniqueBehavior periodically tries a placement at and above the target's m_20183_ position
 * and buffs the widow while inDarkEnough() holds. performSignatureAttack places once more, applies
 * an effect to the target and bursts particles around it, and the remaining overrides supply the
 * cooldown, aura particle and sounds.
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

public class LanternWidow extends AbstractRiftHorror {
    public LanternWidow(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getSignatureCooldown() {
        return 85;
    }

    @Override
    protected void tickUniqueBehavior(ServerPlayer target) {
        // Runs only when f_19797_ is a multiple of 35 (0, 35, 70, ...). Both positions go through
        // maybePlaceCobweb, so a spot that fails its m_46859_ check is left unchanged.
        if (this.f_19797_ % 35 == 0) {
            BlockPos feet = target.m_20183_();
            RiftBossCommon.maybePlaceCobweb((ServerLevel) this.m_9236_(), feet);
            RiftBossCommon.maybePlaceCobweb((ServerLevel) this.m_9236_(), feet.m_7494_());
        }

        if (inDarkEnough()) {
            // The 25-tick duration is short, so the effect only outlasts the last call in which
            // inDarkEnough() held by about that long.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 25, 1, false, false));
        }
    }

    @Override
    protected void performSignatureAttack(ServerPlayer target) {
        BlockPos webPos = target.m_20183_();
        // Unlike the periodic placement, this one covers only the target's own block and not the
        // one given by m_7494_().
        RiftBossCommon.maybePlaceCobweb((ServerLevel) this.m_9236_(), webPos);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        // Unlike NocturneCrawler and PaleWatcher, the particles are centred on the target rather
        // than on the widow.
        RiftBossCommon.burst((ServerLevel) this.m_9236_(), target, ParticleTypes.f_123810_, 18, 0.35D);
    }

    @Override
    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123810_;
    }

    @Override
    protected SoundEvent getRiftAmbientSound() {
        return ModSounds.LANTERN_WIDOW_AMBIENT.get();
    }

    @Override
    protected SoundEvent getRiftHurtSound() {
        return ModSounds.LANTERN_WIDOW_HURT.get();
    }

    @Override
    protected SoundEvent getRiftDeathSound() {
        return ModSounds.LANTERN_WIDOW_DEATH.get();
    }
}
