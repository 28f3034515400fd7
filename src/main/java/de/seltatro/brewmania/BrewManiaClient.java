/*
 * Client-only entry point. It offers NeoForge's generic configuration screen for this mod, caches
 * the recipe map the server sends, and binds each menu type to its screen class. The cache is
 * replaced as a whole each time recipes are received, and getClientRecipeMap returns whatever was
 * stored last.
 */
package de.seltatro.brewmania;

import de.seltatro.brewmania.init.ModMenuTypes;
import de.seltatro.brewmania.screen.AgingBarrelScreen;
import de.seltatro.brewmania.screen.BottlingStationScreen;
import de.seltatro.brewmania.screen.BrewKettleScreen;
import de.seltatro.brewmania.screen.DistilleryScreen;
import de.seltatro.brewmania.screen.FermentationTankScreen;
import de.seltatro.brewmania.screen.MashTunScreen;
import de.seltatro.brewmania.screen.MillScreen;

import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = BrewMania.MODID, dist = Dist.CLIENT)
public class BrewManiaClient {
    /**
     * Starts as RecipeMap.EMPTY rather than null, so callers get an empty map and need no null
     * check before the first sync.
     */
    private static RecipeMap clientRecipeMap = RecipeMap.EMPTY;

    public BrewManiaClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        // Listens on the NeoForge game bus, not the mod bus, and uses a static method reference
        // because the cache is static.
        NeoForge.EVENT_BUS.addListener(BrewManiaClient::onRecipesReceived);
    }

    private static void onRecipesReceived(RecipesReceivedEvent event) {
        clientRecipeMap = event.getRecipeMap();
    }

    public static RecipeMap getClientRecipeMap() {
        return clientRecipeMap;
    }

    /**
     * The annotation subscribes this class's static handlers automatically, and only on the client
     * distribution.
     */
    @EventBusSubscriber(modid = BrewMania.MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * Each menu type needs its screen factory here. A menu type left out of this list has no
         * screen to open on the client.
         */
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            event.register(ModMenuTypes.MILL.get(), MillScreen::new);
            event.register(ModMenuTypes.MASH_TUN.get(), MashTunScreen::new);
            event.register(ModMenuTypes.BREW_KETTLE.get(), BrewKettleScreen::new);
            event.register(ModMenuTypes.FERMENTATION_TANK.get(), FermentationTankScreen::new);
            event.register(ModMenuTypes.AGING_BARREL.get(), AgingBarrelScreen::new);
            event.register(ModMenuTypes.BOTTLING_STATION.get(), BottlingStationScreen::new);
            event.register(ModMenuTypes.DISTILLERY.get(), DistilleryScreen::new);
        }
    }
}
