// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new HashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = map.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public void func_74782_a(String key, NBTBase value) { map.put(key, value); }
    public void func_74778_a(String key, String value) { map.put(key, value); }
    public void func_74757_a(String key, boolean value) { map.put(key, value); }
    public void func_74776_a(String key, float value) { map.put(key, value); }
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public void func_82580_o(String key) { map.remove(key); }
    public NBTBase func_74781_a(String key) { return get(key, NBTBase.class, null); }
    public NBTTagCompound func_74775_l(String key) { return get(key, NBTTagCompound.class, new NBTTagCompound()); }
    public String func_74779_i(String key) { return get(key, String.class, ""); }
    public boolean func_74767_n(String key) { return get(key, Boolean.class, false); }
    public float func_74760_g(String key) { return get(key, Float.class, 0.0F); }

    /**
     * Shallow: nested tags are shared, while the real copy duplicates each tag.
     */
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.map.putAll(map);
        return copy;
    }
}
