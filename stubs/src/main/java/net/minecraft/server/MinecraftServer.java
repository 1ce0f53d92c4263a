// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Always queued, even from the server thread.
     */
    public void func_152344_a(Runnable task) { tasks.add(task); }

    public void runTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
