// Stand-in for Forge.
package net.minecraftforge.common.config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    enum Type { INSTANCE }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Name { String value(); }

    @interface Comment { String[] value(); }

    @interface RangeInt { int min(); int max(); }

    @interface RangeDouble { double min(); double max(); }
}
