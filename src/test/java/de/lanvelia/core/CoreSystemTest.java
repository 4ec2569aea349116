/*
 * Runs the plug-in end to end through StandInServer: each test feeds console lines to
 * StandInServer.run and compares the printed lines, then reads back world, player and file state.
 * The @BeforeEach start enables the plug-in in a fresh temporary plugins folder and joins the same
 * two players, so tests share no state; tests that edit messages.yml call start again to re-enable
 * against the edited file. All output goes to one shared buffer, and run empties it first, so each
 * call returns only the lines it caused. Expected strings spell out the § colour codes literally.
 */
package de.lanvelia.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

/**
 * Starts the plug-in as the stand-in server does (plugin.yml, onEnable), with the op Alex and Bob,
 * who has no permissions, online.
 */
class CoreSystemTest {

    /**
     * Every plug-in message begins with this, colour codes included, so each expected line joins
     * it after the recipient tag.
     */
    private static final String PREFIX = "§8[§3Core§8]§r ";

    @TempDir
    File plugins;
    /**
     * Kept for the whole test instance; start hands it to StandInServer anew each time, and run
     * resets it rather than replacing it.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // start clears commands, players and listeners and builds a new world, so nothing carries
        // over from an earlier test or an earlier call.
        StandInServer.start(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
        // Alex joins as an operator, so every permission check passes for him; Bob joins without,
        // so every check fails for him.
        run("join Alex op", "join Bob");
    }

    /** Runs console lines and returns what they printed. */
    private List<String> run(String... lines) {
        // Dropping earlier output means the join lines of start, or the lines of an earlier call,
        // never show up in the result.
        output.reset();
        for (String line : lines) {
            StandInServer.run(line);
        }
        // Each line starts with its recipient in brackets, such as "[Alex] " or "[CONSOLE] ", so a
        // message shown to several receivers gives several lines.
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    @Test
    void enableWritesEveryDefaultAndEveryCommandAnswers() throws Exception {
        // The file maps sections to keys, so summing the section sizes counts every message entry:
        // 27 in all.
        Map<String, Map<String, Object>> messages = new Yaml().load(Files.readString(plugins.toPath().resolve("CoreSystem/messages.yml")));
        assertEquals(27, messages.values().stream().mapToInt(Map::size).sum());
        Map<String, Map<String, Object>> settings = new Yaml().load(Files.readString(plugins.toPath().resolve("CoreSystem/settings.yml")));
        assertEquals(8, settings.get("Permissions").size());
        // Each command needs a player, so from the console each answers with just the one refusal
        // line and changes nothing.
        for (String command : List.of("day", "night", "morning", "feed", "heal", "gm", "invsee")) {
            assertEquals(List.of("[CONSOLE] " + PREFIX + "§cDu musst ein Spieler sein."), run("console " + command));
        }
        // With two arguments /cc prints its usage first; only that first line is checked.
        assertEquals("[CONSOLE] " + PREFIX + "§7Benutze §a/cc [Spieler]", run("console cc a b").get(0));
    }

    @ParameterizedTest
    @CsvSource({"day, 1000, Tag", "night, 13000, Nacht", "morning, 0, Morgen"})
    void timeCommandsSetTheWorldTime(String command, long time, String name) {
        // Starting at 5000 makes each expected time differ from the start value; Bob is read
        // because every joined player shares the one world, e.g. /day gives 1000 there.
        player("Alex").getLocation().getWorld().setTime(5000L);
        assertEquals(List.of("[Alex] " + PREFIX + "§7Die Zeit wurde zu " + name + " geändert."), run("Alex /" + command));
        assertEquals(time, player("Bob").getLocation().getWorld().getTime());
    }

    @Test
    void clearChatClearsEveryoneAndNamesTheSender() {
        // Players are notified in join order and the console last, so the 240 blank lines (120 for
        // each player) come before the three notices.
        List<String> lines = run("console cc");
        String cleared = PREFIX + "§7Der Chat wurde von §aCONSOLE §7geleert.";
        assertEquals(120, Collections.frequency(lines, "[Alex] "));
        assertEquals(120, Collections.frequency(lines, "[Bob] "));
        assertEquals(List.of("[Alex] " + cleared, "[Bob] " + cleared, "[CONSOLE] " + cleared), lines.subList(240, lines.size()));
    }

    @Test
    void clearOneChatClearsOnlyThatPlayer() {
        // The lower-case "bob" still finds Bob, because names are looked up case-insensitively;
        // only Bob gets the 120 blank lines, so the two notices start at index 120.
        List<String> lines = run("Alex /cc bob");
        assertEquals(120, Collections.frequency(lines, "[Bob] "));
        assertEquals(List.of("[Bob] " + PREFIX + "§7Dein Chat wurde von §aAlex §7geleert.",
                "[Alex] " + PREFIX + "§7Der Chat von §aBob §7wurde geleert."), lines.subList(120, lines.size()));
    }

    @Test
    void feedFillsTheFoodLevel() {
        // hurt sets health then food, so Alex keeps full health with food 3 and Bob with food 4.
        run("hurt Alex 20 3", "hurt Bob 20 4");
        // Your own name is shown as "dich"; the target "bob" is matched regardless of case.
        assertEquals(List.of("[Alex] " + PREFIX + "§7Du hast §adich §7gefüttert.", "[Alex] " + PREFIX + "§7Du hast §aBob §7gefüttert."),
                run("Alex /feed", "Alex /feed bob"));
        assertEquals(20, player("Alex").getFoodLevel());
        assertEquals(20, player("Bob").getFoodLevel());
    }

    @Test
    void healRestoresMaxHealth() {
        // Here health drops to 3 and 4 while food stays full, so only /heal can bring health back
        // to 20.
        run("hurt Alex 3 20", "hurt Bob 4 20");
        assertEquals(List.of("[Alex] " + PREFIX + "§7Du hast §adich §7geheilt.", "[Alex] " + PREFIX + "§7Du hast §aBob §7geheilt."),
                run("Alex /heal", "Alex /heal BOB"));
        assertEquals(20.0, player("Alex").getHealth());
        assertEquals(20.0, player("Bob").getHealth());
    }

    @Test
    void gameModeSetsOwnAndOtherMode() throws Exception {
        // "c" is taken as creative and "2" as adventure, and each line names the mode as
        // messages.yml spells it.
        assertEquals(List.of("[Alex] " + PREFIX + "§7Dein Spielmodus wurde zu §aKreativ §7geändert.",
                "[Alex] " + PREFIX + "§7Spielmodus von §aBob §7wurde zu §aAbenteuer §7geändert."), run("Alex /gm c", "Alex /gm 2 Bob"));
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
        assertEquals(GameMode.ADVENTURE, player("Bob").getGameMode());
        Path file = plugins.toPath().resolve("CoreSystem/messages.yml");
        // The survival name gets a colour code; after the re-enable it appears with & turned into
        // §, after the §a of the template, giving "§a§aÜberleben".
        Files.writeString(file, Files.readString(file).replace("Survival: Überleben", "Survival: '&aÜberleben'"));
        // Calling start again also rejoins Alex and Bob, since the re-enable clears the online
        // players.
        start();
        assertEquals(List.of("[Alex] " + PREFIX + "§7Dein Spielmodus wurde zu §a§aÜberleben §7geändert.",
                "[Alex] " + PREFIX + "§7Spielmodus von §aBob §7wurde zu §a§aÜberleben §7geändert."), run("Alex /gm 0", "Alex /gm s Bob"));
    }

    @Test
    void gameModeAcceptsNameLetterAndNumberInAnyCase() {
        // Each form gives a different mode from the form before it, so a form that changed nothing
        // would fail; numbers map 0 to survival, 1 to creative, 2 to adventure and 3 to spectator.
        String[][] forms = {{"sp", "SPECTATOR"}, {"s", "SURVIVAL"}, {"1", "CREATIVE"}, {"aDvEnTuRe", "ADVENTURE"}, {"0", "SURVIVAL"},
            {"3", "SPECTATOR"}, {"c", "CREATIVE"}, {"a", "ADVENTURE"}, {"Survival", "SURVIVAL"}, {"2", "ADVENTURE"},
            {"CREATIVE", "CREATIVE"}, {"spectator", "SPECTATOR"}};
        for (String[] form : forms) {
            // The same form is tried for yourself and with a target, so both argument positions
            // get parsed.
            run("Alex /gm " + form[0], "Alex /gm " + form[0] + " Bob");
            assertEquals(GameMode.valueOf(form[1]), player("Alex").getGameMode(), form[0]);
            assertEquals(GameMode.valueOf(form[1]), player("Bob").getGameMode(), form[0]);
        }
    }

    @Test
    void gameModeTabCompletionOffersModesForTheFirstArgumentOnly() {
        // The trailing space leaves an empty last argument: "/gm " gives one argument and gets the
        // modes, while "/gm 1 " gives two and gets nothing.
        assertEquals(List.of("Tab for Alex: [SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR, 1, 2, 3, 0, s, c, a, sp]", "Tab for Alex: []"),
                run("tab Alex /gm ", "tab Alex /gm 1 "));
    }

    @Test
    void invseeOpensTheTargetsInventory() {
        assertEquals(List.of("[Alex] " + PREFIX + "§7Du siehst nun das Inventar von §aBob§7."), run("Alex /invsee Bob"));
        // assertSame shows that Alex sees Bob's inventory itself, not a copy.
        assertSame(player("Bob").getInventory(), player("Alex").getOpenInventory());
    }

    @Test
    void gamemodeLineRunsAsGm() {
        // The usage text names /gm, so /gamemode is handled as gm; "gamemodes" is unknown, so only
        // the exact word is taken.
        assertEquals(List.of("[Alex] " + PREFIX + "§7Spielmodus von §aBob §7wurde zu §aKreativ §7geändert."), run("Alex /gamemode 1 Bob"));
        assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
        assertEquals(List.of("[Alex] " + PREFIX + "§7Benutze §a/gm <Modus> [Spieler]"), run("Alex /gamemode"));
        assertEquals(List.of("[Alex] Unknown command"), run("Alex /gamemodes 1"));
    }

    @Test
    void senderWithoutPermissionChangesNothing() {
        run("hurt Bob 4 20");
        assertEquals(List.of("[Bob] " + PREFIX + "§cDazu hast du keine Rechte."), run("Bob /heal"));
        // Bob's health stays at 4, so the refusal came before any change.
        assertEquals(4.0, player("Bob").getHealth());
    }

    @Test
    void unknownPlayerIsNotOnlineAndCheckedBeforeTheMode() {
        String notOnline = "[Alex] " + PREFIX + "§cDieser Spieler ist nicht online.";
        // "x" is no mode, yet the answer is the not-online line, so the target is looked up before
        // the mode is parsed.
        assertEquals(List.of(notOnline, notOnline), run("Alex /feed Nobody", "Alex /gm x Nobody"));
    }

    @Test
    void wrongArgumentsGiveUsage() {
        assertEquals(List.of("[Alex] " + PREFIX + "§cEs ist nur ein Argument erlaubt.", "[Alex] " + PREFIX + "§7Benutze §a/heal [Spieler]",
                "[Alex] " + PREFIX + "§7Benutze §a/gm <Modus> [Spieler]"), run("Alex /day now", "Alex /heal a b", "Alex /gm x"));
        // Each start builds a new world with time 0, so 0 here means /day did not run.
        assertEquals(0L, player("Alex").getLocation().getWorld().getTime());
        assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
    }

    @Test
    void editedMessagesAreReadAndKeptOnTheNextStart() throws Exception {
        Path file = plugins.toPath().resolve("CoreSystem/messages.yml");
        // Every "Tag" in the file changes, the day name included.
        String edited = Files.readString(file).replace("Tag", "Mittag");
        Files.writeString(file, edited);
        start();
        assertEquals(List.of("[Alex] " + PREFIX + "§7Die Zeit wurde zu Mittag geändert."), run("Alex /day"));
        // The file is left exactly as edited, so enabling doesn't write the defaults over entries
        // that are already there.
        assertEquals(edited, Files.readString(file));
    }
}
