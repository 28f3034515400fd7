// Stand-in JEI runtime: finds @JeiPlugin classes, runs their hooks and shows recipes into a recording GuiGraphicsExtractor.
package mezz.jei;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration,
        IRecipeCatalystRegistration, IGuiHandlerRegistration {
    /** The client tick animated drawables read; set it to pick an animation frame. */
    public static long clientTick;

    public record ClickArea(Class<? extends AbstractContainerScreen<?>> screenClass, int x, int y, int width,
                            int height, List<IRecipeType<?>> recipeTypes) {
    }

    public enum Role { INPUT, OUTPUT }

    /** A placed slot (x and y relative to the category) and every stack it cycles through; also its builder. */
    public record Slot(Role role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder add(Ingredient ingredient) {
            ingredient.items().forEach(holder -> stacks.add(new ItemStack(holder.value())));
            return this;
        }

        @Override
        public IRecipeSlotBuilder add(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }

    /** What showing one recipe recorded: its slots in placement order, and what the category drew. */
    public record RecipeLayout(List<Slot> slots, GuiGraphicsExtractor graphics)
            implements IRecipeLayoutBuilder, IRecipeSlotsView {
        @Override
        public IRecipeSlotBuilder addInputSlot(int x, int y) {
            return add(new Slot(Role.INPUT, x, y, new ArrayList<>()));
        }

        @Override
        public IRecipeSlotBuilder addOutputSlot(int x, int y) {
            return add(new Slot(Role.OUTPUT, x, y, new ArrayList<>()));
        }

        private Slot add(Slot slot) {
            slots.add(slot);
            return slot;
        }
    }

    private final JeiGuiHelper guiHelper = new JeiGuiHelper();
    private final Map<Identifier, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<Identifier, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<Identifier, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();

    private JeiRuntime() {
    }

    /** Instantiates every @JeiPlugin class on the class path (sorted by name) and runs its hooks in JEI's order. */
    public static JeiRuntime load() {
        List<IModPlugin> plugins = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(JeiPlugin.class.getName()).stream()
                    .sorted(Comparator.comparing(ClassInfo::getName)).toList()) {
                try {
                    plugins.add((IModPlugin) info.loadClass().getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create JEI plugin " + info.getName(), e);
                }
            }
        }
        JeiRuntime runtime = new JeiRuntime();
        // Only the four hooks the stub IModPlugin declares are run, in this order; real JEI also
        // calls others, such as registerRecipeTransferHandlers and onRuntimeAvailable.
        plugins.forEach(p -> p.registerCategories(runtime));
        plugins.forEach(p -> p.registerRecipes(runtime));
        plugins.forEach(p -> p.registerRecipeCatalysts(runtime));
        plugins.forEach(p -> p.registerGuiHandlers(runtime));
        return runtime;
    }

    /** Categories by their recipe type's uid, in registration order. */
    public Map<Identifier, IRecipeCategory<?>> categories() {
        return Collections.unmodifiableMap(categories);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(IRecipeType<T> type) {
        return (List<T>) List.copyOf(recipes.getOrDefault(type.getUid(), List.of()));
    }

    public List<ItemStack> catalysts(IRecipeType<?> type) {
        return List.copyOf(catalysts.getOrDefault(type.getUid(), List.of()));
    }

    public List<ClickArea> clickAreas() {
        return List.copyOf(clickAreas);
    }

    /** Lays out and draws one recipe through its type's category, with the mouse at (0, 0). */
    @SuppressWarnings("unchecked")
    public <T> RecipeLayout show(IRecipeType<T> type, T recipe) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) requireCategory(type);
        // Unlike real JEI, no slot backgrounds or slot ingredients are drawn, so the graphics hold
        // only what the category's draw records.
        RecipeLayout layout = new RecipeLayout(new ArrayList<>(), new GuiGraphicsExtractor());
        // An empty focus group is always passed, where JEI passes the focuses of the current
        // lookup.
        category.setRecipe(layout, recipe, new IFocusGroup() {
        });
        category.draw(recipe, layout, layout.graphics(), 0, 0);
        return layout;
    }

    private IRecipeCategory<?> requireCategory(IRecipeType<?> type) {
        IRecipeCategory<?> category = categories.get(type.getUid());
        if (category == null) throw new IllegalArgumentException("No JEI category for recipe type " + type.getUid());
        return category;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return () -> guiHelper;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            Identifier uid = category.getRecipeType().getUid();
            if (categories.putIfAbsent(uid, category) != null) throw new IllegalStateException("Duplicate JEI category " + uid);
        }
    }

    @Override
    public <T> void addRecipes(IRecipeType<T> type, List<T> added) {
        requireCategory(type);
        recipes.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addCraftingStation(IRecipeType<?> type, ItemLike... stations) {
        requireCategory(type);
        for (ItemLike station : stations) catalysts.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).add(new ItemStack(station));
    }

    @Override
    public void addRecipeClickArea(Class<? extends AbstractContainerScreen<?>> screenClass, int x, int y, int width,
                                   int height, IRecipeType<?>... types) {
        for (IRecipeType<?> type : types) requireCategory(type);
        clickAreas.add(new ClickArea(screenClass, x, y, width, height, List.of(types)));
    }
}
