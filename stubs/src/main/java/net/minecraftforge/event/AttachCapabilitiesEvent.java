// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class AttachCapabilitiesEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilitySerializable<NBTBase>> capabilities = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T object) { this.object = object; }
    public T getObject() { return object; }
    public Map<ResourceLocation, ICapabilitySerializable<NBTBase>> getCapabilities() { return capabilities; }
    /**
     * A repeated key overwrites here; Forge throws on duplicate keys.
     */
    public void addCapability(ResourceLocation key, ICapabilitySerializable<NBTBase> capability) { capabilities.put(key, capability); }
}
