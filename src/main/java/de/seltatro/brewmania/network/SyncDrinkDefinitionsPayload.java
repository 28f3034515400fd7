/*
 * Carries every custom drink definition, keyed by string, from server to client and installs it
 * there. STREAM_CODEC writes the map as UTF-8 keys with values in CustomDrinkDefinition's own
 * stream format and rebuilds it as a HashMap. handleOnClient hands the received map to
 * CustomDrinkLoader.setDefinitions.
 */
package de.seltatro.brewmania.network;

import de.seltatro.brewmania.BrewMania;
import de.seltatro.brewmania.drink.CustomDrinkDefinition;
import de.seltatro.brewmania.drink.CustomDrinkLoader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncDrinkDefinitionsPayload(HashMap<String, CustomDrinkDefinition> definitions) implements CustomPacketPayload {
    /**
     * Accepts any Map but copies it into a new HashMap, so later edits to the caller's map do not
     * change the payload.
     */
    public SyncDrinkDefinitionsPayload(Map<String, CustomDrinkDefinition> defs) {
        this(new HashMap<>(defs));
    }

    public static final Type<SyncDrinkDefinitionsPayload> TYPE =
            new Type<>(BrewMania.id("sync_drink_definitions"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncDrinkDefinitionsPayload> STREAM_CODEC =
            ByteBufCodecs.map(HashMap::new, ByteBufCodecs.STRING_UTF8.cast(), CustomDrinkDefinition.STREAM_CODEC)
                    .map(SyncDrinkDefinitionsPayload::new, SyncDrinkDefinitionsPayload::definitions);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleOnClient(SyncDrinkDefinitionsPayload payload, IPayloadContext context) {
        // enqueueWork defers the replacement from the network thread to the client's main thread.
        context.enqueueWork(() -> CustomDrinkLoader.setDefinitions(payload.definitions()));
    }
}
