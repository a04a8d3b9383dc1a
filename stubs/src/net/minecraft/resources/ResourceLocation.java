// Stand-in for Minecraft's ResourceLocation: namespace:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check here; Minecraft rejects invalid characters.
     */
    public ResourceLocation(String id) { this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)); }

    public String m_135827_() { return namespace; } // getNamespace
    public String m_135815_() { return path; } // getPath
    public String toString() { return namespace + ":" + path; }
}
