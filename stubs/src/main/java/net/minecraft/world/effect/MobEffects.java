// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the vanilla effects the mod applies.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19590_ = of("unluck");
    public static final MobEffect f_19596_ = of("speed");
    public static final MobEffect f_19597_ = of("slowness");
    public static final MobEffect f_19599_ = of("mining_fatigue");
    public static final MobEffect f_19600_ = of("strength");
    public static final MobEffect f_19604_ = of("nausea");
    public static final MobEffect f_19606_ = of("resistance");
    public static final MobEffect f_19610_ = of("blindness");
    public static final MobEffect f_19612_ = of("hunger");
    public static final MobEffect f_19613_ = of("weakness");
    public static final MobEffect f_19614_ = of("poison");
    public static final MobEffect f_216964_ = of("darkness");

    private MobEffects() {
    }

    private static MobEffect of(String path) {
        // An unregistered effect with only its id; the game's effects are registered with a
        // category and colour.
        return new MobEffect("minecraft:" + path);
    }
}
