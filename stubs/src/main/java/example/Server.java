// Example on the stand-in: spawns and kills each mob given.
package example;

import net.minecraft.entity.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Loader;
import valnelia.*;

public class Server {
    public static void main(String[] args) throws Exception {
        Loader.load(ValneLia.class);
        MinecraftServer server = new MinecraftServer();
        World world = new World(server, false);
        for (String id : args) {
            EntityLivingBase mob = (EntityLivingBase) EntityList.func_188429_b(new ResourceLocation("minecraft", id), world);
            world.func_72838_d(mob);
            System.out.println(mob.func_70005_c_() + ", pinata: " + mob.getCapability(MobProvider.PINATA_MOB_CAP, null).isPinata());
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob));
            world.field_72996_f.clear();
            server.runTasks();
            for (Entity e : world.field_72996_f)
                System.out.printf("  clone %s, motion %.2f %.2f %.2f%n", e.func_70005_c_(), e.field_70159_w, e.field_70181_x, e.field_70179_y);
        }
    }
}
