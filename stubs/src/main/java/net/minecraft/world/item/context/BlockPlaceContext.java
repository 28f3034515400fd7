// Stand-in for the host type net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;

/** Placement next to the clicked face: the clicked position is where the block goes. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(),
                new BlockHitResult(placePos(context), context.getClickedFace()));
    }

    private static BlockPos placePos(UseOnContext context) {
        BlockPos clicked = context.getClickedPos();
        // Only air counts as replaceable here, unlike the host.
        return context.getLevel().getBlockState(clicked).isAir() ? clicked : clicked.relative(context.getClickedFace());
    }
}
