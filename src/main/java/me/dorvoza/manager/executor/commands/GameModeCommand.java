/*
 * Turns a player's command into a call on the GameModeController that Main holds. The four short
 * commands take their mode from the registered command name; with a first argument they look that
 * name up among online players and pass both players on. The executor itself checks no permission
 * and sends only the offline notice, so all other replies come from the controller.
 */
package me.dorvoza.manager.executor.commands;

import me.dorvoza.manager.Main;
import me.dorvoza.manager.executor.controllers.GameModeController;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static me.dorvoza.manager.options.ConfigOptions.TARGET_IS_OFFLINE;
import static me.dorvoza.manager.utils.colors.ChatColorAPI.colorize;

/**
 * Hands /gm to gameModeWithArgs as typed, and /gmc, /gma, /gmsp and /gms, with or without a
 * target name, to gameMode. A sender that is not a player changes nothing.
 */
public class GameModeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true here as well keeps Bukkit from printing the plugin.yml usage text, which
        // a false return would bring.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;
        GameModeController controller = Main.getInstance().getGameModeController();
        GameMode gameMode;
        // Switches on the registered name rather than the typed label, so an alias of gmc still
        // maps to creative.
        switch (command.getName()) {
            case "gmc":
                gameMode = GameMode.CREATIVE;
                break;
            case "gma":
                gameMode = GameMode.ADVENTURE;
                break;
            case "gmsp":
                gameMode = GameMode.SPECTATOR;
                break;
            case "gms":
                gameMode = GameMode.SURVIVAL;
                break;
            default:
                controller.gameModeWithArgs(player, args);
                return true;
        }
        if (args.length == 0) {
            controller.gameMode(player, gameMode);
            return true;
        }
        // Only the first argument counts: "/gmsp B C" targets B and ignores C.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(colorize(TARGET_IS_OFFLINE));
            return true;
        }
        controller.gameMode(player, target, gameMode);
        return true;
    }
}
