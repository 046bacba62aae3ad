// Stand-in for Minecraft's net.minecraft.world.level.block.BedBlock.
package net.minecraft.world.level.block;

/**
 * Vanilla beds also have part and occupied properties; this stub gives facing only.
 */
public class BedBlock extends HorizontalDirectionalBlock {
    public BedBlock(Properties properties) {
        super(properties);
    }
}
