// Stand-in for Minecraft's Main, with Forge's mod loading.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import iskallia.vault.init.ModItems;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static MinecraftServer server;
    public static ServerPlayer player;

    /**
     * Unlike Minecraft's launcher, which starts the game window, this reads commands from standard
     * input, tries the client dispatcher before the server one at permission level two, then ticks
     * the player's connection and prints the results.
     */
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            CommandSourceStack source = new CommandSourceStack(player, 2);
            try {
                String command = line.replaceFirst("^\\s*/", "");
                try {
                    Minecraft.m_91087_().commands.execute(command, source);
                } catch (CommandSyntaxException notClientSide) {
                    server.commands.execute(command, source);
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            player.f_8906_.f_9742_.tick();
            source.successes.forEach(message -> System.out.println(message.getString()));
            source.failures.forEach(message -> System.out.println(message.getString()));
        }
    }

    public static synchronized void load() throws Exception {
        // Later calls return at once, so every caller shares the one server and player built by
        // the first call.
        if (server != null) return;
        FMLEnvironment.dist = Dist.CLIENT;
        ForgeRegistries.ITEMS.register(ModItems.VAULT_CRYSTAL);
        // Classes are found by walking the folder two levels above META-INF/mods.toml, so they
        // must sit there as loose class files.
        Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Main.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            if (!type.isAnnotationPresent(Mod.class)) continue;
            Language.load(type.getAnnotation(Mod.class).value());
            type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(BlockEntityType.class, ForgeRegistries.BLOCK_ENTITIES));
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        server = new MinecraftServer();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        player = new ServerPlayer(server.overworld, profile);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(server.overworld, profile);
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(Minecraft.m_91087_().commands));
        server.login(player);
        player.f_8906_.f_9742_.tick();
    }
}
