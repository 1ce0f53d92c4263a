// Stand-in for Minecraft.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.*;
import net.minecraft.world.World;

public class EntityTameable extends EntityLiving {
    private UUID ownerId;

    public EntityTameable(World world) { super(world); }
    public void func_184754_b(UUID ownerId) { this.ownerId = ownerId; }
    /**
     * Empty; the real setTamed stores the tamed flag.
     */
    public void func_70903_f(boolean tamed) {}

    public EntityLivingBase func_70902_q() {
        for (Entity entity : field_70170_p.field_72996_f)
            if (entity instanceof EntityLivingBase && entity.func_110124_au().equals(ownerId))
                return (EntityLivingBase) entity;
        return null;
    }
}
