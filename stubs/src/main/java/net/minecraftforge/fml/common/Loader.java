// Stand-in for Forge.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.*;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.config.*;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    public static void load(Class<?> modClass) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).modid();
        TextComponentTranslation.LANG.load(modClass.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang"));
        // Scans only the mod class's folder; FML scans the whole mod.
        for (String file : new File(modClass.getResource(modClass.getSimpleName() + ".class").toURI()).getParentFile().list()) {
            Class<?> type = Class.forName(modClass.getPackage().getName() + "." + file.replace(".class", ""), false, modClass.getClassLoader());
            for (Field field : type.getDeclaredFields())
                if (field.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.injections.add(field);
            if (type.isAnnotationPresent(Config.class)) ConfigManager.CONFIGS.put(modid, type);
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        ConfigManager.sync(modid, Config.Type.INSTANCE);
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields())
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        for (Method method : modClass.getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(mod, new FMLPreInitializationEvent());
    }
}
