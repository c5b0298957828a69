// Stand-in for Minecraft's TranslatableComponent.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record TranslatableComponent(String key) implements Component {
    @Override
    public String getString() { return Language.getOrDefault(key); }
}
