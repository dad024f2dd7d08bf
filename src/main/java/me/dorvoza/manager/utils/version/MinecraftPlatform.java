/*
 * Enum naming three server platforms: CraftBukkit, Spigot and Paper, in that order.
 */
package me.dorvoza.manager.utils.version;

public enum MinecraftPlatform {
    CRAFTBUKKIT,
    SPIGOT,
    PAPER;
}
