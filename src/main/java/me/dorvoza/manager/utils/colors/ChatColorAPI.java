package me.dorvoza.manager.utils.colors;

import org.bukkit.ChatColor;

public class ChatColorAPI {

    /**
     * Turns the & colour and format codes of a text into the server's own codes.
     */
    public static String colorize(String text) {
        // A null text throws, so each config value passed in must exist.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
