/*
 * Names an intermediate brewing item after the custom drink its stack refers to, adding a fixed
 * stage suffix to the drink's translated name.
 */
package de.seltatro.brewmania.item;

import de.seltatro.brewmania.drink.CustomDrinkDefinition;
import de.seltatro.brewmania.drink.CustomDrinkLoader;
import de.seltatro.brewmania.init.ModDataComponents;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CustomIntermediateItem extends Item {

    private final String stageSuffix;

    public CustomIntermediateItem(Properties properties, String stageSuffix) {
        super(properties);
        this.stageSuffix = stageSuffix;
    }

    @Override
    public Component getName(ItemStack stack) {
        String drinkId = stack.get(ModDataComponents.CUSTOM_DRINK_ID.get());
        if (drinkId != null) {
            CustomDrinkDefinition def = CustomDrinkLoader.get(drinkId);
            if (def != null) {
                // append(String) adds the suffix as literal, untranslated text, so it must already
                // contain any leading space.
                return Component.translatable(def.translationKey()).append(stageSuffix);
            }
        }
        return super.getName(stack);
    }
}
