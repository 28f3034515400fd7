/*
 * Registers two per-player data attachments in the brewmania namespace: a brewing skill record and
 * the peak drunkenness level. They start from BrewingSkillData.empty and 0.
 */
package de.seltatro.brewmania.init;

import de.seltatro.brewmania.data.BrewingSkillData;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "brewmania");

    /**
     * Saved under a data field and copied to the new player on death, so skill survives both
     * reloads and respawns.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<BrewingSkillData>> BREWING_SKILL =
            ATTACHMENTS.register("brewing_skill", () ->
                    AttachmentType.builder(BrewingSkillData::empty)
                            .serialize(BrewingSkillData.CODEC.fieldOf("data"))
                            .copyOnDeath()
                            .build());

    /**
     * It has no serializer and no copy on death, so it is not saved with the player and starts
     * again at 0 after respawn.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> MAX_DRUNKENNESS =
            ATTACHMENTS.register("max_drunkenness", () ->
                    AttachmentType.<Integer>builder(() -> 0).build());

    public static void register(IEventBus modEventBus) {
        ATTACHMENTS.register(modEventBus);
    }
}
