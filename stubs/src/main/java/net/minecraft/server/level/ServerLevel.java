// Stand-in for the host type net.minecraft.server.level.ServerLevel: one flat world of dirt below y = 0.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Keeps blocks, block entities and entities in plain maps and a list instead of chunks.
 */
public class ServerLevel extends Level {
    /** Random ticks per 16x16x16 section and tick, as the game rule's default. */
    private static final int RANDOM_TICK_SPEED = 3;

    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RecipeManager recipeAccess() {
        return server.getRecipeManager();
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() < 0 ? Blocks.DIRT : Blocks.AIR).defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Replaces the block: the old block entity's removal hook runs first, then it goes and a new one is made. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (old.getBlock() != state.getBlock()) {
            BlockEntity removed = blockEntities.get(pos);
            if (removed != null) {
                removed.preRemoveSideEffects(pos, old);
                blockEntities.remove(pos);
                removed.setRemoved();
            }
        }
        blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<ItemEntity> getDroppedItems() {
        return entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = 0;
        for (var entry : blocks.entrySet()) {
            BlockPos pos = entry.getKey();
            if (pos.getX() == x && pos.getZ() == z && !entry.getValue().isAir()) top = Math.max(top, pos.getY() + 1);
        }
        return top;
    }

    @Override
    public long getOverworldClockTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers();
    }

    /** Gives one position a random tick, as the game's random ticking would. */
    public void randomTick(BlockPos pos) {
        getBlockState(pos).randomTick(this, pos, random);
    }

    /** One game tick: clock, block entity tickers, random ticks, players, then open menus are checked and synced to the client. */
    public void tick() {
        dayTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
        for (var entry : new ArrayList<>(blocks.entrySet())) {
            // Each stored, randomly ticking block has a 3 in 4096 chance per tick, the game's
            // expected rate for three picks per section, but unset positions never tick.
            if (entry.getValue().isRandomlyTicking() && random.nextInt(4096) < RANDOM_TICK_SPEED) {
                entry.getValue().randomTick(this, entry.getKey(), random);
            }
        }
        for (ServerPlayer player : players()) {
            player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            if (player.containerMenu != null && !player.containerMenu.stillValid(player)) player.closeContainer();
            // Menu data goes straight to the local client instance, where the game sends it over
            // the network.
            if (player.containerMenu != null) Minecraft.getInstance().syncMenuData(player.containerMenu);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        if (blockEntity.isRemoved()) return;
        BlockState state = getBlockState(blockEntity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}
