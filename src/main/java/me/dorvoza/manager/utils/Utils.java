/*
 * Static helper that passes a game mode straight to the given Bukkit player.
 */
package me.dorvoza.manager.utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Utils {
	
	public static void setGameMode(Player p, GameMode gm) {
		p.setGameMode(gm);
	}
	
}
