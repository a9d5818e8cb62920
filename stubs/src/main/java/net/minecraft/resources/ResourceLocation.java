// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * An id without a colon throws here; Minecraft defaults the namespace.
     */
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String toString() { return namespace + ":" + path; }
}
