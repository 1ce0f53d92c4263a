// Stand-in for Minecraft.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    /**
     * No lowercasing, unlike the real class.
     */
    public ResourceLocation(String domain, String path) { id = domain + ":" + path; }
    @Override public String toString() { return id; }
}
