/*
 * Registers the mod's seven container menu types in the "brewmania" namespace through one deferred
 * register, which is filled once register attaches it to the mod event bus. Each entry builds its
 * MenuType through NeoForge's IMenuTypeExtension, so the matching menu constructor also receives
 * the network buffer sent when the screen is opened. Callers keep the holders and resolve them
 * only after registration has run.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.menu.AgingBarrelMenu;
import de.seltatro.brewmania.menu.BottlingStationMenu;
import de.seltatro.brewmania.menu.BrewKettleMenu;
import de.seltatro.brewmania.menu.DistilleryMenu;
import de.seltatro.brewmania.menu.FermentationTankMenu;
import de.seltatro.brewmania.menu.MashTunMenu;
import de.seltatro.brewmania.menu.MillMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    /**
     * Holds every menu entry below; none of them exist in the game registry until this register is
     * attached to the bus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "brewmania");

    /**
     * The supplier runs during the registry event, not at class load, so reading this holder
     * before that event has fired throws instead of returning a menu type.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MillMenu>> MILL =
            MENUS.register("mill", () -> IMenuTypeExtension.create(MillMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<MashTunMenu>> MASH_TUN =
            MENUS.register("mash_tun", () -> IMenuTypeExtension.create(MashTunMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<BrewKettleMenu>> BREW_KETTLE =
            MENUS.register("brew_kettle", () -> IMenuTypeExtension.create(BrewKettleMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<FermentationTankMenu>> FERMENTATION_TANK =
            MENUS.register("fermentation_tank", () -> IMenuTypeExtension.create(FermentationTankMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<AgingBarrelMenu>> AGING_BARREL =
            MENUS.register("aging_barrel", () -> IMenuTypeExtension.create(AgingBarrelMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<BottlingStationMenu>> BOTTLING_STATION =
            MENUS.register("bottling_station", () -> IMenuTypeExtension.create(BottlingStationMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<DistilleryMenu>> DISTILLERY =
            MENUS.register("distillery", () -> IMenuTypeExtension.create(DistilleryMenu::new));

    public static void register(IEventBus modEventBus) {
        // Must run during mod construction, before the registry event fires; otherwise no menu
        // type is registered and every holder stays unbound.
        MENUS.register(modEventBus);
    }
}
