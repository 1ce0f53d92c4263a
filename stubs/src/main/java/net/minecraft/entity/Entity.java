// Stand-in for Minecraft.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    ResourceLocation type;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F, field_70143_R;
    public int field_70172_ad;
    private UUID uuid = UUID.randomUUID();
    private String customName = "";
    private final Map<ResourceLocation, ICapabilitySerializable<NBTBase>> caps;

    public Entity(World world) {
        field_70170_p = world;
        caps = MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this)).getCapabilities();
    }

    public UUID func_110124_au() { return uuid; }
    /**
     * Empty here; the real setFire sets the entity burning.
     */
    public void func_70015_d(int seconds) {}
    public boolean func_145818_k_() { return !customName.isEmpty(); }
    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    /**
     * The real getName translates the entity's name key; this stub returns the registry id, such
     * as minecraft:zombie.
     */
    public String func_70005_c_() { return func_145818_k_() ? customName : String.valueOf(type); }
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return getCapability(capability, facing) != null; }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilitySerializable<NBTBase> provider : caps.values())
            if (provider.hasCapability(capability, facing)) return provider.getCapability(capability, facing);
        return null;
    }

    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        tag.func_74778_a("UUID", uuid.toString());
        // Written even when empty; the real class writes it only for a custom name.
        tag.func_74778_a("CustomName", customName);
        NBTTagCompound forgeCaps = new NBTTagCompound();
        caps.forEach((key, provider) -> forgeCaps.func_74782_a(key.toString(), provider.serializeNBT()));
        tag.func_74782_a("ForgeCaps", forgeCaps);
        func_70014_b(tag);
        return tag;
    }

    public void func_70020_e(NBTTagCompound tag) {
        if (tag.func_74764_b("UUID")) uuid = UUID.fromString(tag.func_74779_i("UUID"));
        if (tag.func_74764_b("CustomName")) customName = tag.func_74779_i("CustomName");
        NBTTagCompound forgeCaps = tag.func_74775_l("ForgeCaps");
        caps.forEach((key, provider) -> {
            if (forgeCaps.func_74764_b(key.toString())) provider.deserializeNBT(forgeCaps.func_74781_a(key.toString()));
        });
        func_70037_a(tag);
    }

    protected abstract void func_70014_b(NBTTagCompound tag);

    protected abstract void func_70037_a(NBTTagCompound tag);
}
