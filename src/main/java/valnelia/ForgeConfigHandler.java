/*
 * Holds the mod's settings as static fields that the event handlers read directly each time they
 * run. The Forge config system fills these fields from the config file. A nested listener re-syncs
 * them whenever this mod's config is changed in game, so new values apply to later spawns and
 * deaths.
 */
package valnelia;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = ValneLia.MODID)
public class ForgeConfigHandler {

    @Config.Comment("Enable Pinata mobs feature. If false, no new Pinata mobs will spawn.")
    @Config.Name("Enable Pinata Mobs")
    public static boolean enableValneLia = true;

    /**
     * Compared with a float drawn from [0, 1) when each mob is first checked.
     */
    @Config.Comment("Chance for a mob to spawn as Pinata (0.0 to 1.0). 1.0 = 100%, 0.01 = 1%")
    @Config.Name("Spawn Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public static float pinataSpawnChance = 0.01f;

    @Config.Comment("Minimum amount of clones spawned when a Pinata mob dies.")
    @Config.Name("Min Clone Count")
    @Config.RangeInt(min = 1, max = 100)
    public static int minCloneCount = 4;

    /**
     * If set below the minimum, onDeath raises it to the minimum, giving exactly that many copies.
     */
    @Config.Comment("Maximum amount of clones spawned when a Pinata mob dies.")
    @Config.Name("Max Clone Count")
    @Config.RangeInt(min = 1, max = 100)
    public static int maxCloneCount = 12;

    /**
     * Entries are registry ids matched without regard to case; an entity with no registered id is
     * refused either way.
     */
    @Config.Comment("A list of mobs that can't ever turn into a Pinata mob.")
    @Config.Name("Pinata Entity Blacklist")
    public static String[] blacklist = { "iceandfire:myrmex_egg", "iceandfire:dragonegg", "amphitheremod:amphithere_egg" };

    @Config.Comment("Makes Pinata Entity Blacklist into a Whitelist.")
    @Config.Name("Invert Pinata Entity Blacklist")
    public static boolean invertBlacklist = false;

    @Mod.EventBusSubscriber(modid = ValneLia.MODID)
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // Only change events for this mod trigger a sync.
            if (event.getModID().equals(ValneLia.MODID)) {
                ConfigManager.sync(ValneLia.MODID, Config.Type.INSTANCE);
            }
        }
    }
}
