// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist: which side a subscriber belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
