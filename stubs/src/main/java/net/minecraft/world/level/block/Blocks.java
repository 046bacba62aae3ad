// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and host name, under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of().air()));
    public static final Block f_50033_ = register("cobweb", new Block(Properties.of().strength(4.0F).notSolid()));
    public static final Block f_50081_ = register("torch",
            new TorchBlock(Properties.of().strength(0.0F).notSolid().m_60953_(state -> 14), ParticleTypes.f_123744_));
    public static final Block f_50082_ = register("wall_torch",
            new WallTorchBlock(Properties.m_60926_(f_50081_).m_60916_(f_50081_), ParticleTypes.f_123744_));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.of().strength(2.5F).notSolid()));
    public static final Block f_50166_ = register("iron_door", new DoorBlock(Properties.of().strength(5.0F).notSolid()));
    /**
     * Vanilla's soul campfire is a CampfireBlock with lit, facing and other properties, giving
     * light 10 only while lit; this plain block has no properties and always gives 10.
     */
    public static final Block f_50684_ = register("soul_campfire",
            new Block(Properties.of().strength(2.0F).notSolid().m_60953_(state -> 10)));
    public static final Block f_50730_ = register("blackstone", new Block(Properties.of().strength(1.5F)));
    public static final Block f_50735_ = register("polished_blackstone_bricks", new Block(Properties.of().strength(1.5F)));
    public static final Block f_50737_ = register("chiseled_polished_blackstone", new Block(Properties.of().strength(1.5F)));
    /**
     * Vanilla's candle is a CandleBlock with candle count, lit and waterlogged properties; this
     * plain block has none and gives no light.
     */
    public static final Block f_152482_ = register("candle", new Block(Properties.of().strength(0.1F).notSolid()));
    public static final Block f_152551_ = register("cobbled_deepslate", new Block(Properties.of().strength(3.5F)));
    public static final Block f_152555_ = register("polished_deepslate", new Block(Properties.of().strength(3.5F)));
    public static final Block f_152559_ = register("deepslate_tiles", new Block(Properties.of().strength(3.5F)));
    public static final Block f_152561_ = register("deepslate_tile_slab", new Block(Properties.of().strength(3.5F).notSolid()));
    public static final Block f_152589_ = register("deepslate_bricks", new Block(Properties.of().strength(3.5F)));
    public static final Block f_152590_ = register("deepslate_brick_stairs", new StairBlock(Properties.of().strength(3.5F).notSolid()));
    public static final Block f_152592_ = register("deepslate_brick_wall", new Block(Properties.of().strength(3.5F).notSolid()));
    public static final Block f_152593_ = register("chiseled_deepslate", new Block(Properties.of().strength(3.5F)));

    // Host-only: the flat world's layers, water, fire, and blocks for the console's setblock.
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F)));
    /**
     * Vanilla water is a LiquidBlock with a level property; here it is a plain block with no
     * properties.
     */
    public static final Block WATER = register("water", new Block(Properties.of().strength(100.0F).liquid()));
    public static final Block FIRE = register("fire",
            new BaseFireBlock(Properties.of().strength(0.0F).replaceable().m_60953_(state -> 15)) { });
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().strength(3.0F).notSolid()));

    static {
        String[] colours = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
        for (String colour : colours) {
            // Vanilla keeps each bed in its own field; here the beds are only registered.
            register(colour + "_bed", new BedBlock(Properties.of().strength(0.2F).notSolid()));
        }
    }

    private Blocks() {
    }

    private static Block register(String path, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", path), block);
        return block;
    }
}
