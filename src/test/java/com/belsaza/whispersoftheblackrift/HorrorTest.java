/*
 * Tests the horror monsters built on AbstractRiftHorror: their goals and targeting, each signature
 * attack's effects, the aura particles and the per-mob movement rules. Horrors are summoned at x
 * 0.5, y 64 on the player's line, and place resets position and velocity between steps. tickAt
 * sets the horror's tick counter so a branch gated on a tick number runs on the next tick, and the
 * resulting velocity is read with assertMotion. count matches printed lines against regular
 * expressions to count particles and other output.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.belsaza.whispersoftheblackrift.entity.AbstractRiftHorror;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.Vec3;

class HorrorTest extends HostFixture {
    /** Summons the horror as typed, on the player's line south of them, and returns it. */
    private AbstractRiftHorror summon(String id, double z) {
        quietRandomEvents();
        run("summon whispersoftheblackrift:" + id + " 0.5 64 " + z);
        List<Entity> all = host.level.entities();
        // Relies on the newly summoned horror being the last entity in the list.
        return (AbstractRiftHorror) all.get(all.size() - 1);
    }

    /** A horror with the player as target whose signature attack has just fired, both put back in place. */
    private AbstractRiftHorror spent(String id, double z) {
        AbstractRiftHorror horror = summon(id, z);
        // One tick with the player as target fires the signature attack. The player and horror are
        // then put back and the player is healed to 20, so later checks start full.
        horror.m_6710_(host.player);
        run("tick 1");
        place(host.player, 0.5);
        place(horror, z);
        host.player.m_21153_(20.0F);
        return horror;
    }

    private static void place(Entity entity, double z) {
        entity.m_6034_(0.5D, 64.0D, z);
        entity.m_20256_(Vec3.f_82478_);
    }

    /** Runs the next tick as the horror's tick number n. */
    private List<String> tickAt(AbstractRiftHorror horror, int n) {
        // Set one below n, because the tick that follows advances it to n.
        horror.f_19797_ = n - 1;
        return run("tick 1");
    }

    private static void assertMotion(double x, double z, Entity entity) {
        assertEquals(x, entity.m_20184_().f_82479_, 1.0E-9);
        assertEquals(z, entity.m_20184_().f_82481_, 1.0E-9);
    }

    private static long count(List<String> printed, String regex) {
        return printed.stream().filter(line -> line.matches(regex)).count();
    }

    @Test
    void aSummonedHorrorTakesThePlayerAndStrikesOncePerCooldownInItsAura() {
        AbstractRiftHorror reaper = summon("veil_reaper", 6.5);
        // Goal priorities, then the target goals in order: retaliation first, then nearest
        // attackable target.
        assertEquals(List.of(1, 2, 5, 6, 7), reaper.f_21345_.priorities());
        assertEquals(List.of(HurtByTargetGoal.class, NearestAttackableTargetGoal.class),
                reaper.f_21346_.goals().stream().map(Object::getClass).toList());
        assertNull(reaper.m_5448_());

        // The first tick picks up the player, applies both effects and fires the 18-particle
        // signature once.
        List<String> first = run("tick 1");
        assertSame(host.player, reaper.m_5448_());
        assertEquals(List.of("[effect] minecraft:darkness 80 0", "[effect] minecraft:slowness 80 1"), only(first, "effect"));
        String signature = "\\[particles] minecraft:reverse_portal 18 .*";
        assertEquals(1, count(first, signature));

        // The next 99 ticks show no signature but 10 aura bursts of 6 or 10 particles. Tick 100
        // fires the signature again.
        List<String> cooling = run("tick 99");
        assertEquals(0, count(cooling, signature));
        assertEquals(10, count(cooling, "\\[particles] minecraft:reverse_portal (6|10) .*"));
        assertEquals(1, count(run("tick 1"), signature));

        // After m_6518_ with spawn type EVENT, health reads 124 even though it was set to 1.
        reaper.m_21153_(1.0F);
        reaper.m_6518_(host.level, host.level.m_6436_(reaper.m_20183_()), MobSpawnType.EVENT, null, null);
        assertEquals(124.0F, reaper.m_21223_());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "dawn_wailer      | darkness 80 0,weakness 120 0       | 20 | 0",
        "pale_watcher     | slowness 80 1,blindness 40 0       | 20 | 0",
        "ashen_pilgrim    | weakness 100 1,hunger 100 0        | 20 | 60",
        "sleepwalker      | blindness 60 0                     | 20 | 0",
        "gloom_howler     | weakness 120 1,darkness 70 0       | 20 | 0",
        "veil_reaper      | darkness 80 0,slowness 80 1        | 20 | 0",
        "hollow_archer    | weakness 80 0                      | 14 | 0",
        "rift_chanter     | slowness 100 1                     | 20 | 0",
        "lantern_widow    | blindness 60 0                     | 20 | 0",
        "nocturne_crawler | poison 60 0                        | 20 | 0",
        "whisper_maw      | darkness 90 0,weakness 120 1       | 20 | 0",
        "chapel_strider   | mining_fatigue 120 1,slowness 90 1 | 20 | 0",
    })
    void eachSignatureAttackPutsItsOwnEffectsOnThePlayer(String id, String effects, float health, int fireTicks) {
        summon(id, 6.5);
        List<String> printed = run("tick 1");
        assertEquals(Arrays.stream(effects.split(",")).map(effect -> "[effect] minecraft:" + effect).toList(), only(printed, "effect"));
        assertEquals(health, host.player.m_21223_());
        assertEquals(fireTicks, host.player.fireTicks());
    }

    @Test
    void paleWatcherBacksOffWhenWatchedCloseStrafesWhenWatchedFartherAndStalksOtherwise() {
        AbstractRiftHorror watcher = spent("pale_watcher", 6.5);
        // Watched from 6 blocks away, the watcher moves 0.25 along +z, away from the player.
        tickAt(watcher, 1);
        assertMotion(0.0D, 0.25D, watcher);

        // At 12 blocks it strafes 0.22 along x. At tick 21 it strafes the other way.
        place(watcher, 12.5);
        tickAt(watcher, 1);
        assertMotion(0.22D, 0.0D, watcher);
        place(watcher, 12.5);
        tickAt(watcher, 21);
        assertMotion(-0.22D, 0.0D, watcher);

        // Turning the player to yaw 180 faces them away. The watcher then stops and steers toward
        // the player's z of 0.5.
        run("tp 0.5 64 0.5 180 0");
        place(watcher, 6.5);
        tickAt(watcher, 35);
        assertMotion(0.0D, 0.0D, watcher);
        assertEquals(0.5D, watcher.m_21573_().sentTo.f_82481_);
    }

    @Test
    void sleepwalkerWakesOnlyWithinTenBlocksOrWhenSeen() {
        // Two stone blocks at z 3 block sight between the player and the far sleepwalker.
        run("setblock 0 65 3 minecraft:stone", "setblock 0 66 3 minecraft:stone");
        AbstractRiftHorror far = summon("sleepwalker", 12.5);
        far.m_6710_(host.player);
        // At 12 blocks and unseen, the far one neither fires its soul attack nor gains effects
        // over 40 ticks.
        assertEquals(0, count(run("tick 40"), ".* minecraft:soul 18 .*"));
        assertTrue(far.activeEffects().isEmpty());

        AbstractRiftHorror near = summon("sleepwalker", 9.5);
        near.m_6710_(host.player);
        run("tick 1");
        // The near one, 9 blocks away, wakes and has the f_19596_ effect at amplifier 2.
        assertEquals(2, near.activeEffects().get(MobEffects.f_19596_).m_19564_());
        assertTrue(far.activeEffects().isEmpty());

        // With the wall gone the far one is seen. It fires once, gets f_19600_ at amplifier 1, and
        // does not fire again in the next 30 ticks.
        run("setblock 0 65 3 minecraft:air", "setblock 0 66 3 minecraft:air");
        assertEquals(1, count(run("tick 1"), ".* minecraft:soul 18 .*"));
        assertEquals(1, far.activeEffects().get(MobEffects.f_19600_).m_19564_());
        assertEquals(0, count(run("tick 30"), ".* minecraft:soul 18 .*"));
    }

    @Test
    void hollowArcherBacksOffWithinFiveHoldsToSixAndShootsEveryTwentyFiveTicksBeyond() {
        AbstractRiftHorror archer = spent("hollow_archer", 8.5);
        // At 4 blocks away the archer backs off at 0.33 along z.
        place(archer, 4.5);
        tickAt(archer, 25);
        assertMotion(0.0D, 0.33D, archer);

        // At 5.5 blocks it holds still, and does not shoot even at tick 25.
        place(archer, 6.0);
        tickAt(archer, 25);
        assertMotion(0.0D, 0.0D, archer);
        assertEquals(20.0F, host.player.m_21223_());

        // At 8 blocks tick 26 does not shoot, but tick 75 does. The arrow costs 3 health and
        // prints one crit burst at x 0.50.
        place(archer, 8.5);
        tickAt(archer, 26);
        assertEquals(20.0F, host.player.m_21223_());
        List<String> shot = tickAt(archer, 75);
        assertEquals(17.0F, host.player.m_21223_());
        assertEquals(1, count(shot, "\\[particles] minecraft:crit 10 0\\.50 .*"));
    }

    @Test
    void lanternWidowWebsOnlyTheEmptySpotsAtThePlayer() {
        // The torch fills the block at the player's feet, so only the head block at y 65 can be
        // webbed.
        run("setblock 0 64 0 minecraft:torch");
        AbstractRiftHorror widow = summon("lantern_widow", 6.5);
        assertEquals(List.of(), only(run("tick 1"), "block"));
        // Tick 35 webs the empty spot, and tick 70 finds nothing left to web.
        assertEquals(List.of("[block] 0 65 0 minecraft:air -> minecraft:cobweb"), only(tickAt(widow, 35), "block"));
        assertEquals(List.of(), only(tickAt(widow, 70), "block"));
    }

    @Test
    void ragingAndItsStrongerAuraOnlyWithinTenBlocksOfATarget() {
        AbstractRiftHorror strider = spent("chapel_strider", 6.5);
        // At z 10.4 the strider is 9.9 from the player: it rages with 10-particle aura bursts. At
        // 10.6, 10.1 away, it calms and uses 6.
        place(strider, 10.4);
        assertEquals(1, count(tickAt(strider, 10), "\\[particles] minecraft:white_ash 10 .*"));
        assertTrue(strider.isRaging());

        place(strider, 10.6);
        assertEquals(1, count(tickAt(strider, 10), "\\[particles] minecraft:white_ash 6 .*"));
        assertFalse(strider.isRaging());

        // Far away with no target, it prints no particles at all.
        place(strider, 50.5);
        strider.m_6710_(null);
        assertEquals(0, count(tickAt(strider, 10), "\\[particles] .*"));
        assertFalse(strider.isRaging());
    }
}
