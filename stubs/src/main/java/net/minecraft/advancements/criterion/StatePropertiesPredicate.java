// Stand-in for the host type net.minecraft.advancements.criterion.StatePropertiesPredicate: only its builder.
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public final class StatePropertiesPredicate {
    public static final class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder properties() {
            return new Builder();
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            json.addProperty(property.getName(), property.getName(value));
            return this;
        }

        /**
         * Returns the JSON itself, whereas Minecraft's builder instead builds an optional
         * predicate.
         */
        public JsonObject toJson() {
            return json;
        }
    }
}
