/*
 * Holds a beacon's fitted vault crystal, its owner and a lock flag, and every 80 game ticks checks
 * its base again and gives effects to nearby players. VaultBeaconBlock routes use actions to
 * tryAddCrystal and tryRemoveCrystal. These change the stored stack, set the ACTIVE block state
 * and call markUpdated to save and sync the change. tick gets the base tier from
 * VaultBeaconHelper.updateBase, which also receives this entity. catalystsFound and the effect
 * level fields that tick reads are public and are never assigned elsewhere in this class. A locked
 * beacon limits effects to its owner and the owner's research team.
 */
package com.lansavik.vaultbeacon.blocks.beacon;

import com.lansavik.vaultbeacon.VBRegistry;

import iskallia.vault.init.ModBlocks;
import iskallia.vault.init.ModEffects;
import iskallia.vault.init.ModItems;
import iskallia.vault.util.PlayerReference;
import iskallia.vault.world.data.PlayerResearchesData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class VaultBeaconBlockEntity extends BlockEntity {

    /**
     * Filled once when the class loads with the four listed blocks.
     */
    public static final Set<Block> VALID_BASE_BLOCKS = new HashSet<Block>();
    static {
        Collections.addAll(VALID_BASE_BLOCKS,
                ModBlocks.VAULT_DIAMOND_BLOCK,
                ModBlocks.CHROMATIC_IRON_BLOCK,
                ModBlocks.CHROMATIC_STEEL_BLOCK,
                ModBlocks.BLACK_CHROMATIC_STEEL_BLOCK);
    }

    /**
     * Base tier from the last updateBase call; it scales the radius and must be above zero for
     * effects. It is not saved, so it is 0 after loading until the next 80-tick check.
     */
    private int levels;
    /**
     * Saved and loaded, and reset when a level is set.
     */
    private int lastCheckY;
    /**
     * UUID of the player who placed the beacon; null until setOwner runs, and only this UUID may
     * toggle the lock.
     */
    private UUID owner;
    /**
     * Saved as "locked"; when true, applyEffect limits effects to the owner and the owner's team.
     */
    private boolean isLocked = false;

    // True while a crystal is fitted; set back to false when it is removed.
    private boolean isActive = false;
    // The fitted crystal
    private ItemStack itemStack = ItemStack.f_41583_;

    // Whether the catalyst check found the required catalysts
    public boolean catalystsFound = false;

    // Effect levels
    public int jumpLevel = 0;
    /**
     * Each level is the effect amplifier plus one, so 0 gives no effect and 2 gives amplifier 1.
     */
    public int speedLevel = 0;
    public int hasteLevel = 0;
    public int regenLevel = 0;
    public int saturationLevel = 0;
    public int resistanceLevel = 0;
    public int strengthLevel = 0;
    public int reachLevel = 0;
    /**
     * Multiplies the radius by rangeLevel + 1, so 0 keeps the base radius and 1 doubles it.
     */
    public int rangeLevel = 0;

    public VaultBeaconBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(VBRegistry.VAULT_BEACON_BLOCK_ENTITY_TYPE, blockPos, blockState);
    }

    /**
     * Fails on an empty slot or when player.m_36356_ rejects the stack, and in both cases the
     * crystal stays fitted.
     */
    public InteractionResult tryRemoveCrystal(Level level, Player player, BlockState blockState) {
        if (itemStack.m_41619_()) {
            return InteractionResult.FAIL;
        }
        if(!player.m_36356_(itemStack)) {
            return InteractionResult.FAIL;
        }
        // The slot is cleared only after the hand-back succeeds, so a rejected hand-back leaves
        // the crystal in the beacon.
        this.itemStack = ItemStack.f_41583_;
        this.isActive = false;
        // Uses the entity's own level and position rather than the arguments. The block stays the
        // same, so VaultBeaconBlock does not drop the crystal on this state change.
        f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(VaultBeaconBlock.ACTIVE, false), 3);
        markUpdated();
        return InteractionResult.SUCCESS;
    }
    /**
     * Fails when there is no level, when the slot is taken, or when the held item is not
     * ModItems.VAULT_CRYSTAL.
     */
    public InteractionResult tryAddCrystal(Level level, Player player, InteractionHand hand, BlockState blockState) {
        if(f_58857_ == null) {
            return InteractionResult.FAIL;
        }
        if(!itemStack.m_41619_()) {
            return InteractionResult.FAIL;
        }

        ItemStack handStack = player.m_21120_(hand);
        if(!handStack.m_150930_(ModItems.VAULT_CRYSTAL)) {
            return InteractionResult.FAIL;
        }

        // The whole held stack is stored and nothing is split off, so a hand holding several
        // crystals fits all of them as one stack.
        itemStack = handStack;
        isActive = true;
        player.m_150109_().m_36057_(handStack);
        f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(VaultBeaconBlock.ACTIVE, true), 3);
        markUpdated();
        return InteractionResult.SUCCESS;
    }
    public void tryToggleLock(ServerPlayer player) {
        // Only the owner may lock or unlock the beacon.
        if (!player.m_142081_().equals(owner)) return;
        // Each call by the owner flips the flag, and markUpdated saves and syncs it.
        isLocked = !isLocked;
        markUpdated();
    }

    public void setOwner(UUID owner) {
        // The first owner wins, and later calls leave the stored UUID unchanged.
        if (this.owner != null) return;
        synchronized (this) {
            this.owner = owner;
        }
    }

    public boolean isActive() {
        // Needs both the flag and a non-empty stack, so a loaded true flag without a crystal still
        // reads as inactive.
        return isActive && !itemStack.m_41619_();
    }
    public boolean isLocked() {
        return isLocked;
    }

    public ItemStack getCrystal() {
        return itemStack;
    }

    public Direction getDirection() {
        return m_58900_().m_61143_(VaultBeaconBlock.FACING);
    }

    /**
     * Runs every tick but does work only when the game time is a multiple of 80, for example at 0,
     * 80 and 160.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, VaultBeaconBlockEntity blockEntity) {
        int x = blockPos.m_123341_();
        int y = blockPos.m_123342_();
        int z = blockPos.m_123343_();
        int previousLevels = blockEntity.levels;
        // Check base every 4 seconds
        if (level.m_46467_() % 80L == 0L) {
            blockEntity.levels = VaultBeaconHelper.updateBase(level, x, y, z, blockEntity);
            if (blockEntity.levels > 0 && blockEntity.isActive && blockEntity.catalystsFound) {
                // The effects last 300 ticks and are reapplied every 80, so they are renewed
                // before they run out while a player stays in range.
                applyEffects(level, blockPos, blockEntity);
                playSound(level, blockPos, SoundEvents.f_11737_);
            }
        }
    }

    private static void applyEffects(Level level, BlockPos blockPos, VaultBeaconBlockEntity blockEntity) {
        if (level.f_46443_) return;
        int duration = 300;
        // For example, levels 2 with rangeLevel 1 gives (2*10+10)*2 = 60.
        double radius = (blockEntity.levels * 10 + 10) * (blockEntity.rangeLevel + 1);
        // The box grows by the radius on each side and is then stretched up and down by the
        // level's m_141928_ value, so its vertical extent is much larger than its horizontal one.
        AABB aabb = new AABB(blockPos).m_82400_(radius).m_82363_(0.0, level.m_141928_(), 0.0).m_82363_(0.0, -level.m_141928_(), 0.0);
        List<Player> list = level.m_45976_(Player.class, aabb);
        for (Player player : list) {
            // Each of the eight effects is skipped at level 0, and all of them share the 300-tick
            // duration.
            if (blockEntity.hasteLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19598_, duration, blockEntity.hasteLevel - 1);
            if (blockEntity.jumpLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19603_, duration,  blockEntity.jumpLevel - 1);
            if (blockEntity.regenLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19605_, duration,  blockEntity.regenLevel - 1);
            if (blockEntity.resistanceLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19606_, duration,  blockEntity.resistanceLevel - 1);
            if (blockEntity.saturationLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19618_, duration,  blockEntity.saturationLevel - 1);
            if (blockEntity.speedLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19596_, duration,  blockEntity.speedLevel - 1);
            if (blockEntity.strengthLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, MobEffects.f_19600_, duration,  blockEntity.strengthLevel - 1);
            if (blockEntity.reachLevel > 0) VaultBeaconBlockEntity.applyEffect(blockEntity, player, ModEffects.REACH, duration,  blockEntity.reachLevel - 1);
        }
    }

    private static void applyEffect(VaultBeaconBlockEntity blockEntity, Player player, MobEffect effect, int duration, int level) {
        // An unlocked beacon gives the effect to every player in the box.
        if (!blockEntity.isLocked) {
            player.m_7292_(new MobEffectInstance(effect, duration, level, true, true));
            return;
        }

        // The owner receives effects from a locked beacon before any team lookup.
        if (player.m_142081_().equals(blockEntity.owner)) {
            player.m_7292_(new MobEffectInstance(effect, duration, level, true, true));

            return;
        }

        // The cast holds because applyEffects returns early on the client.
        PlayerResearchesData data = PlayerResearchesData.get((ServerLevel)player.f_19853_);
        // A player who is in no team gets nothing from a locked beacon they do not own.
        if (!data.isInTeam(player.m_142081_())) return;

        // Collects the owner's team members as UUIDs, and the player is given the effect only when
        // their UUID is in that set.
        Set<UUID> teamMembers = data.getTeamMembers(blockEntity.owner).stream().map(PlayerReference::getId).collect(Collectors.toSet());

        if (teamMembers.stream().anyMatch(uuid -> uuid.equals(player.m_142081_()))) {
            player.m_7292_(new MobEffectInstance(effect, duration, level, true, true));
        }
    }

    @Override
    public void m_7651_() {
        // The sound plays at the beacon's position before the parent removal runs.
        playSound(f_58857_, f_58858_, SoundEvents.f_11738_);
        super.m_7651_();
    }

    private static void playSound(Level level, BlockPos pos, SoundEvent sound) {
        // A null player means no one is left out from hearing the sound, which plays at volume and
        // pitch 1.
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        // The client update tag is built by m_187482_, so it carries the fields written in
        // m_183515_.
        return this.m_187482_();
    }

    public void m_142466_(CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        // Each key is read only when present, so a tag missing a key keeps the default for that
        // field.
        if (compoundTag.m_128441_("lastCheckY")) {
            this.lastCheckY = compoundTag.m_128451_("lastCheckY");
        }
        if (compoundTag.m_128441_("isActive")) {
            this.isActive = compoundTag.m_128471_("isActive");
            // Read under the isActive check because saving always writes isActive but writes
            // itemStack only for a non-empty crystal.
            this.itemStack = ItemStack.m_41712_(compoundTag.m_128469_("itemStack"));
        }
        if (compoundTag.m_128441_("owner")) {
            this.owner = compoundTag.m_128342_("owner");
        }
        if (compoundTag.m_128441_("locked")) {
            this.isLocked = compoundTag.m_128471_("locked");
        }
    }

    protected void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        if (this.owner != null) {
            compoundTag.m_128362_("owner", this.owner);
        }
        // locked, lastCheckY and isActive are always written, while owner and itemStack are
        // written only when present.
        compoundTag.m_128379_("locked", this.isLocked);
        compoundTag.m_128405_("lastCheckY", this.lastCheckY);
        compoundTag.m_128379_("isActive", this.isActive);
        if (!this.itemStack.m_41619_()) {
            CompoundTag crystalTag = new CompoundTag();
            this.itemStack.m_41739_(crystalTag);
            compoundTag.m_128365_("itemStack", crystalTag);
        }
    }

    public void m_142339_(Level level) {
        super.m_142339_(level);
        // Each time a level is set, lastCheckY becomes one below that level's m_141937_ value.
        this.lastCheckY = level.m_141937_() - 1;
    }

    private void markUpdated() {
        // Crystal and lock changes both go through here, so every such change is marked for saving
        // and followed by a flag-3 block update at this position.
        this.m_6596_();
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        assert this.f_58857_ != null;
        if (this.f_58857_.f_46443_) {
            return;
        }
        this.f_58857_.m_46473_().m_7238_();
    }
}
