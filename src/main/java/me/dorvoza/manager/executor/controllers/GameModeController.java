/*
 * Changes game modes for the calling player or for another online player, after checking
 * permissions. Every check accepts the admin node or the node for that one mode; changing someone
 * else's mode needs the ".others" variant. Message texts come from the ConfigOptions constants,
 * and the help text is read from the live config. Player-facing results are only chat messages; no
 * method returns a value.
 */
package me.dorvoza.manager.executor.controllers;

import me.dorvoza.manager.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

import static me.dorvoza.manager.options.ConfigOptions.*;
import static me.dorvoza.manager.options.PermissionsOptions.*;
import static me.dorvoza.manager.utils.colors.ChatColorAPI.colorize;

public class GameModeController {

    /**
     * This is captured once, when the controller is built, so Main.getInstance() must already be
     * set by then.
     */
    private Main plugin = Main.getInstance();

    /**
     * The branches are tested in turn, and the first one whose mode matches and whose permission
     * passes wins. Example: a player holding only gmmanager.mode.survival who asks for CREATIVE
     * fails the first branch, matches none of the others, and gets NO_PERM.
     */
    public void gameMode(Player player, GameMode gameMode) {
        if (gameMode == GameMode.CREATIVE &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_CREATIVE))) {
            player.setGameMode(GameMode.CREATIVE);
            player.sendMessage(colorize(SENDER_CREATIVE));
            return;
        }
        if (gameMode == GameMode.ADVENTURE &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_ADVENTURE))) {
            player.setGameMode(GameMode.ADVENTURE);
            player.sendMessage(colorize(SENDER_ADVENTURE));
            return;
        }
        if (gameMode == GameMode.SPECTATOR &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SPECTATOR))) {
            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(colorize(SENDER_SPECTATOR));
            return;
        }
        if (gameMode == GameMode.SURVIVAL &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SURVIVAL))) {
            player.setGameMode(GameMode.SURVIVAL);
            player.sendMessage(colorize(SENDER_SURVIVAL));
            return;
        }
        // This is reached when the requested mode lacks permission, and also for any mode not
        // listed above or a null mode.
        player.sendMessage(colorize(NO_PERM));
    }

    /**
     * Two arguments mean mode then target name. One argument, or three or more (where only the
     * first counts), means the player's own mode or "help". Zero arguments do nothing. An unknown
     * mode word, or a missing permission, ends without any message.
     */
    public void gameModeWithArgs(Player player, String[] args) {
        if (args.length == 2) {
            // The target is looked up before the mode word is checked, so "/gm xyz Bob" with Bob
            // not found still reports the target as offline.
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                player.sendMessage(colorize(TARGET_IS_OFFLINE));
                return;
            }
            // Example: ["c", "Steve"] sets Steve to creative if the sender holds admin or
            // gmmanager.mode.creative.others. Steve receives the plain creative message, and the
            // sender gets the forSender text with %target% replaced by "Steve".
            if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_CREATIVE_OTHERS)) {
                    target.setGameMode(GameMode.CREATIVE);
                    target.sendMessage(colorize(SENDER_CREATIVE));
                    player.sendMessage(colorize(SENDER_CREATIVE_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
                }
            } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SPECTATOR_OTHERS)) {
                    target.setGameMode(GameMode.SPECTATOR);
                    target.sendMessage(colorize(SENDER_SPECTATOR));
                    player.sendMessage(colorize(SENDER_SPECTATOR_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
                }
            } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_ADVENTURE_OTHERS)) {
                    target.setGameMode(GameMode.ADVENTURE);
                    target.sendMessage(colorize(SENDER_ADVENTURE));
                    player.sendMessage(colorize(SENDER_ADVENTURE_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
                }
            } else if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SURVIVAL_OTHERS)) {
                    target.setGameMode(GameMode.SURVIVAL);
                    target.sendMessage(colorize(SENDER_SURVIVAL));
                    player.sendMessage(colorize(SENDER_SURVIVAL_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
                }
            }
        } else if (args.length >= 1) {
            // "help" is only checked in this branch, so "/gm help Bob" goes through the
            // two-argument path and matches no mode.
            if (args[0].equalsIgnoreCase("help")){
                sendHelpMessage(player);
                return;
            }
            // The short forms are matched exactly: "s" is survival and "sp" is spectator, so there
            // is no clash between them.
            if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_CREATIVE)) {
                    player.setGameMode(GameMode.CREATIVE);
                    player.sendMessage(colorize(SENDER_CREATIVE));
                }
            } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SPECTATOR)) {
                    player.setGameMode(GameMode.SPECTATOR);
                    player.sendMessage(colorize(SENDER_SPECTATOR));
                }
            } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_ADVENTURE)) {
                    player.setGameMode(GameMode.ADVENTURE);
                    player.sendMessage(colorize(SENDER_ADVENTURE));
                }
            } else if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")) {
                if (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SURVIVAL)) {
                    player.setGameMode(GameMode.SURVIVAL);
                    player.sendMessage(colorize(SENDER_SURVIVAL));
                }
            }
        }
    }

    /**
     * This is the same chain as the single-player overload, but it checks the ".others" nodes on
     * the sender and changes the target. The target is used without a null check, so callers pass
     * an online player.
     */
    public void gameMode(Player player, Player target, GameMode gameMode) {
        if (gameMode == GameMode.CREATIVE &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_CREATIVE_OTHERS))) {
            target.setGameMode(GameMode.CREATIVE);
            target.sendMessage(colorize(SENDER_CREATIVE));
            // The %target% placeholder is replaced after colorize runs, on the already formatted
            // text.
            player.sendMessage(colorize(SENDER_CREATIVE_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
            return;
        }
        if (gameMode == GameMode.ADVENTURE &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_ADVENTURE_OTHERS))) {
            target.setGameMode(GameMode.ADVENTURE);
            target.sendMessage(colorize(SENDER_ADVENTURE));
            player.sendMessage(colorize(SENDER_ADVENTURE_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
            return;
        }
        if (gameMode == GameMode.SPECTATOR &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SPECTATOR_OTHERS))) {
            target.setGameMode(GameMode.SPECTATOR);
            target.sendMessage(colorize(SENDER_SPECTATOR));
            player.sendMessage(colorize(SENDER_SPECTATOR_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
            return;
        }
        if (gameMode == GameMode.SURVIVAL &&
                (player.hasPermission(ADMIN_PERMISSION) || player.hasPermission(GAMEMODE_SURVIVAL_OTHERS))) {
            target.setGameMode(GameMode.SURVIVAL);
            target.sendMessage(colorize(SENDER_SURVIVAL));
            player.sendMessage(colorize(SENDER_SURVIVAL_WITH_TARGET_FOR_SENDER).replace("%target%", target.getName()));
            return;
        }
        player.sendMessage(colorize(NO_PERM));
    }

    public void sendHelpMessage(Player player) {
        // The help text is read from the current config on every call, unlike the ConfigOptions
        // constants. A missing "gameMode.help" path yields an empty list, so nothing is sent.
        for (String line : plugin.getConfig().getStringList("gameMode.help")) {
            player.sendMessage(colorize(line));
        }
    }
}
