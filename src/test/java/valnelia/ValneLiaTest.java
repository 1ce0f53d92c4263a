/*
 * Loads the mod once and resets its static config before each test. It then drives the mod with
 * join, death and config-change events on the shared Forge bus. spawn posts the join event through
 * the mob's own world. burst posts a death event, checks that nothing joined yet, then runs the
 * server's queued tasks and returns what was added.
 */
package valnelia;

import static org.junit.Assert.*;
import static valnelia.ForgeConfigHandler.*;

import java.nio.file.Files;
import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import org.junit.*;

public class ValneLiaTest {
    /**
     * Instance fields, so each test gets a fresh server and world.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final World world = new World(server, false);

    @BeforeClass
    public static void loadMod() throws Exception {
        // Set before load, which syncs the config from this empty temp folder.
        ConfigManager.configDir = Files.createTempDirectory("config").toFile();
        Loader.load(ValneLia.class);
    }

    @Before
    public void resetConfig() {
        enableValneLia = true;
        pinataSpawnChance = 1.0F;
        minCloneCount = 4;
        maxCloneCount = 12;
        blacklist = new String[0];
        invertBlacklist = false;
    }

    private <T extends Entity> T mob(String id) {
        return (T) EntityList.func_188429_b(new ResourceLocation("minecraft", id), world);
    }

    private static <T extends Entity> T spawn(T mob) {
        mob.field_70170_p.func_72838_d(mob);
        return mob;
    }

    private static IPinataMob cap(Entity mob) {
        return mob.getCapability(MobProvider.PINATA_MOB_CAP, null);
    }

    private boolean rolls(String id) {
        return cap(spawn(mob(id))).isPinata();
    }

    private List<Entity> burst(EntityLivingBase mob) {
        // Cleared so the result holds only this death's additions; it is the world's live list, so
        // the next burst clears it too.
        world.field_72996_f.clear();
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob));
        assertTrue(world.field_72996_f.isEmpty());
        server.runTasks();
        return world.field_72996_f;
    }

    @Test
    public void loadRegistersCapability() {
        assertNotNull(ValneLia.instance);
        assertNotNull(MobProvider.PINATA_MOB_CAP);
    }

    @Test
    public void pinataStateIsSavedWithTheMob() {
        assertFalse(new EntityPlayer(world).hasCapability(MobProvider.PINATA_MOB_CAP, null));
        EntityLiving zombie = mob("zombie"), loaded = mob("zombie");
        cap(zombie).setPinata(true);
        cap(zombie).setChecked(true);
        // Saves the marked zombie and loads the tag into a fresh one.
        loaded.func_70020_e(zombie.func_189511_e(new NBTTagCompound()));
        assertTrue(cap(loaded).isPinata() && cap(loaded).hasBeenChecked());
    }

    @Test
    public void firstJoinRollsPinataAndPrefixesName() {
        EntityLiving named = mob("zombie");
        named.func_96094_a("Bob");
        named.func_110163_bv();
        named.func_98053_h(true);
        assertEquals("Pinata Bob", spawn(named).func_95999_t());
        // Loot pickup is expected to stay on, and the saved tag to no longer require persistence.
        assertTrue(named.func_98052_bS() && !named.func_189511_e(new NBTTagCompound()).func_74767_n("PersistenceRequired"));
        // Unnamed, the prefix goes before the stub's name, which is the registry id.
        assertEquals("Pinata minecraft:zombie", spawn(mob("zombie")).func_95999_t());
    }

    @Test
    public void switchListsClientWorldOwnersAndLaterJoinsKeepMobsPlain() {
        enableValneLia = false;
        assertFalse(rolls("zombie"));
        enableValneLia = true;
        EntityLiving client = mob("zombie");
        // A remote world is the client side; no roll is expected.
        client.field_70170_p = new World(server, true);
        assertFalse(cap(spawn(client)).isPinata());
        EntityTameable wolf = (EntityTameable) mob("wolf");
        // The owner joins first, so the wolf can find it when it joins.
        wolf.func_184754_b(spawn(new EntityPlayer(world)).func_110124_au());
        assertFalse(cap(spawn(wolf)).isPinata());
        // Differs in case from minecraft:zombie, yet is expected to block it.
        blacklist = new String[] { "MINECRAFT:Zombie" };
        assertFalse(rolls("zombie"));
        assertTrue(rolls("cow"));
        invertBlacklist = true;
        assertTrue(rolls("zombie"));
        pinataSpawnChance = 0.0F;
        // Chance 0 on first join; a second join at chance 1 must not roll again.
        EntityLiving zombie = spawn(mob("zombie"));
        pinataSpawnChance = 1.0F;
        assertFalse(cap(spawn(zombie)).isPinata());
    }

    @Test
    public void onlyEnabledPinatasBurstIntoMinToMaxClones() {
        // A zombie that never joined dies without clones.
        assertTrue(burst(mob("zombie")).isEmpty());
        EntityLiving pinata = spawn(mob("zombie"));
        enableValneLia = false;
        assertTrue(burst(pinata).isEmpty());
        enableValneLia = true;
        // Re-enabled, the pinata gives 4 to 12 clones and loses its flag.
        int clones = burst(pinata).size();
        assertTrue(clones >= 4 && clones <= 12 && !cap(pinata).isPinata());
        cap(pinata).setPinata(true);
        // Min 3 above max 1 is expected to give exactly 3, also for a mob that is not an
        // EntityLiving.
        minCloneCount = 3;
        maxCloneCount = 1;
        assertEquals(3, burst(pinata).size());
        assertEquals(3, burst(spawn(mob("armor_stand"))).size());
    }

    @Test
    public void clonesStartFreshAndCannotRollAgain() {
        EntityPlayer player = new EntityPlayer(world);
        EntityLiving wolf = mob("wolf");
        wolf.func_98053_h(true);
        spawn(wolf);
        wolf.func_70624_b(player);
        // Each clone must be checked, not a pinata, and unnamed. It must have full health 20
        // despite the parent's 0, a new UUID, drop chance -9999 in slot 0 and the same target.
        wolf.func_70606_j(0.0F);
        for (Entity e : burst(wolf)) {
            EntityLiving clone = (EntityLiving) e;
            assertTrue(!cap(clone).isPinata() && cap(clone).hasBeenChecked());
            assertEquals("", clone.func_95999_t());
            assertEquals(20.0F, clone.func_110143_aJ(), 0.0F);
            assertNotEquals(wolf.func_110124_au(), clone.func_110124_au());
            assertEquals(-9999.0F, clone.dropChances[0], 0.0F);
            assertSame(player, clone.func_70638_az());
        }
    }

    @Test
    public void configResyncsOnlyForThisMod() throws Exception {
        // The file is read only on a change event with this mod's id.
        Files.write(ConfigManager.configDir.toPath().resolve("valnelia.cfg"), "Spawn Chance=0.25".getBytes());
        MinecraftForge.EVENT_BUS.post(new OnConfigChangedEvent("othermod"));
        assertEquals(1.0F, pinataSpawnChance, 0.0F);
        MinecraftForge.EVENT_BUS.post(new OnConfigChangedEvent(ValneLia.MODID));
        assertEquals(0.25F, pinataSpawnChance, 0.0F);
    }
}
