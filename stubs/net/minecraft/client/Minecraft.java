// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.commands.CommandSourceStack;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final MouseHandler f_91067_ = new MouseHandler();
    public final Font f_91062_ = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public Screen screen;
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public void m_6937_(Runnable task) { task.run(); }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            f_91067_.m_91602_();
            // Screens always get a fixed 427 by 240 size, unlike Minecraft, which passes the
            // scaled window size.
            screen.m_6575_(this, 427, 240);
        }
    }
}
