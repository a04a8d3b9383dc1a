/*
 * Forge creates this mod class at load, and its constructor wires everything in place. It attaches
 * the registries and two lifecycle listeners to the mod event bus, registers the client config
 * spec, and hooks command registration onto the global Forge bus. Common setup later starts the
 * network. Attribute creation gives each of the two entity types the attributes its own class
 * builds.
 */
package com.cy4.inworld;

import com.cy4.inworld.config.ClientConfig;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.entity.BossEntity;
import com.cy4.inworld.init.CommandInit;
import com.cy4.inworld.init.EntityInit;
import com.cy4.inworld.init.SoundInit;
import com.cy4.inworld.network.ModNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("inworldexperience")
public class InworldExperience {

    public InworldExperience() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // The music tracks go straight into the sound registry, so they exist before ClientMusicOption reads them.
        SoundInit.init();
        // Registering with the mod bus lets these registries add their entries when the game fires
        // its registration events.
        EntityInit.ENTITIES.register(bus);
        SoundInit.SOUNDS.register(bus);

        bus.addListener(this::setup);
        bus.addListener(this::entityAttributes);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENT_SPEC);

        MinecraftForge.EVENT_BUS.addListener(CommandInit::registerCommands);
    }

    private void setup(FMLCommonSetupEvent event) {
        ModNetwork.init();
    }

    private void entityAttributes(EntityAttributeCreationEvent event) {
        // Each get() here resolves only because the registries were attached in the constructor
        // beforehand.
        event.put(EntityInit.AI_ENTITY.get(), AIEntity.createAttributes());
        event.put(EntityInit.BOSS_ENTITY.get(), BossEntity.createAttributes());
    }
}
