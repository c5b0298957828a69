// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permission;
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(Entity entity, int permission) {
        this.entity = entity;
        this.permission = permission;
    }

    public boolean m_6761_(int level) { return permission >= level; }

    public Entity m_81373_() { return entity; }

    /**
     * The message is only recorded; allowLogging is ignored and nothing is broadcast to operators.
     */
    public void m_81354_(Component message, boolean allowLogging) { successes.add(message); }

    public void m_81352_(Component message) { failures.add(message); }
}
