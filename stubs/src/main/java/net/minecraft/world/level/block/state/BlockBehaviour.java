// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's behaviour properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        boolean air;
        boolean replaceable;
        boolean liquid;
        boolean solid = true;
        float destroyTime;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        Block drops;
        boolean particlesOnBreak = true;

        /** Stand-in factory: a solid full block that breaks at once; the builders below change it. */
        public static Properties of() {
            return new Properties();
        }

        /** copy: the same behaviour as the given block. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties copy = new Properties();
            copy.air = from.air;
            copy.replaceable = from.replaceable;
            copy.liquid = from.liquid;
            copy.solid = from.solid;
            copy.destroyTime = from.destroyTime;
            copy.lightEmission = from.lightEmission;
            copy.drops = from.drops;
            copy.particlesOnBreak = from.particlesOnBreak;
            return copy;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** dropsLike */
        public Properties m_60916_(Block block) {
            this.drops = block;
            return this;
        }

        /** noParticlesOnBreak */
        public Properties m_222994_() {
            this.particlesOnBreak = false;
            return this;
        }

        /** Stand-in: destroy time (-1 for unbreakable). */
        public Properties strength(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** Stand-in: not a full solid cube (torches, doors, chests, slabs...). */
        public Properties notSolid() {
            this.solid = false;
            return this;
        }

        /** Stand-in: placing another block here replaces it (air, water, fire). */
        public Properties replaceable() {
            this.replaceable = true;
            return notSolid();
        }

        public Properties air() {
            this.air = true;
            return replaceable();
        }

        /** Stand-in: a liquid holding water. */
        public Properties liquid() {
            this.liquid = true;
            return replaceable();
        }
    }
}
