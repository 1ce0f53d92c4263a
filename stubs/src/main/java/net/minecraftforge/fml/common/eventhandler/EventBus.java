// Stand-in for Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && listeners.add(method)) method.setAccessible(true);
    }

    /**
     * Returns the event; Forge's post returns whether it was canceled.
     */
    public <E> E post(E event) {
        try {
            for (Method listener : listeners)
                if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return event;
    }
}
