/*
 * Turns a random share of non-player living mobs into pinatas when they join a server world, and
 * spawns a burst of fresh copies when a pinata dies. A capability attached to every non-player
 * living entity carries two flags. The checked flag is set on a mob's first join so it rolls only
 * once. The pinata flag is set by a winning roll and cleared on death. The copies are built later,
 * on a task handed to the server, from an NBT snapshot taken at death.
 */
package valnelia;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = ValneLia.MODID)
public class EventHandler {

    /**
     * Key of the attached capability; onDeath also uses its string form to strip the capability's
     * entry from the copied NBT.
     */
    private static final ResourceLocation PINATA_CAP = new ResourceLocation(ValneLia.MODID, "pinata");
    public static final String PINATA_LANG_KEY = "mod.name.pinata";
    /**
     * Translated text for PINATA_LANG_KEY plus a space, built once when the class loads;
     * onEntityJoinWorld puts it in front of names and onDeath matches clone names against this
     * same string.
     */
    public static String prefix = new TextComponentTranslation(PINATA_LANG_KEY).func_150254_d() + " ";

    @SubscribeEvent
    public static void onAttachCapability(AttachCapabilitiesEvent<Entity> event) {
        // Players are excluded here, so they never carry the capability and the other handlers
        // return early for them.
        if (event.getObject() instanceof EntityLivingBase && !(event.getObject() instanceof EntityPlayer)) {
            event.addCapability(PINATA_CAP, new MobProvider());
        }
    }

    /**
     * Checks if the given entity is allowed to turn into a Pinata mob based on the configured blacklist
     * (or whitelist when inverted).
     */
    private static boolean isEntityAllowed(EntityLivingBase entity) {
        // An entity with no registered type gets false, so it can never become a pinata under
        // either list mode.
        ResourceLocation entityType = EntityList.func_191301_a(entity);
        if (entityType == null)
            return false;

        String entityId = entityType.toString();

        boolean isInList = false;
        for (String entry : ForgeConfigHandler.blacklist) {
            // Matching ignores case, so an entry typed in upper case still matches a lower-case
            // registry id.
            if (entry.equalsIgnoreCase(entityId)) {
                isInList = true;
                break;
            }
        }

        // With invertBlacklist on, only listed ids are allowed; with the default list, for
        // example, only those three egg entities could become pinatas.
        if (ForgeConfigHandler.invertBlacklist) {
            return isInList;
        } else {
            return !isInList;
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Only the server side rolls; the client copy of each entity is left alone.
        if (event.getWorld().field_72995_K)
            return;
        if (!ForgeConfigHandler.enableValneLia)
            return;
        if (!(event.getEntity() instanceof EntityLivingBase))
            return;
        if (event.getEntity() instanceof EntityPlayer)
            return;

        EntityLivingBase entity = (EntityLivingBase) event.getEntity();
        if (!entity.hasCapability(MobProvider.PINATA_MOB_CAP, null))
            return;
        if (!isEntityAllowed(entity))
            return;

        IPinataMob cap = entity.getCapability(MobProvider.PINATA_MOB_CAP, null);
        if (cap == null)
            return;
        if (cap.hasBeenChecked())
            return;

        // Marked before the roll, so a losing roll or an owned tameable is never rolled again for
        // this capability instance.
        cap.setChecked(true);

        // nextFloat is in [0, 1), so a chance of 0.01 makes about one mob in a hundred a pinata;
        // 0.0 makes none and 1.0 makes all.
        if (event.getWorld().field_73012_v.nextFloat() < ForgeConfigHandler.pinataSpawnChance) {
            if (entity instanceof EntityLiving) {
                if (entity instanceof EntityTameable) {
                    EntityTameable tame = (EntityTameable) entity;
                    if (tame.func_70902_q() != null)
                        return;
                }
                // Persistence is turned off so that a pinata can despawn like a normal mob.
                NBTTagCompound compound = new NBTTagCompound();
                entity.func_189511_e(compound);
                compound.func_82580_o("PersistenceRequired");
                entity.func_70020_e(compound);
            }

            cap.setPinata(true);

            // Prepend prefix to the entity's name
            if (entity.func_145818_k_()) {
                // An existing custom name is kept after the prefix; otherwise the entity's plain
                // name is used.
                entity.func_96094_a(prefix + entity.func_95999_t());
            } else {
                entity.func_96094_a(prefix + entity.func_70005_c_());
            }
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // The null check comes first because the world is read through the entity.
        if (event.getEntity() == null || event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ForgeConfigHandler.enableValneLia)
            return;
        if (!(event.getEntity() instanceof EntityLivingBase))
            return;

        EntityLivingBase originalEntity = event.getEntityLiving();
        if (!originalEntity.hasCapability(MobProvider.PINATA_MOB_CAP, null))
            return;
        IPinataMob cap = originalEntity.getCapability(MobProvider.PINATA_MOB_CAP, null);
        if (cap == null)
            return;
        if (!cap.isPinata())
            return;

        // Remove pinata status immediately
        cap.setPinata(false);

        World world = originalEntity.field_70170_p;
        double x = originalEntity.field_70165_t, y = originalEntity.field_70163_u, z = originalEntity.field_70161_v;

        int min = ForgeConfigHandler.minCloneCount;
        int max = ForgeConfigHandler.maxCloneCount;
        if (max < min)
            max = min;
        // With the defaults 4 and 12 this is 4 plus nextInt(9), so 4 to 12 copies; if max is set
        // below min, max is raised to min and nextInt(1) gives exactly min.
        final int cloneCount = min + world.field_73012_v.nextInt(max - min + 1);

        ResourceLocation entityType = EntityList.func_191301_a(originalEntity);
        if (entityType == null)
            return;

        NBTTagCompound entityTag = new NBTTagCompound();
        // The snapshot is taken now, inside the death event, so every copy starts from the mob's
        // state at the moment it died.
        originalEntity.func_189511_e(entityTag);

        // Remove the pinata capability from the cloned NBT
        if (entityTag.func_74764_b("ForgeCaps")) {
            NBTTagCompound forgeCaps = entityTag.func_74775_l("ForgeCaps");
            forgeCaps.func_82580_o(PINATA_CAP.toString());
        }

        // Spawning is handed to the server as a later task rather than done inside the death
        // event; the position, tag and count are captured beforehand for it.
        world.func_73046_m().func_152344_a(() -> {
            for (int i = 0; i < cloneCount; i++) {
                Entity newEntity = EntityList.func_188429_b(entityType, world);
                if (newEntity instanceof EntityLivingBase) {
                    EntityLivingBase clone = (EntityLivingBase) newEntity;
                    EntityLiving cloneLiving = clone instanceof EntityLiving ? (EntityLiving) clone : null;
                    // Each copy gets its own tag, so removing keys for one copy leaves the shared
                    // snapshot intact for the next.
                    NBTTagCompound cloneTag = entityTag.func_74737_b();
                    // These keys are dropped so each copy gets a new identity, its own position
                    // and motion, and a clean damage state.
                    cloneTag.func_82580_o("UUIDMost");
                    cloneTag.func_82580_o("UUIDLeast");
                    cloneTag.func_82580_o("UUID");
                    cloneTag.func_82580_o("Pos");
                    cloneTag.func_82580_o("Motion");
                    cloneTag.func_82580_o("Rotation");
                    cloneTag.func_82580_o("DeathTime");
                    cloneTag.func_82580_o("HurtTime");
                    cloneTag.func_82580_o("HurtByTimestamp");
                    cloneTag.func_82580_o("AttackedAtYaw");
                    cloneTag.func_82580_o("FallDistance");
                    cloneTag.func_82580_o("Fire");
                    cloneTag.func_82580_o("ActiveEffects");
                    cloneTag.func_82580_o("AbsorptionAmount");
                    cloneTag.func_82580_o("Health");

                    // --- Purge tameable NBT ---
                    cloneTag.func_82580_o("Owner");

                    // --- Purge persistence NBT ---
                    cloneTag.func_82580_o("PersistenceRequired");

                    clone.func_70020_e(cloneTag);
                    clone.field_70725_aQ = 0;
                    clone.field_70737_aN = 0;
                    clone.field_70739_aP = 0;
                    clone.field_70172_ad = 35;
                    clone.field_70143_R = 0.0F;
                    clone.func_70015_d(0);
                    // Placed half a block above the point where the original died.
                    clone.func_70107_b(x, y + 0.5, z);

                    double entitySize = clone.field_70130_N * clone.field_70131_O;
                    // The square root of the size product is divided by 1.08's root, so a product
                    // of 1.08 gives scale 1.0, speed 0.7, sideways motion in [-0.35, 0.35) and
                    // upward motion of 0.5 to 0.85.
                    double normalizedScale = Math.sqrt(entitySize / 1.08);
                    // Clamping keeps extremes in bounds: a product of 8 gives about 2.72, cut to
                    // 2.0, so speed 0.35 and upward motion of 0.8 to 1.5.
                    normalizedScale = Math.max(0.4, Math.min(normalizedScale, 2.0));
                    double speed = 0.7 / normalizedScale;
                    clone.field_70159_w = (world.field_73012_v.nextDouble() - 0.5) * speed;

                    double baseUpwardsMotion = 0.3 + (world.field_73012_v.nextDouble() * 0.35);
                    clone.field_70181_x = 0.2 + (baseUpwardsMotion * normalizedScale);

                    clone.field_70179_y = (world.field_73012_v.nextDouble() - 0.5) * speed;
                    // Set before the copy joins the world, so onEntityJoinWorld sees it as checked
                    // and never rolls it into a new pinata.
                    if (clone.hasCapability(MobProvider.PINATA_MOB_CAP, null)) {
                        IPinataMob cloneCap = clone.getCapability(MobProvider.PINATA_MOB_CAP, null);
                        if (cloneCap != null) {
                            cloneCap.setPinata(false);
                            cloneCap.setChecked(true);
                        }
                    }

                    // Prevent clones that can pick up loot from dropping their equipment
                    if (cloneLiving != null && cloneLiving.func_98052_bS()) {
                        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                            cloneLiving.func_184642_a(slot, -9999.0F);
                        }
                    }

                    // Clear the display name if it carries the prefix
                    String name = clone.func_95999_t();
                    // The copy read its name from the snapshot, which may still carry the prefix
                    // from the original.
                    if (name != null && !name.isEmpty() && name.startsWith(prefix)) {
                        clone.func_96094_a("");
                    }

                    world.func_72838_d(clone);
                    // Set after spawning because the Health key was removed from the copied tag.
                    clone.func_70606_j(clone.func_110138_aP());

                    // --- Clear owner and tamed state for cloned mobs ---
                    if (clone instanceof EntityTameable) {
                        EntityTameable tame = (EntityTameable) clone;
                        tame.func_184754_b(null); // clear owner
                        tame.func_70903_f(false); // clear tamed
                    }

                    // Each copy takes over the original's attack target.
                    if (cloneLiving != null)
                        cloneLiving.func_70624_b(((EntityLiving) originalEntity).func_70638_az());
                }
            }
        });
    }
}
