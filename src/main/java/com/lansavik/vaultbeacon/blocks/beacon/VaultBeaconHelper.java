/*
 * Measures the stepped base behind a vault beacon and tallies the catalyst blocks set into it.
 * updateBase first clears every level counter and the catalystsFound flag on the block entity. It
 * then picks one of six scanners by the beacon's facing. Each scanner walks up to four square
 * layers away from the beacon, on the side opposite that facing, and returns how many consecutive
 * layers are complete. While scanning, each catalyst block found goes to updateCatalysts, which
 * raises the matching level on the same entity, so one call yields both the returned size and the
 * entity's effect levels.
 */
package com.lansavik.vaultbeacon.blocks.beacon;

import com.lansavik.vaultbeacon.VBRegistry;
import com.lansavik.vaultbeacon.blocks.VaultBeaconCatalyst;
import com.lansavik.vaultbeacon.config.VBConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no state of its own: every result is either returned or written into the block entity
 * passed in.
 */
public class VaultBeaconHelper {

    /**
     * Returns the base size, from 0 to 4, and leaves the entity's catalyst levels filled in. The
     * counters must be zeroed first because updateCatalysts only ever increments them; without the
     * reset, each rescan would add to the previous totals and soon sit at the config caps.
     */
    public static int updateBase(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        vaultBeacon.hasteLevel = 0;
        vaultBeacon.jumpLevel = 0;
        vaultBeacon.regenLevel = 0;
        vaultBeacon.resistanceLevel = 0;
        vaultBeacon.saturationLevel = 0;
        vaultBeacon.speedLevel = 0;
        vaultBeacon.strengthLevel = 0;
        vaultBeacon.reachLevel = 0;
        vaultBeacon.rangeLevel = 0;
        vaultBeacon.catalystsFound = false;

        // The base is searched on the side opposite the facing. UP scans below, DOWN above, NORTH
        // toward +z, SOUTH toward -z, EAST toward -x and WEST toward +x.
        return switch (vaultBeacon.getDirection()) {
            case DOWN -> updateBaseDown(level, posX, posY, posZ, vaultBeacon);
            case UP -> updateBaseUp(level, posX, posY, posZ, vaultBeacon);
            case NORTH -> updateBaseNorth(level, posX, posY, posZ, vaultBeacon);
            case SOUTH -> updateBaseSouth(level, posX, posY, posZ, vaultBeacon);
            case EAST -> updateBaseEast(level, posX, posY, posZ, vaultBeacon);
            case WEST -> updateBaseWest(level, posX, posY, posZ, vaultBeacon);
        };
    }

    /**
     * Scans horizontal layers below the beacon, where layer y is a square of side 2y+1 centred
     * under it. A beacon at (10, 64, 10) has layer 1 at height 63 over x and z 9..11 (9 blocks),
     * and layer 4 at height 60 over x and z 6..14 (81 blocks).
     */
    private static int updateBaseUp(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int y = 1; y <= 4; y++) {
            int newPosY = posY - y;

            //Breaking if the bottom of the world is reached
            if (newPosY < level.m_141937_()) break;

            boolean isBase = true;

            //Scanning in X and Z
            for (int x = posX - y; isBase && x <= posX + y; x++) {
                for (int z = posZ - y; z <= posZ + y; z++) {
                    BlockState state = level.m_8055_(new BlockPos(x, newPosY, z));

                    // Listed base blocks pass. A block that is not a base block but is a catalyst
                    // still counts as part of the layer and is tallied. Anything else fails the
                    // layer. Catalysts tallied earlier in a layer that then fails stay counted.
                    if (!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            // Layers must be consecutive: a gap at layer 2 returns 1 even if layers 3 and 4 would
            // be complete.
            if (isBase) size = y;
            else break;
        }

        return size;
    }

    /**
     * Mirrors updateBaseUp for a beacon facing down. The layers stack above it, so the height
     * check uses the top of the world instead of the bottom.
     */
    private static int updateBaseDown(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int y = 1; y <= 4; y++) {
            int newPosY = posY + y;

            //Breaking if the top is reached the heights of the world
            if (newPosY > level.m_151558_()) break;

            boolean isBase = true;

            //Scanning in X and Z
            for (int x = posX - y; isBase && x <= posX + y; x++) {
                for (int z = posZ - y; z <= posZ + y; z++) {
                    BlockState state = level.m_8055_(new BlockPos(x, newPosY, z));

                    if (!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            if (isBase) size = y;
            else break;
        }

        return size;
    }

    /**
     * Scans vertical layers at increasing z. Layer n at posZ+n spans y and x by ±n, so layer 2
     * covers a 5 x 5 square of y posY-2..posY+2 and x posX-2..posX+2.
     */
    private static int updateBaseNorth(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int z = 1; z <= 4; z++) {
            int newPosZ = posZ + z;

            //Breaking if the world border is reached
            if (!level.m_6857_().m_61937_(new BlockPos(posX, posY, newPosZ))) {
                break;
            }

            boolean isBase = true;

            //Scanning Y and X
            for (int y = posY - z; isBase && y <= posY + z; y++) {
                for (int x = posX - z; x <= posX + z; x++) {
                    BlockState state = level.m_8055_(new BlockPos(x, y, newPosZ));

                    if (!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            if (isBase) size = z;
            else break;
        }

        return size;
    }

    /**
     * Same scan as updateBaseNorth, but the layers step toward decreasing z.
     */
    private static int updateBaseSouth(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int z = 1; z <= 4; z++) {
            int newPosZ = posZ - z;

            //Breaking if the world border is reached
            if (!level.m_6857_().m_61937_(new BlockPos(posX, posY, newPosZ))) {
                break;
            }

            boolean isBase = true;

            //Scanning Y and X
            for (int y = posY - z; isBase && y <= posY + z; y++) {
                for (int x = posX - z; x <= posX + z; x++) {
                    BlockState state = level.m_8055_(new BlockPos(x, y, newPosZ));

                    if (!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            if (isBase) size = z;
            else break;
        }

        return size;
    }

    /**
     * Layers step toward decreasing x, and each covers y and z by ±n around the beacon. The border
     * test again checks only the layer's centre point.
     */
    private static int updateBaseEast(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int x = 1; x <= 4; x++) {
            int newPosX = posX - x;

            //Breaking if the world border is reached
            if (!level.m_6857_().m_61937_(new BlockPos(newPosX, posY, posZ))) {
                break;
            }

            boolean isBase = true;

            //Scanning Y and Z
            for (int y = posY - x; isBase && y <= posY + x; y++) {
                for (int z = posZ - x; z <= posZ + x; z++) {
                    BlockState state = level.m_8055_(new BlockPos(newPosX, y, z));

                    if(!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            if (isBase) size = x;
            else break;
        }

        return size;
    }

    /**
     * Same scan as updateBaseEast, but the layers step toward increasing x.
     */
    private static int updateBaseWest(Level level, int posX, int posY, int posZ, VaultBeaconBlockEntity vaultBeacon) {

        int size = 0;

        //Starting Level 1 up to 4
        for (int x = 1; x <= 4; x++) {
            int newPosX = posX + x;

            //Breaking if the world border is reached
            if(!level.m_6857_().m_61937_(new BlockPos(newPosX, posY, posZ))) {
                break;
            }

            boolean isBase = true;

            //Scanning Y and Z
            for (int y = posY - x; isBase && y <= posY + x; y++) {
                for (int z = posZ - x; z <= posZ + x; z++) {
                    BlockState state = level.m_8055_(new BlockPos(newPosX, y, z));

                    if(!VaultBeaconBlockEntity.VALID_BASE_BLOCKS.contains(state.m_60734_())) {
                        if (state.m_60734_() instanceof VaultBeaconCatalyst) {
                            updateCatalysts(state.m_60734_(), vaultBeacon);
                        } else {
                            isBase = false;
                            break;
                        }
                    }

                }
            }

            if (isBase) size = x;
            else break;
        }

        return size;
    }

    /**
     * Called once per catalyst block met, so each effect level equals the number of its catalyst
     * blocks in the scanned layers, capped at the configured maximum. With MaxHaste at 3, five
     * haste catalysts give hasteLevel 3. The tests are independent ifs, so a block listed in
     * several catalyst sets raises each of those levels.
     */
    private static void updateCatalysts(Block block, VaultBeaconBlockEntity vaultBeacon) {
        if (VBRegistry.HASTE_CATALYST.contains(block)) {
            if (vaultBeacon.hasteLevel < VBConfig.SETTINGS.MaxHaste()) {
                vaultBeacon.hasteLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.JUMP_CATALYST.contains(block)) {
            if (vaultBeacon.jumpLevel < VBConfig.SETTINGS.MaxJump()) {
                vaultBeacon.jumpLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.REGEN_CATALYST.contains(block)) {
            if (vaultBeacon.regenLevel < VBConfig.SETTINGS.MaxRegen()) {
                vaultBeacon.regenLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.RESISTANCE_CATALYST.contains(block)) {
            if (vaultBeacon.resistanceLevel < VBConfig.SETTINGS.MaxResistance()) {
                vaultBeacon.resistanceLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.SATURATION_CATALYST.contains(block)) {
            if (vaultBeacon.saturationLevel < VBConfig.SETTINGS.MaxSaturation()) {
                vaultBeacon.saturationLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.SPEED_CATALYST.contains(block)) {
            if (vaultBeacon.speedLevel < VBConfig.SETTINGS.MaxSpeed()) {
                vaultBeacon.speedLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.STRENGTH_CATALYST.contains(block)) {
            if (vaultBeacon.strengthLevel < VBConfig.SETTINGS.MaxStrength()) {
                vaultBeacon.strengthLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        if (VBRegistry.REACH_CATALYST.contains(block)) {
            if (vaultBeacon.reachLevel < VBConfig.SETTINGS.MaxReach()) {
                vaultBeacon.reachLevel++;
                vaultBeacon.catalystsFound = true;
            }
        }
        // A range catalyst raises rangeLevel without setting catalystsFound, so a base whose only
        // catalysts are range blocks leaves the flag false.
        if (VBRegistry.RANGE_CATALYST.contains(block)) {
            if (vaultBeacon.rangeLevel < VBConfig.SETTINGS.MaxRange()) {
                vaultBeacon.rangeLevel++;
            }
        }
    }
}
