/*
 * Holds nine integer limits for buff catalysts in a TOML file under a Settings section and keeps
 * them in step between disk, the Forge spec and clients. The static block defines every entry on
 * BUILDER through Settings and then builds SPEC. initConfigs must run before reloadConfig,
 * resetConfig, updateFromServer or saveConfig, since CONFIG_FILE stays null until it is assigned
 * there. Writes go through the bounded setters or straight into CONFIG_FILE, and they reach disk
 * only through saveConfig.
 */
package com.lansavik.vaultbeacon.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraftforge.common.ForgeConfigSpec;

public class VBConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static ForgeConfigSpec SPEC;
    private static String CONFIG_PATH = "config/shift_mods/vaultbeacon/vaultbeacon-common.shift";
    private static CommentedFileConfig CONFIG_FILE;


    public static void initConfigs(){
        Path configPath = Paths.get(CONFIG_PATH);
        // A missing file is created along with its parent directories and seeded only with
        // version.versionvalue = 1; the Settings keys are not written here. An existing file is
        // left untouched.
        if (!Files.exists(configPath)){
            try
            {
                Files.createDirectories(configPath.getParent());
                Files.createFile(configPath);

                CommentedFileConfig initialConfig = CommentedFileConfig.builder(configPath, TomlFormat.instance())
                        .writingMode(WritingMode.REPLACE)
                        .build();

                initialConfig.set("version.versionvalue", 1);
                initialConfig.save();
                initialConfig.close();
            }
            catch (IOException ex)
            {
                // Any I/O failure is rethrown unchecked, so startup stops instead of going on with
                // no file to bind.
                throw new RuntimeException("[VB] Failed to create vault beacon config file", ex);
            }
        }

        // REPLACE makes each save rewrite the whole file.
        CONFIG_FILE = CommentedFileConfig.builder(configPath, TomlFormat.instance())
                .writingMode(WritingMode.REPLACE)
                .build();
        CONFIG_FILE.load();
        // Binding the spec here is what makes the Settings getters and setters operate on this
        // file.
        SPEC.setConfig(CONFIG_FILE);
    }

    public static void reloadConfig(){
        // Re-reads the same file object and rebinds the spec; calling this before initConfigs
        // fails on the null CONFIG_FILE.
        CONFIG_FILE.load();
        SPEC.setConfig(CONFIG_FILE);
    }

    public static void resetConfig(){
        //Settings Tab
        SETTINGS.setMaxJump(1);
        SETTINGS.setMaxSpeed(3);
        SETTINGS.setMaxHaste(3);
        SETTINGS.setMaxRegen(1);
        SETTINGS.setMaxSaturation(1);
        SETTINGS.setMaxResistance(2);
        SETTINGS.setMaxStrength(2);
        SETTINGS.setMaxReach(4);
        SETTINGS.setMaxRange(4);

        CONFIG_FILE.set("Settings.maxJump", 1);
        CONFIG_FILE.set("Settings.maxSpeed", 3);
        CONFIG_FILE.set("Settings.maxHaste", 3);
        CONFIG_FILE.set("Settings.maxRegen", 1);
        CONFIG_FILE.set("Settings.maxSaturation", 1);
        CONFIG_FILE.set("Settings.maxResistance", 2);
        CONFIG_FILE.set("Settings.maxStrength", 2);
        CONFIG_FILE.set("Settings.maxReach", 4);
        CONFIG_FILE.set("Settings.maxRange", 4);

        // Without this save the reset stays in memory only.
        saveConfig();
    }
    public static void updateFromServer(Map<String, Integer> raw){
        // Each key is used as a path into CONFIG_FILE, so a value sent as Settings.maxJump lands
        // where the spec reads maxJump. These values skip the 0 to 164 bounds of the setters and
        // are not saved to disk.
        raw.forEach(CONFIG_FILE::set);
        SPEC.setConfig(CONFIG_FILE);
    }

    public static void saveConfig(){
        CONFIG_FILE.save();
    }

    public static final Settings SETTINGS;
    static {
        // Settings must define its entries before BUILDER.build() is called, and BUILDER is
        // already set here because its initializer comes earlier in the text.
        SETTINGS = new Settings(BUILDER);
        SPEC = BUILDER.build();
    }

    public static class Settings {
        private ForgeConfigSpec.ConfigValue<Integer> maxJump;
        private ForgeConfigSpec.ConfigValue<Integer> maxSpeed;
        private ForgeConfigSpec.ConfigValue<Integer> maxHaste;
        private ForgeConfigSpec.ConfigValue<Integer> maxRegen;
        private ForgeConfigSpec.ConfigValue<Integer> maxSaturation;
        private ForgeConfigSpec.ConfigValue<Integer> maxResistance;
        private ForgeConfigSpec.ConfigValue<Integer> maxStrength;
        private ForgeConfigSpec.ConfigValue<Integer> maxReach;
        private ForgeConfigSpec.ConfigValue<Integer> maxRange;

        public Settings (ForgeConfigSpec.Builder builder){
            // push and pop wrap the nine definitions, so each key becomes a dotted path such as
            // Settings.maxJump, the form resetConfig uses.
            builder.push("Settings");
            this.maxJump = builder.comment("Maximum number of Jump buff catalysts that will be counted.")
                    .defineInRange("maxJump", 1, 0, 164);
            this.maxSpeed = builder.comment("Maximum number of Speed buff catalysts that will be counted.")
                    .defineInRange("maxSpeed", 3, 0, 164);
            this.maxHaste = builder.comment("Maximum number of Haste buff catalysts that will be counted.")
                    .defineInRange("maxHaste", 3, 0, 164);
            this.maxRegen = builder.comment("Maximum number of Regen buff catalysts that will be counted.")
                    .defineInRange("maxRegen", 1, 0, 164);
            this.maxSaturation = builder.comment("Maximum number of Saturation buff catalysts that will be counted.")
                    .defineInRange("maxSaturation", 1, 0, 164);
            this.maxResistance = builder.comment("Maximum number of Resistance buff catalysts that will be counted.")
                    .defineInRange("maxResistance", 2, 0, 164);
            this.maxStrength = builder.comment("Maximum number of Strength buff catalysts that will be counted.")
                    .defineInRange("maxStrength", 2, 0, 164);
            this.maxReach = builder.comment("Maximum number of Reach buff catalysts that will be counted.")
                    .defineInRange("maxReach", 4, 0, 164);
            this.maxRange = builder.comment("Maximum number of Range buff Resistance that will be counted.")
                    .defineInRange("maxRange", 4, 0, 164);


            builder.pop();
        }

        /**
         * Getters read through the ConfigValue, so they depend on SPEC having been bound by
         * initConfigs first.
         */
        public int MaxJump() {return maxJump.get();}

        public int MaxSpeed() {return maxSpeed.get();}

        public int MaxHaste() {return maxHaste.get();}

        public int MaxRegen() {return maxRegen.get();}

        public int MaxSaturation() {return maxSaturation.get();}

        public int MaxResistance() {return maxResistance.get();}

        public int MaxStrength() {return maxStrength.get();}

        public int MaxReach() {return maxReach.get();}

        public int MaxRange() {return maxRange.get();}

        /**
         * Each setter passes the value through Mth.m_14045_ with the same 0 and 164 bounds as
         * defineInRange before storing it, and nothing reaches disk until saveConfig.
         */
        public void setMaxJump(int value){maxJump.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxSpeed(int value){maxSpeed.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxHaste(int value){maxHaste.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxRegen(int value){maxRegen.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxSaturation(int value){maxSaturation.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxResistance(int value){maxResistance.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxStrength(int value){maxStrength.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxReach(int value){maxReach.set(Mth.m_14045_(value, 0, 164));}

        public void setMaxRange(int value){maxRange.set(Mth.m_14045_(value, 0, 164));}

    }


}
