// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    /**
     * One array of six indexed by slot ordinal; the real class keeps separate hand and armor
     * arrays.
     */
    public final float[] dropChances = new float[6];
    private boolean canPickUpLoot, persistenceRequired;
    private EntityLivingBase attackTarget;

    public EntityLiving(World world) { super(world); }
    public void func_110163_bv() { persistenceRequired = true; }
    public boolean func_98052_bS() { return canPickUpLoot; }
    public void func_98053_h(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public void func_184642_a(EntityEquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("CanPickUpLoot", canPickUpLoot);
        tag.func_74757_a("PersistenceRequired", persistenceRequired);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b("CanPickUpLoot")) canPickUpLoot = tag.func_74767_n("CanPickUpLoot");
        persistenceRequired = tag.func_74767_n("PersistenceRequired");
    }
}
