// Stand-in for a Bukkit server, not the real one: it loads the plug-ins in ./plugins, lets players
// join with chosen permission nodes and run commands typed on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public StandInServer(File folder) {
        pluginsFolder = new File(folder, "plugins");
        pluginsFolder.mkdirs();
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            server.dispatch(line);
        }
        server.stop();
    }

    /**
     * Creates the class that the plugin.yml of this loader names, and enables it.
     */
    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /**
     * "join NAME [PERMISSION...]" or "NAME /COMMAND [ARGS...]".
     */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length > 1) {
            players.put(words[1], new StandInPlayer(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length))));
            return;
        }
        Player player = players.get(words[0]);
        if (player == null || words.length < 2 || !words[1].startsWith("/")) {
            System.out.println("Type: join NAME [PERMISSION...], NAME /COMMAND [ARGS...] or stop");
            return;
        }
        String label = words[1].substring(1);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
                return;
            }
        }
        System.out.println("Unknown command: " + label);
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name);
    }

    private record StandInPlayer(String name, Set<String> permissions) implements Player {

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String name) {
            // True only for nodes given on join, unlike Bukkit, which also applies plugin.yml
            // defaults and operator status.
            return permissions.contains(name);
        }

        @Override
        public void setGameMode(GameMode mode) {
            // Only prints; the mode is not stored, unlike a Bukkit player, whose game mode
            // changes.
            System.out.println(name + " is now in " + mode + " mode");
        }
    }
}
