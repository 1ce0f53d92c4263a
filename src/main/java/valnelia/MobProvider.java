/*
 * Holds one IPinataMob for its owner and exposes it only under the injected capability; any other
 * capability gets false and null. It saves and loads the instance through that capability's
 * storage, with a null side.
 */
package valnelia;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class MobProvider implements ICapabilitySerializable<NBTBase> {

    @CapabilityInject(IPinataMob.class)
    public static Capability<IPinataMob> PINATA_MOB_CAP = null;

    /**
     * Runs at construction, so PINATA_MOB_CAP must already be injected; while it is still null
     * this throws a NullPointerException.
     */
    private final IPinataMob instance = PINATA_MOB_CAP.getDefaultInstance();

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == PINATA_MOB_CAP;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == PINATA_MOB_CAP ? PINATA_MOB_CAP.<T>cast(instance) : null;
    }

    public NBTBase serializeNBT() {
        return PINATA_MOB_CAP.getStorage().writeNBT(PINATA_MOB_CAP, instance, null);
    }

    public void deserializeNBT(NBTBase nbt) {
        PINATA_MOB_CAP.getStorage().readNBT(PINATA_MOB_CAP, instance, null, nbt);
    }
}
