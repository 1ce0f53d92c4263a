// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final MinecraftServer server;

    public World(MinecraftServer server, boolean remote) { this.server = server; field_72995_K = remote; }

    public MinecraftServer func_73046_m() { return server; }

    /**
     * Always adds; Forge skips entities whose join event is canceled.
     */
    public void func_72838_d(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        field_72996_f.add(entity);
    }
}
