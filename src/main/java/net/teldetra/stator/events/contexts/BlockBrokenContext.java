package net.teldetra.stator.events.contexts;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

/** The context of a block being broken, which an event cancels to keep the block. */
public interface BlockBrokenContext extends CancellableContext {
    /**
     * The player passed to Stator.breakBlock.
     */
    Player player();

    BlockPos pos();
}
