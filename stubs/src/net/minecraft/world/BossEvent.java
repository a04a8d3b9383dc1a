// Stand-in for Minecraft's BossEvent: a boss bar's name and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;

    protected BossEvent(Component name) { this.name = name; }

    public Component m_18861_() { return name; } // getName
    public void m_6456_(Component name) { this.name = name; } // setName
    public float m_142717_() { return progress; } // getProgress
    public void m_142711_(float progress) { this.progress = progress; } // setProgress
    /**
     * The flag is ignored here; Minecraft stores it on the bar.
     */
    public BossEvent m_7003_(boolean darkenScreen) { return this; } // setDarkenScreen

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
