/*
 * Builds the permission node names from one prefix. Each mode has a self node and an ".others"
 * node for changing other players.
 */
package me.dorvoza.manager.options;

public class PermissionsOptions {

    public static String PREFIX_PERMISSION = "gmmanager.";

    public static String ADMIN_PERMISSION = PREFIX_PERMISSION + "admin";

    public static String GAMEMODE_CREATIVE = PREFIX_PERMISSION + "mode.creative";
    public static String GAMEMODE_ADVENTURE = PREFIX_PERMISSION + "mode.adventure";
    public static String GAMEMODE_SURVIVAL = PREFIX_PERMISSION + "mode.survival";
    public static String GAMEMODE_SPECTATOR = PREFIX_PERMISSION + "mode.spectator";

    /**
     * Example: "gmmanager.mode.creative" plus ".others" gives "gmmanager.mode.creative.others".
     * The base fields have to be declared above these lines, because they are used here.
     */
    public static String GAMEMODE_CREATIVE_OTHERS = GAMEMODE_CREATIVE + ".others";
    public static String GAMEMODE_ADVENTURE_OTHERS = GAMEMODE_ADVENTURE + ".others";
    public static String GAMEMODE_SURVIVAL_OTHERS = GAMEMODE_SURVIVAL + ".others";
    public static String GAMEMODE_SPECTATOR_OTHERS = GAMEMODE_SPECTATOR + ".others";

}
