/*
 * Marker icon types, each mapping a short name to a texture under textures/gui/marker/ in the
 * inworldexperience namespace; byName turns a name string back into a constant.
 */
package com.cy4.inworld.client.marker;

import net.minecraft.resources.ResourceLocation;

/**
 * Enumeration of predefined marker icon types for use as markers.
 */
public enum MarkerIcon {

    DEFAULT("default");

    private final String name;
    private final ResourceLocation texturePath;

    MarkerIcon(String name) {
        this.name = name;
        // Built once per constant, e.g. DEFAULT resolves to textures/gui/marker/default.png.
        this.texturePath = new ResourceLocation("inworldexperience", "textures/gui/marker/" + name + ".png");
    }

    public String getName() {
        return this.name;
    }

    public ResourceLocation getTexturePath() {
        return this.texturePath;
    }

    public static MarkerIcon byName(String name) {
        for (MarkerIcon type : values()) {
            if (type.getName().equals(name))
                return type;
        }

        // Unknown names, and null, fall back to DEFAULT instead of failing, since equals(null) is
        // false for every constant.
        return DEFAULT;
    }
}
