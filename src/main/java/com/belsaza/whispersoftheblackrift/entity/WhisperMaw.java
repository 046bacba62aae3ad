/*
 * Rift horror variant whose per-target behavior punishes closeness and being watched. Within 7
 * blocks (49 is 7 squared) it applies two effects every 40 ticks, and while observed past a 0.87
 * threshold it teleports near the target every 45 ticks. Its signature attack, with a cooldown
 * value of 90, teleports, applies two further effects and bursts particles.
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

public class WhisperMaw extends AbstractRiftHorror {
   public WhisperMaw(EntityType<? extends Monster> type, Level level) {
      super(type, level);
   }

   protected int getSignatureCooldown() {
      return 90;
   }

   /**
    * Both checks use modulo f_19797_, so effects and teleports fire on fixed tick multiples rather
    * than from separate cooldown fields.
    */
   protected void tickUniqueBehavior(ServerPlayer target) {
      if (this.m_20280_(target) < 49.0 && this.f_19797_ % 40 == 0) {
         target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0));
         target.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 120, 0));
      }

      if (this.isObservedBy(target, 0.87) && this.f_19797_ % 45 == 0) {
         RiftBossCommon.teleportNearTarget(this, target, 1.6);
      }

   }

   /**
    * The teleport comes before the burst, so the 24 particles with spread 0.45 surround the target
    * after the entity has moved beside it.
    */
   protected void performSignatureAttack(ServerPlayer target) {
      RiftBossCommon.teleportNearTarget(this, target, 1.6);
      target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 90, 0));
      target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1));
      RiftBossCommon.burst((ServerLevel)this.m_9236_(), target, ParticleTypes.f_123760_, 24, 0.45);
   }

   protected ParticleOptions getAuraParticle() {
      return ParticleTypes.f_123760_;
   }

   protected SoundEvent getRiftAmbientSound() {
      return ModSounds.WHISPER_MAW_AMBIENT.get();
   }

   protected SoundEvent getRiftHurtSound() {
      return ModSounds.WHISPER_MAW_HURT.get();
   }

   protected SoundEvent getRiftDeathSound() {
      return ModSounds.WHISPER_MAW_DEATH.get();
   }
}
