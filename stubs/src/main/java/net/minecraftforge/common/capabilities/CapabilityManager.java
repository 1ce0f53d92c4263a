// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.*;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    public final List<Field> injections = new ArrayList<>();

    /**
     * Registering a type twice is not rejected here, unlike Forge.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation) {
        Capability<T> capability = new Capability<>(storage, implementation);
        try {
            for (Field field : injections)
                if (field.getAnnotation(CapabilityInject.class).value() == type) field.set(null, capability);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
