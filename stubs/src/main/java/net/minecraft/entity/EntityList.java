// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    public static ResourceLocation func_191301_a(Entity entity) { return entity.type; }

    /**
     * Unknown ids give an EntityLiving; the real lookup gives null.
     */
    public static Entity func_188429_b(ResourceLocation id, World world) {
        Entity entity = id.toString().equals("minecraft:wolf") ? new EntityTameable(world)
                : id.toString().equals("minecraft:armor_stand") ? new EntityLivingBase(world) {} : new EntityLiving(world);
        entity.type = id;
        return entity;
    }
}
