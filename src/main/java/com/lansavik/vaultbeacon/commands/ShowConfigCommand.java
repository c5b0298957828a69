/*
 * Registers a vaultbeacon open command that shows the shared config screen on the client. The
 * handler hands the work to the client instance through m_6937_ and returns 1 at once. Failures
 * inside openConfigScreen are therefore reported as an error message rather than through the
 * command result.
 */
package com.lansavik.vaultbeacon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.lansavik.vaultbeacon.VaultBeaconClient;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;

public class ShowConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("vaultbeacon")
                .requires(commandSourceStack -> commandSourceStack.m_6761_(2))
                .then(Commands.m_82127_("open")
                        .executes(commandContext -> {
                            Minecraft.m_91087_().m_6937_(() -> {
                                try {
                                    openConfigScreen();
                                    commandContext.getSource().m_81354_(new TextComponent("[VB] Opening Configs"), true);
                                } catch (Exception e) {
                                    // This also catches the CommandSyntaxException thrown when
                                    // f_91074_ is null, so its text reaches the source as an
                                    // error.
                                    commandContext.getSource().m_81352_(new TextComponent("[VB]  Failed to run command with error: " + e.getMessage()));
                                }
                            });
                            return 1;
                        }))
        );
    }

    private static void openConfigScreen() throws CommandSyntaxException {

        if (Minecraft.m_91087_().f_91074_ == null) {
            throw new CommandSyntaxException(null, new TextComponent("[VB] Not in single-player!"));
        }

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91067_.m_91602_();
        // CONFIG_SCREEN is one static instance, so each call sets it up again before m_91152_
        // shows it.
        VaultBeaconClient.CONFIG_SCREEN.setup(mc, null);
        mc.m_91152_(VaultBeaconClient.CONFIG_SCREEN);
    }

}
