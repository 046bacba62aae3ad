/*
 * Shared base for hostile rift mobs. It installs a fixed set of chase, wander and look goals plus
 * two targeting goals. Each m_8107_ call recomputes the raging flag, emits aura bursts, runs a
 * subclass hook and fires a signature attack gated by a cooldown. Subclasses supply the cooldown
 * length, the attack and three sounds, and may override the aura particle, move speed, rage
 * permission and per-call hook. The protected helpers (gaze check, stop, strafe, surge, retreat)
 * let subclasses steer motion directly. The only state the base keeps is the cooldown counter and
 * the raging flag.
 */
package com.belsaza.whispersoftheblackrift.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractRiftHorror extends Monster {
    private int signatureCooldown;
    private boolean raging;

    protected AbstractRiftHorror(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 24;
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers win, so floating outranks chasing, and chasing outranks strolling
        // and looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Chase speed is the base speed plus 0.10 and stroll speed is 85 percent of it. With the
        // default 0.32 that gives 0.42 and 0.272. A subclass that overrides getBaseMoveSpeed
        // changes both values, because they are read through the virtual call.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, getBaseMoveSpeed() + 0.10D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, getBaseMoveSpeed() * 0.85D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // HurtByTargetGoal outranks the nearest-player search, so whoever attacked this mob takes
        // precedence over the closest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    protected double getBaseMoveSpeed() {
        return 0.32D;
    }

    protected abstract int getSignatureCooldown();

    protected abstract void performSignatureAttack(ServerPlayer target);

    protected abstract SoundEvent getRiftAmbientSound();

    protected abstract SoundEvent getRiftHurtSound();

    protected abstract SoundEvent getRiftDeathSound();

    protected ParticleOptions getAuraParticle() {
        return ParticleTypes.f_123762_;
    }

    protected boolean canRage() {
        return true;
    }

    /**
     * The default hook does nothing. It runs on every server-side m_8107_ call while the target is
     * a ServerPlayer, always before the signature-attack check.
     */
    protected void tickUniqueBehavior(ServerPlayer target) {
    }

    public boolean isRaging() {
        return this.raging;
    }

    // True when the player can see this entity and is looking roughly straight at it.
    protected boolean isObservedBy(ServerPlayer player, double dotThreshold) {
        if (player == null || !player.m_142582_(this)) {
            return false;
        }
        // Both vectors are normalized, so the comparison works on the angle alone. For example,
        // DawnWailer's threshold of 0.91 passes only when the gaze is within about 24 degrees of
        // this entity.
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 toMe = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_()).m_82541_();
        return look.m_82526_(toMe) > dotThreshold;
    }

    protected void stopMoving() {
        this.m_21573_().m_26573_();
        Vec3 current = this.m_20184_();
        // Only the horizontal components are cut to a quarter; vertical motion is kept, so falling
        // or jumping continues.
        this.m_20334_(current.f_82479_ * 0.25D, current.f_82480_, current.f_82481_ * 0.25D);
    }

    protected void strafeAround(LivingEntity target, double speed, boolean clockwise) {
        Vec3 toTarget = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D, target.m_20189_() - this.m_20189_());
        // Returns early when both stand almost on the same column, because a near-zero horizontal
        // offset cannot be normalized into a direction.
        if (toTarget.m_82556_() < 0.0001D) {
            return;
        }
        // Swapping the horizontal components and negating one gives a direction at right angles to
        // the line toward the target; the flag picks which of the two signs is used.
        Vec3 lateral = clockwise ? new Vec3(-toTarget.f_82481_, 0.0D, toTarget.f_82479_) : new Vec3(toTarget.f_82481_, 0.0D, -toTarget.f_82479_);
        Vec3 motion = lateral.m_82541_().m_82490_(speed);
        // Horizontal motion is replaced at exactly the given speed regardless of distance, while
        // vertical velocity is carried over.
        this.m_20334_(motion.f_82479_, this.m_20184_().f_82480_, motion.f_82481_);
        this.f_19864_ = true;
    }

    protected void surgeToward(LivingEntity target, double speed) {
        // Uses the same horizontal-only steering as strafeAround, but along the offset toward the
        // target.
        Vec3 delta = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D, target.m_20189_() - this.m_20189_());
        if (delta.m_82556_() < 0.0001D) {
            return;
        }
        Vec3 motion = delta.m_82541_().m_82490_(speed);
        this.m_20334_(motion.f_82479_, this.m_20184_().f_82480_, motion.f_82481_);
        this.f_19864_ = true;
    }

    protected void retreatFrom(LivingEntity target, double speed) {
        // The offset is reversed here (self minus target), so the resulting motion points away
        // from the target.
        Vec3 delta = new Vec3(this.m_20185_() - target.m_20185_(), 0.0D, this.m_20189_() - target.m_20189_());
        if (delta.m_82556_() < 0.0001D) {
            return;
        }
        Vec3 motion = delta.m_82541_().m_82490_(speed);
        this.m_20334_(motion.f_82479_, this.m_20184_().f_82480_, motion.f_82481_);
        this.f_19864_ = true;
    }

    protected boolean inDarkEnough() {
        return this.m_9236_().m_46803_(this.m_20183_()) <= 7;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        LivingEntity target = this.m_5448_();
        // Raging requires canRage, a target, and a squared distance under 100 (within 10 blocks).
        // It is recomputed on every call, so it drops as soon as the target moves away or is lost.
        this.raging = canRage() && target != null && this.m_20280_(target) < 100.0D;

        // The casts to ServerLevel inside this branch rely on this f_46443_ check being false.
        if (!this.m_9236_().f_46443_) {
            // Raging implies a target, so this fires on every tenth f_19797_ value whenever there
            // is a target. Raging bursts pass 10 and 0.35 instead of 6 and 0.22.
            if (this.f_19797_ % 10 == 0 && (this.raging || target != null)) {
                RiftBossCommon.burst((ServerLevel) this.m_9236_(), this, getAuraParticle(), this.raging ? 10 : 6, this.raging ? 0.35D : 0.22D);
            }
            // The counter decrements once per call and stops at 0. Because the field starts at 0,
            // the first eligible call attacks immediately.
            if (this.signatureCooldown > 0) {
                signatureCooldown--;
            }
            if (target instanceof ServerPlayer player) {
                tickUniqueBehavior(player);
                // Also requires m_142582_ and a squared distance under 196 (within 14 blocks).
                // After an attack the counter is reset; with a cooldown of 100, the next attack
                // comes no sooner than 100 calls later.
                if (this.m_142582_(player) && this.m_20280_(player) < 196.0D && this.signatureCooldown <= 0) {
                    performSignatureAttack(player);
                    this.signatureCooldown = getSignatureCooldown();
                }
            }
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return getRiftAmbientSound();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The damage source is ignored, so every hit plays the same sound.
        return getRiftHurtSound();
    }

    @Override
    protected SoundEvent m_5592_() {
        return getRiftDeathSound();
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // This runs after the superclass call, so its value is what the new entity keeps.
        this.m_21153_(this.m_21233_());
        return data;
    }
}
