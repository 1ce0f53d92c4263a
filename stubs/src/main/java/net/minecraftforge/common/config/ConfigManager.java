// Stand-in for Forge.
package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;

public class ConfigManager {
    public static File configDir = new File("config");
    public static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    /**
     * Reads bare Name=value lines only; Forge's files carry categories and type prefixes, which go
     * unparsed here.
     */
    public static void sync(String modid, Config.Type type) {
        File file = new File(configDir, modid + ".cfg");
        if (!CONFIGS.containsKey(modid) || !file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath()))
                for (Field field : CONFIGS.get(modid).getFields())
                    if (line.startsWith(field.getAnnotation(Config.Name.class).value() + "="))
                        field.set(null, parse(field.getType(), line.substring(line.indexOf('=') + 1).trim()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object parse(Class<?> type, String value) {
        if (type == boolean.class) return Boolean.valueOf(value);
        if (type == int.class) return Integer.valueOf(value);
        return type == float.class ? Float.valueOf(value) : value.split("\\s*,\\s*");
    }
}
