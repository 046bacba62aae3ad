// Stand-in for Minecraft's net.minecraft.world.level.block.DoorBlock: facing, half and open.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
    public static final DirectionProperty f_52726_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_52727_ = new BooleanProperty("open");
    public static final EnumProperty<DoubleBlockHalf> f_52730_ =
            new EnumProperty<>("half", DoubleBlockHalf.class, List.of(DoubleBlockHalf.values()));

    public DoorBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected BlockState defineState(BlockState state) {
        // Vanilla doors also have hinge and powered properties, which this stub leaves out.
        return state.define(f_52726_, Direction.NORTH).define(f_52727_, false).define(f_52730_, DoubleBlockHalf.LOWER);
    }
}
