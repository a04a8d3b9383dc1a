/*
 * Client-side Forge-bus handlers that add a button to the title screen and adjust the music
 * manager on every client tick. addButtons runs after the title screen initialises, moves some
 * existing buttons and inserts a new one; pressing it calls openDownloadManager, which opens a
 * DownloadManagerScreen built from mc.f_91080_.
 */
package com.cy4.inworld.event;

import com.cy4.inworld.client.screen.DownloadManagerScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ForgeClientEvents {
    private static Minecraft mc = Minecraft.m_91087_();

    @SubscribeEvent
    public static void addButtons(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();

        // Each Button whose m_252907_ is below f_96544_ / 4 + 80 has it lowered by 22. The new 200
        // by 20 button goes at f_96543_ / 2 - 100, f_96544_ / 4 + 73. With f_96544_ of 270, the
        // cutoff is 67 + 80 = 147 and the new button sits at 140.
        if (screen instanceof TitleScreen) {
            // Title screen extra button
            event.getListenersList().stream()
                    .filter(Button.class::isInstance)
                    .filter(b ->  ((Button) b).m_252907_() < screen.f_96544_ / 4 + 80)
                    .forEach(b -> ((Button) b).m_253211_(((Button) b).m_252907_() - 22));

            event.addListener(Button.m_253074_(Component.m_237115_("inworldexperience.menu.button"),ForgeClientEvents::openDownloadManager )
                    .m_252987_(screen.f_96543_ / 2 - 100, screen.f_96544_ / 4 + 73, 200, 20).m_253136_()
            );
        }
    }

    public static void openDownloadManager(Button button) {
        mc.m_91152_(new DownloadManagerScreen(mc.f_91080_));
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        MusicManager man = Minecraft.m_91087_().m_91397_();

        // Whenever the manager's f_120179_ is null, f_120180_ is reset to 0 on that tick.
        if(man != null && man.f_120179_ == null)
            man.f_120180_ = 0;
    }
}
