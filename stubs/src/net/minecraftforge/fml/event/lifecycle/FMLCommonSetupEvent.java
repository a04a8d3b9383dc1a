// Stand-in for Forge's FMLCommonSetupEvent: mod-bus common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
