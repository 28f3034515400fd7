package de.seltatro.brewmania.block;

import com.mojang.serialization.MapCodec;

import de.seltatro.brewmania.blockentity.BrewingBlockEntityBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Shared block for the seven stations: it faces the player who placed it, opens its block entity
 * as a menu and ticks it on the server; the block entity drops its inventory when removed.
 */
public abstract class BrewingStationBlock extends BaseEntityBlock {
    /**
     * Matches the facing=north/south/east/west variants written by the blockstate provider.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * Every state carries FACING; north is only the value used when no placement sets one.
     */
    protected BrewingStationBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected abstract MapCodec<? extends BrewingStationBlock> codec();

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this line the setValue calls on FACING would throw, since the state would lack
        // the property.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front looks back at the player, the opposite of the player's horizontal look.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client menu reads the position back from the buffer to find the same block entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof BrewingBlockEntityBase blockEntity) {
            player.openMenu(blockEntity, buf -> buf.writeBlockPos(pos));
        }
        // SUCCESS on both sides, also when no station block entity is found, so the click is
        // always consumed.
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Crafting runs on the server only; clients get the results through the menu and updates.
        return level.isClientSide() ? null : (tickLevel, pos, tickState, blockEntity) -> {
            // One ticker serves every station type, and the check keeps it from acting on any
            // other block entity.
            if (blockEntity instanceof BrewingBlockEntityBase brewing) {
                brewing.serverTick();
            }
        };
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        // Comparators always read this block; the strength comes from the block entity.
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) {
        // A missing or foreign block entity gives signal 0.
        return level.getBlockEntity(pos) instanceof BrewingBlockEntityBase blockEntity
                ? blockEntity.getComparatorOutput() : 0;
    }
}
