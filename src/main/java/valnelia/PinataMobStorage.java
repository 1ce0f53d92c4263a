/*
 * Writes the two flags as booleans into a new compound and reads them back into an existing
 * instance.
 */
package valnelia;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class PinataMobStorage implements Capability.IStorage<IPinataMob> {

    public NBTBase writeNBT(Capability<IPinataMob> capability, IPinataMob instance, EnumFacing side) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("isPinata", instance.isPinata());
        tag.func_74757_a("hasBeenChecked", instance.hasBeenChecked());
        return tag;
    }

    public void readNBT(Capability<IPinataMob> capability, IPinataMob instance, EnumFacing side, NBTBase nbt) {
        // Assumes the compound that writeNBT returns; any other tag type throws
        // ClassCastException, and a missing key reads as false.
        NBTTagCompound tag = (NBTTagCompound) nbt;
        instance.setPinata(tag.func_74767_n("isPinata"));
        instance.setChecked(tag.func_74767_n("hasBeenChecked"));
    }
}
