// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: attributes, health, effects, sight and its aiStep.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    /** Each active effect; its instance counts down the ticks it has left. */
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public boolean swinging;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) {
            throw new IllegalStateException("No attributes for entity type " + type);
        }
        this.attributes = type.attributes.createInstances();
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double attributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? attribute.defaultValue() : instance.getValue();
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) attributeValue(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || health <= 0.0F) {
            return false;
        }
        // The full amount is taken here; the game first lowers it by armour and resistance and
        // limits repeated hits during a short cooldown.
        m_21153_(health - amount);
        this.f_19864_ = true;
        if (health <= 0.0F) {
            die();
        }
        return true;
    }

    /** A dead mob leaves the level; a player stays, dead. */
    protected void die() {
        // Removed at once here; the game keeps a dying mob about a second and drops its loot
        // before removing it.
        m_146870_();
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        // Weaker or shorter effects are refused here; the game keeps a weaker but longer one
        // hidden, to resume when the stronger ends.
        if (old != null && old.m_19564_() > effect.m_19564_()) {
            return false;
        }
        if (old != null && old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_()) {
            return false;
        }
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public Map<MobEffect, MobEffectInstance> activeEffects() {
        return effects;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public void m_6674_(InteractionHand hand) {
        this.swinging = true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /** Jumps from the ground. */
    public void m_6135_() {
        m_20334_(m_20184_().f_82479_, 0.42D, m_20184_().f_82481_);
        setOnGround(false);
    }

    /** True when no solid block stands between the two entities' eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        Vec3 delta = to.m_82546_(from);
        double length = Math.sqrt(delta.m_82556_());
        if (length > 128.0D) {
            return false;
        }
        int steps = (int) Math.ceil(length / 0.1D);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82520_(delta.f_82479_ * i / steps, delta.f_82480_ * i / steps, delta.f_82481_ * i / steps);
            BlockPos pos = BlockPos.m_274446_(point);
            if (m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        // Effects only count down here; the game also applies each, such as poison damage.
        effects.values().removeIf(effect -> !effect.tickDown());
        if (!m_213877_()) {
            m_8107_();
        }
    }

    /** The living step: here, moving by the current motion. */
    public void m_8107_() {
        applyMotion();
    }
}
