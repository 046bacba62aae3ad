/*
 * Drives a mob that walks toward the closest player passing its checks within range. On the way it
 * breaks obstacles and places blocks to bridge gaps, roof spans or tower upward. On arrival it
 * drops one randomly rolled item, then lingers until that player looks away or a countdown ends,
 * and removes itself. The per-tick method runs everything: it counts down both cooldowns, picks
 * the target, and then runs either the pursuit helpers or the post-arrival countdown, depending on
 * deliveredGift. findSpawnPos chooses a placement relative to a player, and chat join and leave
 * lines bracket the entity's lifetime.
 */
package com.belsaza.whispersoftheblackrift.entity;

import com.belsaza.whispersoftheblackrift.gameplay.WBRBetaLoot;

import java.util.Comparator;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WBRBetaEntity extends PathfinderMob {
   public static final Component DISPLAY_NAME;
   /**
    * tryMineToward sets miningCooldown to this after a break and the tick counts it down, so at
    * most one block breaks every 7 ticks.
    */
   private static final int MINING_INTERVAL_TICKS = 7;
   /**
    * The tick decrements buildCooldown before tryBuildToward checks it, so a value of 1 still
    * allows a floor block on consecutive ticks.
    */
   private static final int BUILD_INTERVAL_TICKS = 1;
   private static final int GIFT_DESPAWN_TICKS = 400;
   /**
    * 6.25 is 2.5 squared.
    */
   private static final double ARRIVAL_DISTANCE_SQR = 6.25;
   /**
    * Block state used for every bridge, tower and roof placement; assigned in the static
    * initializer.
    */
   private static final BlockState ANDROMEDA_BLOCK;
   private int miningCooldown;
   private int buildCooldown;
   /**
    * Stays -1 until deliverGift sets it to 60; reaching 0 in the post-arrival phase removes the
    * entity.
    */
   private int postArrivalTicks;
   /**
    * Switches the tick from pursuit to the post-arrival phase and is saved, so a reload does not
    * roll a second gift.
    */
   private boolean deliveredGift;
   /**
    * Ensures the join line is broadcast once per entity, including across saves.
    */
   private boolean announcedJoin;
   /**
    * When true, arrival still starts the countdown and leave logic, but no item entity is spawned.
    */
   private boolean noGiftThisTime;

   /**
    * Reapplies the same display name and main-hand item that the spawn setup and each pursuit tick
    * set again, and sets the WATER path type value to 0.
    */
   public WBRBetaEntity(EntityType<? extends PathfinderMob> type, Level level) {
      super(type, level);
      this.postArrivalTicks = -1;
      this.f_21342_ = new MoveControl(this);
      this.m_21530_();
      this.m_6593_(DISPLAY_NAME);
      this.m_20340_(true);
      this.m_20331_(true);
      this.m_21553_(false);
      this.m_274367_(1.0F);
      this.m_21441_(BlockPathTypes.WATER, 0.0F);
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
   }

   /**
    * Returns a new ground navigation for this entity with three boolean options switched on; the
    * tick's stop and move calls act on it.
    */
   protected PathNavigation m_6037_(Level level) {
      GroundPathNavigation navigation = new GroundPathNavigation(this, level);
      navigation.m_26477_(true);
      navigation.m_148214_(true);
      navigation.m_7008_(true);
      return navigation;
   }

   /**
    * Only floating and looking goals are registered, at priorities 0, 5 and 6; all movement toward
    * players comes from tickGroundMovement.
    */
   protected void m_8099_() {
      this.f_21345_.m_25352_(0, new FloatGoal(this));
      this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 24.0F));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
   }

   /**
    * Runs the inherited setup first, then reequips the main-hand item and passes the inherited
    * result back unchanged.
    */
   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
      SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
      this.m_21153_(this.m_21233_());
      return data;
   }

   /**
    * Broadcasts the standard player-joined line in yellow with this entity's name; announcedJoin
    * is set before sending, so repeated calls from the tick are no-ops.
    */
   public void announceJoinIfNeeded() {
      if (!this.announcedJoin && !this.m_9236_().m_5776_()) {
         this.announcedJoin = true;
         MinecraftServer server = this.m_9236_().m_7654_();
         if (server != null) {
            server.m_6846_().m_240416_(Component.m_237110_("multiplayer.player.joined", this.m_5446_()).m_130940_(ChatFormatting.YELLOW), false);
         }

      }
   }

   /**
    * Has no guard of its own, so repeated calls would repeat the message; the tick calls it once,
    * right before removal.
    */
   private void announceLeave() {
      if (!this.m_9236_().m_5776_()) {
         MinecraftServer server = this.m_9236_().m_7654_();
         if (server != null) {
            server.m_6846_().m_240416_(Component.m_237110_("multiplayer.player.left", this.m_5446_()).m_130940_(ChatFormatting.YELLOW), false);
         }

      }
   }

   /**
    * After the inherited step, and when the level check passes, it announces the join, deletes
    * nearby boats, counts down both cooldowns and then selects a target.
    */
   public void m_8107_() {
      super.m_8107_();
      if (!this.m_9236_().m_5776_()) {
         this.announceJoinIfNeeded();
         this.clearNearbyBoats();
         if (this.miningCooldown > 0) {
            --this.miningCooldown;
         }

         if (this.buildCooldown > 0) {
            --this.buildCooldown;
         }

         // Picks the nearest player passing both checks by m_20280_; an empty player list gives
         // null.
         ServerPlayer target = ((ServerLevel)this.m_9236_()).m_6907_().stream().filter((player) -> {
            return player != null && player.m_6084_() && !player.m_5833_();
         }).min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
         // 9216 is 96 squared; players beyond that are dropped, and with no target and no gift the
         // tick does nothing further.
         if (target != null && this.m_20280_(target) > 9216.0) {
            target = null;
         }

         // Post-arrival phase: navigation is stopped and motion zeroed every tick, so the entity
         // stands facing the target.
         if (this.deliveredGift) {
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
            if (target != null) {
               this.m_21391_(target, 30.0F, 30.0F);
            }

            if (this.postArrivalTicks > 0) {
               --this.postArrivalTicks;
            }

            // Since && binds tighter than ||, it leaves at 0 even with no target, or earlier once
            // the count is under 40 and the target is not looking. From 60, that first happens
            // after 21 decrements.
            if (target != null && this.postArrivalTicks < 40 && !this.isTargetLookingAtMe(target) || this.postArrivalTicks == 0) {
               this.announceLeave();
               this.m_146870_();
            }

         } else if (target != null) {
            // Reasserts the pursuit look every tick, so equipment, name and pose changed from
            // outside do not persist while chasing.
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
            this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            this.m_6593_(DISPLAY_NAME);
            this.m_20340_(true);
            this.m_20242_(false);
            this.m_20124_(Pose.STANDING);
            this.tickGroundMovement(target);
            // For example, 2 blocks of horizontal gap and 1.5 vertical give 4 + 2.25 = 6.25, which
            // counts as arrival.
            if (this.m_20280_(target) <= ARRIVAL_DISTANCE_SQR) {
               this.deliverGift(target);
            }

         }
      }
   }

   /**
    * Order matters: descending is evaluated once, mining runs before building, building is skipped
    * while descending, and forced motion runs after the navigation and move calls. A jump follows
    * when the target is over 0.75 higher.
    */
   private void tickGroundMovement(ServerPlayer target) {
      this.m_21573_().m_5624_(target, 1.18);
      this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.18);
      this.m_21563_().m_24960_(target, 30.0F, 30.0F);
      boolean descending = this.isDescendingToward(target);
      this.tryMineToward(target);
      if (!descending) {
         this.tryBuildToward(target);
      }

      this.forceAdvanceToward(target, descending);
      if (target.m_20186_() > this.m_20186_() + 0.75 && this.m_20096_()) {
         this.m_6135_();
      }

   }

   /**
    * Looks one and two cells ahead along the cardinal direction to the target. When the target is
    * more than 1.15 higher and a tower step succeeds, no bridge or roof is built that tick.
    */
   private void tryBuildToward(ServerPlayer target) {
      if (this.buildCooldown <= 0 && !this.isDescendingToward(target)) {
         Direction dir = this.getHorizontalDirectionToward(target);
         BlockPos selfFeet = this.m_20183_();
         BlockPos frontFeet = selfFeet.m_121945_(dir);
         BlockPos frontBelow = frontFeet.m_7495_();
         BlockPos secondFeet = frontFeet.m_121945_(dir);
         BlockPos secondBelow = secondFeet.m_7495_();
         boolean targetAbove = target.m_20186_() > this.m_20186_() + 1.15;
         if (targetAbove && this.tryTowerUp(target)) {
            return;
         }

         this.tryAndromedaBridge(frontFeet, frontBelow, secondFeet, secondBelow);
      }
   }

   /**
    * Fills the cell the entity occupies and lifts it one block onto the new block, keeping 40% of
    * horizontal motion. It returns false with nothing changed if the m_20096_ check fails or the
    * cell cannot be replaced.
    */
   private boolean tryTowerUp(ServerPlayer target) {
      BlockPos feet = this.m_20183_();
      if (!this.m_20096_()) {
         return false;
      } else if (!this.canReplaceForAndromeda(feet)) {
         return false;
      } else if (!this.placeAndromedaBlock(feet, false)) {
         return false;
      } else {
         this.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
         this.m_20334_(this.m_20184_().f_82479_ * 0.4, 0.0, this.m_20184_().f_82481_ * 0.4);
         this.f_19812_ = true;
         return true;
      }
   }

   /**
    * Floors under each of the two cells ahead only when that cell is open but unsupported. Roofs
    * two blocks above both cells' feet when either lacks support or its floor is a span. Any
    * placement while m_20096_ holds triggers m_6135_.
    */
   private void tryAndromedaBridge(BlockPos frontFeet, BlockPos frontBelow, BlockPos secondFeet, BlockPos secondBelow) {
      boolean builtAny = false;
      if (this.needsBridgeToward(frontFeet, frontBelow)) {
         builtAny |= this.placeAndromedaBlock(frontBelow, false);
      }

      if (this.needsBridgeToward(secondFeet, secondBelow)) {
         builtAny |= this.placeAndromedaBlock(secondBelow, false);
      }

      BlockPos frontRoof = frontFeet.m_6630_(2);
      BlockPos secondRoof = secondFeet.m_6630_(2);
      // Roof placements pass true and never touch buildCooldown, so roofing never delays the next
      // floor block.
      boolean shouldRoof = this.needsSupport(frontFeet) || this.needsSupport(secondFeet) || this.isBridgeSpan(frontBelow) || this.isBridgeSpan(secondBelow);
      if (shouldRoof) {
         builtAny |= this.placeAndromedaBlock(frontRoof, true);
         builtAny |= this.placeAndromedaBlock(secondRoof, true);
      }

      if (builtAny && this.m_20096_()) {
         this.m_6135_();
      }

   }

   private boolean needsBridgeToward(BlockPos feetPos, BlockPos belowPos) {
      return this.canStandAt(feetPos) && this.needsSupport(feetPos) && this.canReplaceForAndromeda(belowPos);
   }

   /**
    * Both the feet cell and the one above must pass m_247087_ for the cell to count as walkable.
    */
   private boolean canStandAt(BlockPos feetPos) {
      return this.m_9236_().m_8055_(feetPos).m_247087_() && this.m_9236_().m_8055_(feetPos.m_7494_()).m_247087_();
   }

   /**
    * A span is a floor position that is empty, fails m_60804_ or holds fluid.
    */
   private boolean isBridgeSpan(BlockPos belowPos) {
      BlockState state = this.m_9236_().m_8055_(belowPos);
      return state.m_60795_() || !state.m_60804_(this.m_9236_(), belowPos) || !this.m_9236_().m_6425_(belowPos).m_76178_();
   }

   /**
    * Fluid at feet level also counts as unsupported, so a wading position gets a floor or roof
    * block.
    */
   private boolean needsSupport(BlockPos feetPos) {
      BlockPos below = feetPos.m_7495_();
      BlockState belowState = this.m_9236_().m_8055_(below);
      return belowState.m_60795_() || !belowState.m_60804_(this.m_9236_(), below) || !this.m_9236_().m_6425_(feetPos).m_76178_() || !this.m_9236_().m_6425_(below).m_76178_();
   }

   private boolean hasEnoughSpace(BlockPos feetPos, BlockPos headPos) {
      return this.m_9236_().m_8055_(feetPos).m_247087_() && this.m_9236_().m_8055_(headPos).m_247087_();
   }

   /**
    * Fluid-holding cells count as replaceable, which lets bridges and towers be placed into water.
    */
   private boolean canReplaceForAndromeda(BlockPos pos) {
      BlockState state = this.m_9236_().m_8055_(pos);
      return state.m_247087_() || !this.m_9236_().m_6425_(pos).m_76178_();
   }

   /**
    * Places only on a ServerLevel and only into a replaceable cell. Only non-roof placements reset
    * buildCooldown.
    */
   private boolean placeAndromedaBlock(BlockPos pos, boolean roof) {
      if (this.m_9236_() instanceof ServerLevel serverLevel) {
         if (!this.canReplaceForAndromeda(pos)) {
            return false;
         } else {
            serverLevel.m_7731_(pos, ANDROMEDA_BLOCK, 3);
            serverLevel.m_142346_(this, GameEvent.f_157797_, pos);
            if (!roof) {
               this.buildCooldown = BUILD_INTERVAL_TICKS;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Uses a threshold of 0.35 below; tickGroundMovement computes it once and passes it on, while
    * tryBuildToward checks it again.
    */
   private boolean isDescendingToward(ServerPlayer target) {
      return target.m_20186_() < this.m_20186_() - 0.35;
   }

   /**
    * When the squared horizontal offset is under 1.0E-4 (target nearly straight above or below),
    * it falls back to m_6350_ instead of deriving a direction from a zero vector.
    */
   private Direction getHorizontalDirectionToward(ServerPlayer target) {
      Vec3 delta = target.m_20182_().m_82546_(this.m_20182_());
      Vec3 flat = new Vec3(delta.f_82479_, 0.0, delta.f_82481_);
      if (flat.m_82556_() < 1.0E-4) {
         return this.m_6350_();
      } else {
         return Direction.m_122366_(flat.f_82479_, 0.0, flat.f_82481_);
      }
   }

   /**
    * Runs every tick and discards each boat within 10 blocks of the bounding box that m_213877_
    * does not already report.
    */
   private void clearNearbyBoats() {
      if (this.m_9236_() instanceof ServerLevel level) {
         for (Boat boat : level.m_45976_(Boat.class, this.m_20191_().m_82400_(10.0))) {
            if (!boat.m_213877_()) {
               boat.m_146870_();
            }
         }

      }
   }

   /**
    * Acts only when stuck: f_19862_ set, navigation reports m_26571_, squared distance over 16 (4
    * blocks), or descending. Example when descending on the ground with x velocity 0.1 toward the
    * target: 0.1 * 0.82 + 1 * 0.18 = 0.262. Otherwise it keeps 45% of velocity and adds 0.11 per
    * unit of direction.
    */
   private void forceAdvanceToward(ServerPlayer target, boolean descending) {
      Vec3 dir = target.m_20182_().m_82546_(this.m_20182_());
      if (!(dir.m_82556_() < 1.0E-4)) {
         boolean stuck = this.f_19862_ || this.m_21573_().m_26571_() || this.m_20280_(target) > 16.0 || descending;
         if (stuck) {
            Vec3 normalized = dir.m_82541_();
            if (descending) {
               Vec3 current = this.m_20184_();
               double horizontalSpeed = this.m_20096_() ? 0.18 : 0.14;
               double nextX = current.f_82479_ * 0.82 + normalized.f_82479_ * horizontalSpeed;
               double nextZ = current.f_82481_ * 0.82 + normalized.f_82481_ * horizontalSpeed;
               this.m_20334_(nextX, current.f_82480_, nextZ);
               this.f_19812_ = true;
            } else {
               Vec3 motion = this.m_20184_().m_82490_(0.45).m_82520_(normalized.f_82479_ * 0.11, 0.0, normalized.f_82481_ * 0.11);
               this.m_20256_(motion);
               this.f_19812_ = true;
            }
         }
      }
   }

   /**
    * The front cell lies 0.9 blocks along the eye-to-eye direction. The candidate list depends on
    * height gap: more than 1.5 above checks overhead cells first, more than 1.5 below checks cells
    * below, and otherwise it checks ahead at feet, head and two up.
    */
   private void tryMineToward(ServerPlayer target) {
      Vec3 dir = target.m_146892_().m_82546_(this.m_146892_());
      if (!(dir.m_82556_() < 1.0E-4)) {
         Vec3 normalized = dir.m_82541_();
         BlockPos frontFeet = BlockPos.m_274561_(this.m_20185_() + normalized.f_82479_ * 0.9, this.m_20186_(), this.m_20189_() + normalized.f_82481_ * 0.9);
         BlockPos frontHead = frontFeet.m_7494_();
         BlockPos frontUpper = frontHead.m_7494_();
         BlockPos aboveSelf = this.m_20183_().m_7494_();
         BlockPos aboveTwo = aboveSelf.m_7494_();
         BlockPos belowFront = frontFeet.m_7495_();
         BlockPos belowSelf = this.m_20183_().m_7495_();
         BlockPos toBreak = target.m_20186_() > this.m_20186_() + 1.5 ? this.firstBreakableObstacle(aboveSelf, aboveTwo, frontHead, frontUpper, frontFeet) : (target.m_20186_() < this.m_20186_() - 1.5 ? this.firstBreakableObstacle(frontFeet, belowFront, belowSelf, frontHead) : this.firstBreakableObstacle(frontFeet, frontHead, frontUpper, aboveSelf));
         if (toBreak != null && this.miningCooldown <= 0) {
            BlockState state = this.m_9236_().m_8055_(toBreak);
            if (!state.m_60795_() && state.m_60800_(this.m_9236_(), toBreak) >= 0.0F) {
               this.m_6674_(InteractionHand.MAIN_HAND);
               this.m_9236_().m_46953_(toBreak, false, this);
               this.m_9236_().m_142346_(this, GameEvent.f_157794_, toBreak);
               // The cooldown resets only when a block actually breaks, so an empty candidate list
               // leaves mining ready for the next tick.
               this.miningCooldown = MINING_INTERVAL_TICKS;
            }
         }
      }
   }

   @Nullable
   private BlockPos firstBreakableObstacle(BlockPos... candidates) {
      for (BlockPos pos : candidates) {
         BlockState state = this.m_9236_().m_8055_(pos);
         if (!state.m_60795_() && !state.m_278721_() && state.m_60800_(this.m_9236_(), pos) >= 0.0F) {
            return pos;
         }
      }

      return null;
   }

   private void deliverGift(ServerPlayer target) {
      // Runs once, since deliveredGift is set first. It starts the 60-tick countdown, stops and
      // faces the target.
      if (!this.deliveredGift && this.m_9236_() instanceof ServerLevel serverLevel) {
         this.deliveredGift = true;
         this.postArrivalTicks = 60;
         this.m_21573_().m_26573_();
         this.m_20256_(Vec3.f_82478_);
         this.m_21391_(target, 30.0F, 30.0F);
         if (!this.noGiftThisTime) {
            ItemStack stack;
            // m_188503_(7) yields 0 to 6; cases 0 to 5 give fixed or target-position stacks, and 6
            // falls to the default dye stack.
            switch (this.m_217043_().m_188503_(7)) {
               case 0:
                  stack = new ItemStack(Items.f_42436_, 8);
                  break;
               case 1:
                  stack = new ItemStack(Items.f_42437_, 1);
                  break;
               case 2:
                  stack = new ItemStack(Items.f_42677_, 16);
                  break;
               case 3:
                  stack = WBRBetaLoot.createRiftNoteStack();
                  break;
               case 4:
                  stack = WBRBetaLoot.createCrackedCompassStack(target.m_20183_());
                  break;
               case 5:
                  stack = WBRBetaLoot.createCoordinatesNote(target.m_20183_());
                  break;
               default:
                  stack = WBRBetaLoot.createBlackDyeStack();
            }

            // The item appears one block above the entity's position and gets 0 passed to
            // m_32010_.
            ItemEntity itemEntity = new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), stack);
            itemEntity.m_32010_(0);
            serverLevel.m_7967_(itemEntity);
         }

      }
   }

   /**
    * Takes effect only if called before arrival, because deliverGift reads the flag at that
    * moment.
    */
   public void setNoGiftThisTime(boolean noGiftThisTime) {
      this.noGiftThisTime = noGiftThisTime;
   }

   /**
    * Saves four state values; mining and build cooldowns are not written, so both start from 0
    * after loading.
    */
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128379_("DeliveredGift", this.deliveredGift);
      tag.m_128379_("AnnouncedJoin", this.announcedJoin);
      tag.m_128379_("NoGiftThisTime", this.noGiftThisTime);
      tag.m_128405_("PostArrivalTicks", this.postArrivalTicks);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      this.deliveredGift = tag.m_128471_("DeliveredGift");
      this.announcedJoin = tag.m_128471_("AnnouncedJoin");
      this.noGiftThisTime = tag.m_128471_("NoGiftThisTime");
      this.postArrivalTicks = tag.m_128451_("PostArrivalTicks");
   }

   /**
    * Compares the player's normalized look with the direction from the player's eyes to this
    * entity's mid-height. A dot product above 0.45 means within about 63 degrees.
    */
   private boolean isTargetLookingAtMe(ServerPlayer target) {
      Vec3 look = target.m_20154_().m_82541_();
      Vec3 toMe = this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5, 0.0).m_82546_(target.m_146892_()).m_82541_();
      return look.m_82526_(toMe) > 0.45;
   }

   /**
    * Returns null for ambient, hurt and death sound alike.
    */
   protected SoundEvent m_7515_() {
      return null;
   }

   protected SoundEvent m_7975_(DamageSource damageSource) {
      return null;
   }

   protected SoundEvent m_5592_() {
      return null;
   }

   /**
    * Returns false for every source and amount.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      return false;
   }

   /**
    * Returns true for every damage source.
    */
   public boolean m_6673_(DamageSource source) {
      return true;
   }

   /**
    * Returns false whatever distance is passed.
    */
   public boolean m_6785_(double distanceToClosestPlayer) {
      return false;
   }

   /**
    * Fixed at 1.62 for every pose and size.
    */
   protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      return 1.62F;
   }

   public void setSpawnedInWaterHint(boolean spawnedInWaterHint) {
   }

   /**
    * Uses the player's current block position as the anchor.
    */
   public static BlockPos findSpawnPos(ServerPlayer player) {
      return findSpawnPos(player, player.m_20183_());
   }

   /**
    * Three stages. First, up to 48 random points on a 30-to-50 block ring (30 + 0..20) at surface
    * height, accepted with a solid floor and two open cells, or with water. Then up to 24 ring
    * points at the reference height, carving first. Finally, a cardinal offset of 40 to 50 blocks
    * that is carved and always returned.
    */
   public static BlockPos findSpawnPos(ServerPlayer player, BlockPos anchor) {
      ServerLevel level = player.m_284548_();
      RandomSource random = player.m_217043_();
      BlockPos reference = anchor == null ? player.m_20183_() : anchor;

      int x;
      int z;
      BlockPos base;
      int radius;
      for(int tries = 0; tries < 48; ++tries) {
         double angle = random.m_188500_() * Math.PI * 2.0;
         radius = 30 + random.m_188503_(21);
         x = reference.m_123341_() + Mth.m_14107_(Math.cos(angle) * radius);
         z = reference.m_123343_() + Mth.m_14107_(Math.sin(angle) * radius);
         int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
         // Clamping to one above m_141937_ keeps empty columns from yielding a position below the
         // world's lower bound.
         base = new BlockPos(x, Math.max(level.m_141937_() + 1, surfaceY), z);
         if (hasSpawnSpace(level, base) || isWaterSpawn(level, base)) {
            return base;
         }
      }

      // No usable surface spot found: carve a cell at the reference height instead
      for(int tries = 0; tries < 24; ++tries) {
         double angle = random.m_188500_() * Math.PI * 2.0;
         radius = 30 + random.m_188503_(21);
         x = reference.m_123341_() + Mth.m_14107_(Math.cos(angle) * radius);
         z = reference.m_123343_() + Mth.m_14107_(Math.sin(angle) * radius);
         base = new BlockPos(x, reference.m_123342_(), z);
         carveSpawnCell(level, base);
         // Carving opens only feet and head, so the point is still rejected unless the block
         // beneath passes m_60804_.
         if (hasSpawnSpace(level, base)) {
            return base;
         }
      }

      Direction[] directions = new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
      Direction direction = directions[random.m_188503_(directions.length)];
      BlockPos fallback = reference.m_5484_(direction, 40 + random.m_188503_(11));
      base = new BlockPos(fallback.m_123341_(), reference.m_123342_(), fallback.m_123343_());
      carveSpawnCell(level, base);
      // Returned without checking the floor, so the caller always gets a position.
      return base;
   }

   private static boolean hasSpawnSpace(ServerLevel level, BlockPos pos) {
      return level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_()) && level.m_8055_(pos).m_247087_() && level.m_8055_(pos.m_7494_()).m_247087_();
   }

   private static boolean isWaterSpawn(ServerLevel level, BlockPos pos) {
      return !level.m_6425_(pos).m_76178_() || !level.m_6425_(pos.m_7495_()).m_76178_();
   }

   /**
    * Breaks only those of the two cells, feet and head, that fail m_247087_, passing false to
    * m_46961_.
    */
   private static void carveSpawnCell(ServerLevel level, BlockPos pos) {
      if (!level.m_8055_(pos).m_247087_()) {
         level.m_46961_(pos, false);
      }

      if (!level.m_8055_(pos.m_7494_()).m_247087_()) {
         level.m_46961_(pos.m_7494_(), false);
      }

   }

   static {
      DISPLAY_NAME = Component.m_237115_("entity.whispersoftheblackrift.wbr_beta").m_130940_(ChatFormatting.WHITE);
      ANDROMEDA_BLOCK = Blocks.f_152551_.m_49966_();
   }
}
