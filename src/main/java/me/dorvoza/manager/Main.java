/*
 * Starts and stops the plugin. On enable it stores itself as the shared instance, prepares the
 * config file, builds the one game mode controller, binds a single executor to five commands and
 * prints a banner. Other classes reach the config and the controller through the static
 * getInstance.
 */
package me.dorvoza.manager;

import me.dorvoza.manager.executor.commands.GameModeCommand;
import me.dorvoza.manager.executor.controllers.GameModeController;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    private GameModeController gameModeController;

    @Override
    public void onEnable() {
        // This must run before controllers(), because the controller's plugin field is filled from
        // getInstance() when the controller is built.
        instance = this;
        configSetup();
        controllers();
        commands();
        listeners();
        System.out.println(" ");
        System.out.println(" GameMode Manager / ON");
        System.out.println(" Author: " + this.getDescription().getAuthors());
        System.out.println(" Version: " + this.getDescription().getVersion());
        System.out.println(" ");
        System.out.println(" ");
    }

    @Override
    public void onDisable() {
        System.out.println(" ");
        System.out.println(" GameMode Manager / OFF");
        System.out.println(" ");
    }

    public void controllers(){
        gameModeController = new GameModeController();
    }

    public void commands(){
        GameModeCommand gameModeCommand = new GameModeCommand();
        // Each name must be declared in the plugin descriptor, since getCommand returns null for a
        // name it doesn't know.
        getCommand("gm").setExecutor(gameModeCommand);
        getCommand("gmc").setExecutor(gameModeCommand);
        getCommand("gma").setExecutor(gameModeCommand);
        getCommand("gmsp").setExecutor(gameModeCommand);
        getCommand("gms").setExecutor(gameModeCommand);
    }

    public void listeners(){

    }

    public void configSetup(){
        if (!getDataFolder().exists()){
            getDataFolder().mkdir();
        }
        // saveDefaultConfig copies the bundled config.yml only when no file exists yet, so an
        // edited file is kept; reloadConfig then reads what is on disk.
        saveDefaultConfig();
        reloadConfig();
    }

    public static Main getInstance() {
        return instance;
    }

    public GameModeController getGameModeController() {
        return gameModeController;
    }
}
