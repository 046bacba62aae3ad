// Stand-in for Minecraft's net.minecraft.world.entity.Mob: goals are recorded; only the nearest-target goal runs.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    /** Goal selector. */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** Target selector. */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** Move control. */
    public MoveControl f_21342_;
    /** Experience reward. */
    public int f_21364_;
    private final LookControl lookControl;
    private final PathNavigation navigation;
    private LivingEntity target;
    private boolean noAi;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.lookControl = new LookControl(this);
        this.navigation = m_6037_(level);
        m_8099_();
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** Registers goals. */
    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /** Turns to face the entity. */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.m_20185_() - m_20185_();
        double dz = entity.m_20189_() - m_20189_();
        // Faces the entity at once and keeps the pitch, ignoring both limits; Minecraft turns at
        // most maxYaw and maxPitch degrees per call and sets the pitch too.
        setRot((float) Math.toDegrees(Math.atan2(-dx, dz)), xRot());
    }

    public void m_21441_(BlockPathTypes type, float malus) {
    }

    public void m_21553_(boolean canPickUpLoot) {
    }

    public void m_274367_(float maxUpStep) {
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return !persistenceRequired;
    }

    /**
     * Returns spawnData unchanged, while Minecraft's version also adds a random follow-range bonus
     * and may make the mob left-handed.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag dataTag) {
        return spawnData;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // Null here, unlike Minecraft's generic hurt sound.
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public void tick() {
        if (target != null && !target.m_6084_()) {
            target = null;
        }
        if (!noAi) {
            for (Object goal : f_21346_.goals()) {
                if (goal instanceof NearestAttackableTargetGoal<?> targetGoal) {
                    targetGoal.tick();
                }
            }
        }
        super.tick();
    }
}
