// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);
        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final IStorage<T> storage;
    private final Class<? extends T> implementation;

    Capability(IStorage<T> storage, Class<? extends T> implementation) { this.storage = storage; this.implementation = implementation; }

    public IStorage<T> getStorage() { return storage; }

    public <R> R cast(T instance) { return (R) instance; }

    /**
     * Built by reflection; Forge calls the factory given at registration.
     */
    public T getDefaultInstance() {
        try { return implementation.newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
