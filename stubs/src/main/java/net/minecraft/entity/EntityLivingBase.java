// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public int field_70725_aQ, field_70737_aN;
    public float field_70739_aP;
    private float health = func_110138_aP();

    public EntityLivingBase(World world) { super(world); }
    /**
     * Fixed at 20; the real class reads the max-health attribute.
     */
    public float func_110138_aP() { return 20.0F; }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("Health", health);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("Health")) func_70606_j(tag.func_74760_g("Health"));
    }
}
