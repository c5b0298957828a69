// Stand-in for Minecraft's ProfilerFiller; profiling is off.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void m_7238_();
}
