package me.dorvoza.manager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Drives the plug-in through the stand-in server: enabled from its own plugin.yml and config.yml,
 * players joined with chosen nodes, commands dispatched to the executors that Main set.
 */
class GameModeManagerTest {

    /**
     * Lines as StandInPlayer prints a message: the receiver's name in brackets, then the
     * colourized text.
     */
    private static final String NO_PERM = "[A] §cYou do not have permission to do that.";
    private static final String OFFLINE = "[A] §cThat player is not online.";

    /**
     * A new folder for every test, so the plugins directory starts empty unless the test writes
     * into it before run.
     */
    @TempDir
    File folder;

    /**
     * Starts the server, runs the lines, stops it, and returns what it printed.
     */
    private List<String> run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            // Creating the server also points the static Bukkit server at it, so Bukkit.getPlayer
            // in the executor sees this run's players.
            StandInServer server = new StandInServer(folder);
            server.load(getClass().getClassLoader());
            for (String line : lines) {
                server.dispatch(line);
            }
            // Stopped inside the capture so the OFF banner from onDisable is part of the result.
            server.stop();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /**
     * What the players were told and how their modes changed, without the banners.
     */
    private List<String> play(String... lines) throws Exception {
        // Banner lines start with a space, as the expected list in
        // startWritesDefaultConfigAndStopPrintsBanner shows; player and mode lines start with a
        // name.
        return run(lines).stream().filter(line -> !line.startsWith(" ")).toList();
    }

    private List<String> modes(String... lines) throws Exception {
        // "A is now in CREATIVE mode" is kept, while "[A] §aYour game mode is now creative." ends
        // in a full stop and is dropped.
        return play(lines).stream().filter(line -> line.endsWith(" mode")).toList();
    }

    @Test
    void startWritesDefaultConfigAndStopPrintsBanner() throws Exception {
        assertEquals(List.of(" ", " GameMode Manager / ON", " Author: [dorvoza]", " Version: 1.0", " ", " ",
                " ", " GameMode Manager / OFF", " "), run());
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8),
                Files.readString(folder.toPath().resolve("plugins/GameModeManager/config.yml")));
    }

    @Test
    void startKeepsAndUsesExistingConfig() throws Exception {
        Path config = folder.toPath().resolve("plugins/GameModeManager/config.yml");
        Files.createDirectories(config.getParent());
        // An existing config.yml holding only a help entry: the output shows that help, and the
        // file afterwards is unchanged, so enabling neither overwrote nor extended it.
        Files.writeString(config, "gameMode:\n  help:\n    - '&eOwn help'\n");
        assertEquals(List.of("[A] §eOwn help"), play("join A", "A /gm help"));
        assertEquals("gameMode:\n  help:\n    - '&eOwn help'\n", Files.readString(config));
    }

    @Test
    void shortCommandChangesOwnMode() throws Exception {
        // A holds only the creative node: /gmc changes the mode and then reports it, while /gma
        // gives the no-permission line.
        assertEquals(List.of("A is now in CREATIVE mode", "[A] §aYour game mode is now creative.", NO_PERM),
                play("join A gmmanager.mode.creative", "A /gmc", "A /gma"));
    }

    @Test
    void shortCommandChangesAnotherPlayersMode() throws Exception {
        // The .others node lets A change B; C has not joined, which gives the offline notice; B
        // holds no node, so the refusal goes to B.
        assertEquals(List.of("B is now in SPECTATOR mode", "[B] §aYour game mode is now spectator.",
                "[A] §aThe game mode of B is now spectator.", OFFLINE,
                "[B] §cYou do not have permission to do that."),
                play("join A gmmanager.mode.spectator.others", "join B", "A /gmsp B", "A /gmsp C", "B /gmsp A"));
    }

    @Test
    void wordChangesOwnMode() throws Exception {
        // /gm creative without the creative node prints nothing at all, unlike the short commands.
        assertEquals(List.of("A is now in ADVENTURE mode", "[A] §aYour game mode is now adventure."),
                play("join A gmmanager.mode.adventure", "A /gm adventure", "A /gm creative"));
    }

    @Test
    void wordChangesAnotherPlayersMode() throws Exception {
        assertEquals(List.of("B is now in SURVIVAL mode", "[B] §aYour game mode is now survival.",
                "[A] §aThe game mode of B is now survival.", OFFLINE),
                play("join A gmmanager.mode.survival.others", "join B", "A /gm survival B", "A /gm survival C",
                        "A /gm creative B"));
    }

    @Test
    void helpSendsEachLine() throws Exception {
        assertEquals(List.of("[A] §6/gm help §7- shows this help",
                "[A] §6/gm <creative|c|adventure|a|spectator|sp|survival|s> [player] §7- changes the game mode",
                "[A] §6/gmc [player] §7- creative", "[A] §6/gma [player] §7- adventure",
                "[A] §6/gmsp [player] §7- spectator", "[A] §6/gms [player] §7- survival"),
                play("join A", "A /gm help"));
    }

    @Test
    void adminGrantsEveryModeForSelfAndOthers() throws Exception {
        List<String> lines = new ArrayList<>(List.of("join A gmmanager.admin", "join B"));
        List<String> expected = new ArrayList<>();
        // Eight commands, each run once for A and once with B as target, so 16 mode changes are
        // expected.
        for (String command : List.of("/gmc", "/gma", "/gmsp", "/gms", "/gm c", "/gm a", "/gm sp", "/gm s")) {
            lines.add("A " + command);
            lines.add("A " + command + " B");
        }
        // Two passes because the four short commands and the four one-letter words name the modes
        // in the same order: creative, adventure, spectator, survival.
        for (int i = 0; i < 2; i++) {
            for (String mode : List.of("CREATIVE", "ADVENTURE", "SPECTATOR", "SURVIVAL")) {
                expected.add("A is now in " + mode + " mode");
                expected.add("B is now in " + mode + " mode");
            }
        }
        assertEquals(expected, modes(lines.toArray(new String[0])));
    }

    @Test
    void modeNodeGrantsNeitherOthersNorAnotherModeAndOnlyShortCommandsSayNoPerm() throws Exception {
        // Of the eight commands only /gmc B and /gms print the refusal. The /gm forms stay silent,
        // whether they lack the right, name an unknown word, add a player to help, or have no
        // argument.
        assertEquals(List.of(NO_PERM, NO_PERM), play("join A gmmanager.mode.creative", "join B", "A /gmc B",
                "A /gms", "A /gm c B", "A /gm s", "A /gm x", "A /gm x B", "A /gm help B", "A /gm"));
    }

    @Test
    void wordsMatchInAnyCase() throws Exception {
        // "A" here is the adventure word, not player A, and CREATIVE and Spectator show that case
        // is ignored.
        assertEquals(List.of("A is now in CREATIVE mode", "B is now in SPECTATOR mode", "A is now in ADVENTURE mode"),
                modes("join A gmmanager.admin", "join B", "A /gm CREATIVE", "A /gm Spectator B", "A /gm A"));
    }
}
