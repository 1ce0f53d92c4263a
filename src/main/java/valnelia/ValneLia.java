/*
 * Mod entry point that holds the mod's identifiers and registers the pinata capability during
 * pre-initialisation, so it exists before the event handlers attach it to entities.
 */
package valnelia;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = ValneLia.MODID, version = ValneLia.VERSION, name = ValneLia.NAME)
public class ValneLia {
    public static final String MODID = "valnelia";
    public static final String VERSION = "1.0.6";
    public static final String NAME = "Pinata Mobs";

    @Mod.Instance(MODID)
    public static ValneLia instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Links the capability interface to its NBT storage and its default implementation.
        CapabilityManager.INSTANCE.register(IPinataMob.class, new PinataMobStorage(), MobImpl.class);
    }
}
