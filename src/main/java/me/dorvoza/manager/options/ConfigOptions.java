/*
 * Holds the plugin's chat message texts, taken from keys under "gameMode" in the config. Each
 * field is read once, when this class first initializes, so the plugin must already be enabled
 * with its config loaded by then. Later config reloads don't change these values.
 */
package me.dorvoza.manager.options;

import me.dorvoza.manager.Main;

public class ConfigOptions {
    /**
     * getString returns null when the path is absent from the config, so a removed key leaves its
     * field null.
     */
    public static String SENDER_CREATIVE = Main.getInstance().getConfig().getString("gameMode.creative.change");
    public static String SENDER_ADVENTURE = Main.getInstance().getConfig().getString("gameMode.adventure.change");
    public static String SENDER_SPECTATOR = Main.getInstance().getConfig().getString("gameMode.spectator.change");
    public static String SENDER_SURVIVAL = Main.getInstance().getConfig().getString("gameMode.survival.change");
    public static String SENDER_CREATIVE_WITH_TARGET_FOR_SENDER = Main.getInstance().getConfig().getString("gameMode.creative.forSender");
    public static String SENDER_ADVENTURE_WITH_TARGET_FOR_SENDER = Main.getInstance().getConfig().getString("gameMode.adventure.forSender");
    public static String SENDER_SPECTATOR_WITH_TARGET_FOR_SENDER = Main.getInstance().getConfig().getString("gameMode.spectator.forSender");
    public static String SENDER_SURVIVAL_WITH_TARGET_FOR_SENDER = Main.getInstance().getConfig().getString("gameMode.survival.forSender");
    public static String NO_PERM = Main.getInstance().getConfig().getString("gameMode.noPerm");
    /**
     * Not used by the plug-in; it is filled from the same config load as the other fields.
     */
    public static String SUCCESS_RELOAD = Main.getInstance().getConfig().getString("gameMode.configReload");
    public static String TARGET_IS_OFFLINE = Main.getInstance().getConfig().getString("gameMode.targetPlayerIsOffline");
}
