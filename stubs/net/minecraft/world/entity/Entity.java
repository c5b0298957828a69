// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    public Level f_19853_;
    public int f_19797_;
    protected UUID uuid = UUID.randomUUID();
    private boolean shiftKeyDown;
    private double x, y, z;

    protected Entity(Level level) { this.f_19853_ = level; }

    public UUID m_142081_() { return uuid; }

    public boolean m_6047_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Every entity gets the same 0.6 by 1.8 box, whatever its type.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
