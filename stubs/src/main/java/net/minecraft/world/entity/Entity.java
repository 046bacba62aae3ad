// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, motion, box and flags, plainly.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final double GRAVITY = 0.08D;

    private final EntityType<?> type;
    private Level level;
    private final UUID uuid;
    protected final RandomSource random;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 motion = Vec3.f_82478_;
    private boolean onGround;
    private boolean removed;
    private boolean noGravity;
    private boolean invisible;
    private boolean glowing;
    private boolean silent;
    private boolean invulnerable;
    private int fireTicks;
    private int frozenTicks;
    private Component customName;
    private CompoundTag persistentData;
    /** Tick count. */
    public int f_19797_;
    /** Has an impulse to send to clients. */
    public boolean f_19812_;
    /** Ran into a block sideways on the last move. */
    public boolean f_19862_;
    /** Hurt or pushed: clients are told of the new motion. */
    public boolean f_19864_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = RandomSource.create(level.m_213780_().m_188503_(Integer.MAX_VALUE));
        this.uuid = new UUID(random.m_188503_(Integer.MAX_VALUE), random.m_188503_(Integer.MAX_VALUE));
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    // addAdditionalSaveData / readAdditionalSaveData: an entity's own fields to and from its saved tag.
    // The stand-in saves no world, so nothing calls them; subclasses add to them.
    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** Eye height above the feet. */
    protected float eyeHeight() {
        return type.height() * 0.85F;
    }

    public double m_20188_() {
        return y + eyeHeight();
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float xRot() {
        return xRot;
    }

    public void setRot(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
    }

    /** Look direction from yaw and pitch: yaw 0 faces south (+z). */
    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored here; the game blends in the previous tick's rotation for any
        // value but 1.
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /** Horizontal facing. */
    public Direction m_6350_() {
        Vec3 look = m_20154_();
        return Direction.m_122366_(look.f_82479_, 0.0D, look.f_82481_);
    }

    public float m_20206_() {
        return type.height();
    }

    public AABB m_20191_() {
        double half = type.width() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Sets the position. */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        setRot(yaw, pitch);
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(motion.m_82520_(x, y, z));
        this.f_19812_ = true;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    /** Glowing outline. */
    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * Ignored here; the game stores the pose, which can change the entity's size and eye height.
     */
    public void m_20124_(Pose pose) {
    }

    /** Fire immunity, which no type of the mod's builder sets. */
    public boolean m_5825_() {
        return false;
    }

    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public int fireTicks() {
        return fireTicks;
    }

    public int m_146888_() {
        return frozenTicks;
    }

    public void m_146917_(int ticks) {
        this.frozenTicks = ticks;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_20340_(boolean visible) {
    }

    public Component m_5446_() {
        if (customName != null) {
            return customName;
        }
        return Component.m_237115_("entity." + type.id().m_135827_() + "." + type.id().m_135815_());
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_213877_() {
        return removed;
    }

    /** Removes the entity from its level. */
    public void m_146870_() {
        if (!removed) {
            removed = true;
            level.removeEntity(this);
        }
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // The source is ignored here; in the game removed entities are invulnerable and some
        // sources, such as the void, get past the flag.
        return invulnerable;
    }

    /** One game tick: counters, fire, frost and the entity's own step. */
    public void tick() {
        f_19797_++;
        // Fire only counts down here; the game also burns the entity while it lasts.
        if (fireTicks > 0) {
            fireTicks--;
        }
        // Frost thaws one tick at a time here; the game's living entities thaw two a tick outside
        // powder snow.
        if (frozenTicks > 0) {
            frozenTicks--;
        }
    }

    /** Applies the motion for this tick: solid blocks stop it, gravity pulls, the ground stops a fall. */
    protected void applyMotion() {
        // Gravity comes before the move here, and a grounded entity keeps no vertical motion; the
        // game subtracts it after the move.
        if (!noGravity && !onGround) {
            motion = motion.m_82520_(0.0D, -GRAVITY, 0.0D);
        }
        double dx = motion.f_82479_;
        double dy = motion.f_82480_;
        double dz = motion.f_82481_;
        f_19862_ = false;
        if (dy != 0.0D) {
            if (fits(x, y + dy, z)) {
                y += dy;
                onGround = false;
            } else {
                if (dy < 0.0D) {
                    y = Math.floor(y + dy) + 1.0D;
                    while (!fits(x, y, z) && y < m_20183_().m_123342_() + 2) {
                        y += 1.0D;
                    }
                    onGround = true;
                }
                dy = 0.0D;
            }
        }
        if (dx != 0.0D) {
            if (fits(x + dx, y, z)) {
                x += dx;
            } else {
                f_19862_ = true;
                dx = 0.0D;
            }
        }
        if (dz != 0.0D) {
            if (fits(x, y, z + dz)) {
                z += dz;
            } else {
                f_19862_ = true;
                dz = 0.0D;
            }
        }
        onGround = onGround || (dy == 0.0D && !fits(x, y - 0.01D, z));
        // Ground friction is fixed at that of ordinary blocks; the game reads the block below, so
        // ice slides further.
        double friction = onGround ? 0.6D * 0.91D : 0.91D;
        motion = new Vec3(dx * friction, onGround ? 0.0D : dy * 0.98D, dz * friction);
        // Both horizontal parts must be small before either is cut; the game's living entities
        // zero each axis, y too, on its own.
        if (Math.abs(motion.f_82479_) < 0.003D && Math.abs(motion.f_82481_) < 0.003D) {
            motion = new Vec3(0.0D, motion.f_82480_, 0.0D);
        }
    }

    /** Whether the entity's box at these feet coordinates is free of solid blocks. */
    private boolean fits(double px, double py, double pz) {
        double half = type.width() / 2.0D;
        int minX = Mth.m_14107_(px - half + 1.0E-4D);
        int maxX = Mth.m_14107_(px + half - 1.0E-4D);
        int minY = Mth.m_14107_(py + 1.0E-4D);
        int maxY = Mth.m_14107_(py + type.height() - 1.0E-4D);
        int minZ = Mth.m_14107_(pz - half + 1.0E-4D);
        int maxZ = Mth.m_14107_(pz + half - 1.0E-4D);
        for (int bx = minX; bx <= maxX; bx++) {
            for (int by = minY; by <= maxY; by++) {
                for (int bz = minZ; bz <= maxZ; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    if (level.m_8055_(pos).m_60804_(level, pos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public String describe() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", type, x, y, z);
    }
}
