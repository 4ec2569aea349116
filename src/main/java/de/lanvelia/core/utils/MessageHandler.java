/*
 * Keeps the plugin's player-facing message texts, loaded from messages.yml in the plugin's data
 * folder, and hands them out ready to send. loadFile creates the file with German default texts
 * only when it is missing. loadMessages reads every key into a private field through its setter.
 * Each getter then turns the stored raw text into chat output by changing "&" to "§" and filling
 * placeholders such as %prefix%, %player% or %gamemode%. The calls need this order: loadFile, then
 * loadMessages, then getters, because a getter working on a field that is still null throws
 * NullPointerException.
 */
package de.lanvelia.core.utils;

import de.lanvelia.core.CoreSystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MessageHandler {

    /**
     * Every field holds the raw text as read from the file, still with "&" codes and placeholders.
     * Conversion happens on each get, so a setter takes text in the same form the file uses.
     */
    private String prefix, noPermission, noPlayer, oneArgument, notOnline;
    private String setNight, setDay, setMorning, setGameMode, setGameModeOther, gamemodeCreative,
    gamemodeSurvival, gamemodeAdventure, gamemodeSpectator, healed, healedOther, fed, fedOther,
    chatClearPrivateExecutor, chatClearPrivateTarget, chatClearGlobal, invseeNow, invseeUsage;
    private String usageFeed, usageHeal, usageGameMode, usageChatClear;

    /**
     * Only a missing file is created and filled with defaults. An existing file is left as it is,
     * so keys absent from it are not added and their fields stay null after loadMessages.
     */
    public void loadFile() {
        File file = new File(CoreSystem.getInstance().getDataFolder(), "messages.yml");
        if (!file.exists()) {
            File ordner = CoreSystem.getInstance().getDataFolder();
            // The data folder may not exist on first start, and createNewFile throws IOException
            // when the parent folder is missing.
            if (!ordner.exists()) {
                ordner.mkdirs();
            }
            try {
                // If this throws, the exception is only printed and no defaults are written, so
                // loadMessages later finds no texts and every field stays null.
                file.createNewFile();
                writeDefault(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one default text for each key that loadMessages reads. The paths here and there must
     * match, so renaming a key means changing both places.
     */
    private void writeDefault(File file) {
        // The freshly created file is empty, so this yields an empty configuration that only the
        // set calls below fill.
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // The prefix is the only default without %prefix%. The other texts start with that
        // placeholder and receive this prefix when read.
        cfg.set("General.Prefix", "&8[&3Core&8]&r");
        cfg.set("General.NoPermissions", "%prefix% &cDazu hast du keine Rechte.");
        cfg.set("General.NoPlayer", "%prefix% &cDu musst ein Spieler sein.");
        cfg.set("General.OneArgument", "%prefix% &cEs ist nur ein Argument erlaubt.");
        cfg.set("General.PlayerNotOnline", "%prefix% &cDieser Spieler ist nicht online.");

        cfg.set("Time.SetDay", "%prefix% &7Die Zeit wurde zu Tag geändert.");
        cfg.set("Time.SetNight", "%prefix% &7Die Zeit wurde zu Nacht geändert.");
        cfg.set("Time.SetMorning", "%prefix% &7Die Zeit wurde zu Morgen geändert.");

        cfg.set("GameMode.SetGameMode", "%prefix% &7Dein Spielmodus wurde zu &a%gamemode% &7geändert.");
        cfg.set("GameMode.SetGameModeOther", "%prefix% &7Spielmodus von &a%player% &7wurde zu &a%gamemode% &7geändert.");
        cfg.set("GameMode.Survival", "Überleben");
        cfg.set("GameMode.Adventure", "Abenteuer");
        cfg.set("GameMode.Creative", "Kreativ");
        cfg.set("GameMode.Spectator", "Zuschauer");
        cfg.set("GameMode.Usage", "%prefix% &7Benutze &a/gm <Modus> [Spieler]");

        cfg.set("Heal.Healed", "%prefix% &7Du hast &adich &7geheilt.");
        cfg.set("Heal.HealedOther", "%prefix% &7Du hast &a%player% &7geheilt.");

        cfg.set("Feed.Fed", "%prefix% &7Du hast &adich &7gefüttert.");
        cfg.set("Feed.FedOther", "%prefix% &7Du hast &a%player% &7gefüttert.");
        cfg.set("Feed.FedUsage", "%prefix% &7Benutze &a/feed [Spieler]");
        // This sits beside the Feed keys, but its path puts it in the Heal section of the YAML
        // file, which is where loadMessages reads it.
        cfg.set("Heal.HealUsage", "%prefix% &7Benutze &a/heal [Spieler]");

        cfg.set("Chat.ClearedGlobal", "%prefix% &7Der Chat wurde von &a%player% &7geleert.");
        cfg.set("Chat.ClearedPrivateExecutor", "%prefix% &7Der Chat von &a%target% &7wurde geleert.");
        cfg.set("Chat.ClearedPrivateTarget", "%prefix% &7Dein Chat wurde von &a%executor% &7geleert.");
        cfg.set("Chat.ClearUsage", "%prefix% &7Benutze &a/cc [Spieler]");

        cfg.set("Invsee.Usage", "%prefix% &7Benutze &a/invsee [Spieler]");
        cfg.set("Invsee.SeeNow", "%prefix% &7Du siehst nun das Inventar von &a%player%&7.");
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each key into its field through the setter, overwriting earlier values, so calling it
     * again after the file was edited reloads the texts. A key missing from the file sets its
     * field to null.
     */
    public void loadMessages() {
        File file = new File(CoreSystem.getInstance().getDataFolder(), "messages.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        setPrefix(cfg.getString("General.Prefix"));
        setNoPermission(cfg.getString("General.NoPermissions"));
        setNoPlayer(cfg.getString("General.NoPlayer"));
        setOneArgument(cfg.getString("General.OneArgument"));
        setNotOnline(cfg.getString("General.PlayerNotOnline"));

        setSetNight(cfg.getString("Time.SetNight"));
        setSetDay(cfg.getString("Time.SetDay"));
        setSetMorning(cfg.getString("Time.SetMorning"));

        // The mode names are stored separately so that getSetGameMode and getSetGameModeOther can
        // put the translated name into %gamemode%.
        setGamemodeAdventure(cfg.getString("GameMode.Adventure"));
        setGamemodeCreative(cfg.getString("GameMode.Creative"));
        setGamemodeSurvival(cfg.getString("GameMode.Survival"));
        setGamemodeSpectator(cfg.getString("GameMode.Spectator"));
        setSetGameMode(cfg.getString("GameMode.SetGameMode"));
        setSetGameModeOther(cfg.getString("GameMode.SetGameModeOther"));

        setHealed(cfg.getString("Heal.Healed"));
        setHealedOther(cfg.getString("Heal.HealedOther"));

        setFed(cfg.getString("Feed.Fed"));
        setFedOther(cfg.getString("Feed.FedOther"));

        setUsageChatClear(cfg.getString("Chat.ClearUsage"));
        setUsageFeed(cfg.getString("Feed.FedUsage"));
        setUsageHeal(cfg.getString("Heal.HealUsage"));
        setUsageGameMode(cfg.getString("GameMode.Usage"));

        setChatClearGlobal(cfg.getString("Chat.ClearedGlobal"));
        setChatClearPrivateExecutor(cfg.getString("Chat.ClearedPrivateExecutor"));
        setChatClearPrivateTarget(cfg.getString("Chat.ClearedPrivateTarget"));

        setInvseeNow(cfg.getString("Invsee.SeeNow"));
        setInvseeUsage(cfg.getString("Invsee.Usage"));
    }

    /**
     * Like most getters here, this first turns every "&" into "§" and then puts the already
     * converted prefix in place of %prefix%. Example: the default "%prefix% &cEs ist nur ein
     * Argument erlaubt." with prefix "&8[&3Core&8]&r" gives "§8[§3Core§8]§r §cEs ist nur ein
     * Argument erlaubt.".
     */
    public String getOneArgument() {
        return oneArgument.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setOneArgument(String oneArgument) {
        this.oneArgument = oneArgument;
    }

    /**
     * The target's name is inserted after the "&" conversion, so an "&" in the name stays as it is
     * and never becomes a color code.
     */
    public String getChatClearPrivateExecutor(Player target) {
        return chatClearPrivateExecutor.replace("&", "§").replace("%prefix%", getPrefix()).replace("%target%", target.getName());
    }

    public void setChatClearPrivateExecutor(String chatClearPrivateExecutor) {
        this.chatClearPrivateExecutor = chatClearPrivateExecutor;
    }

    /**
     * Unlike the other player texts, this one takes the executor's name as a String, not a Player,
     * and puts it into %executor%.
     */
    public String getChatClearPrivateTarget(String executor) {
        return chatClearPrivateTarget.replace("&", "§").replace("%prefix%", getPrefix()).replace("%executor%", executor);
    }

    public void setChatClearPrivateTarget(String chatClearPrivateTarget) {
        this.chatClearPrivateTarget = chatClearPrivateTarget;
    }

    /**
     * The given name fills %player%, which in this text names whoever cleared the chat.
     */
    public String getChatClearGlobal(String executor) {
        return chatClearGlobal.replace("&", "§").replace("%prefix%", getPrefix()).replace("%player%", executor);
    }

    public void setChatClearGlobal(String chatClearGlobal) {
        this.chatClearGlobal = chatClearGlobal;
    }

    public String getUsageFeed() {
        return usageFeed.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setUsageFeed(String usageFeed) {
        this.usageFeed = usageFeed;
    }

    public String getUsageHeal() {
        return usageHeal.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setUsageHeal(String usageHeal) {
        this.usageHeal = usageHeal;
    }

    public String getUsageGameMode() {
        return usageGameMode.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setUsageGameMode(String usageGameMode) {
        this.usageGameMode = usageGameMode;
    }

    public String getUsageChatClear() {
        return usageChatClear.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setUsageChatClear(String usageChatClear) {
        this.usageChatClear = usageChatClear;
    }

    /**
     * Converts only "&", since the prefix itself holds no placeholders. The other getters insert
     * this converted form.
     */
    public String getPrefix() {
        return prefix.replace("&", "§");
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNoPermission() {
        return noPermission.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setNoPermission(String noPermission) {
        this.noPermission = noPermission;
    }

    public String getNoPlayer() {
        return noPlayer.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setNoPlayer(String noPlayer) {
        this.noPlayer = noPlayer;
    }

    public String getSetNight() {
        return setNight.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setSetNight(String setNight) {
        this.setNight = setNight;
    }

    public String getSetDay() {
        return setDay.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setSetDay(String setDay) {
        this.setDay = setDay;
    }

    public String getSetMorning() {
        return setMorning.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setSetMorning(String setMorning) {
        this.setMorning = setMorning;
    }

    /**
     * Picks the translated mode name for %gamemode% and returns null for any GameMode other than
     * the four checked. Example: CREATIVE with the defaults gives "§8[§3Core§8]§r §7Dein
     * Spielmodus wurde zu §aKreativ §7geändert.".
     */
    public String getSetGameMode(GameMode spielmodus) {

        if(spielmodus == GameMode.SURVIVAL) {
            return setGameMode.replace("&", "§").replace("%gamemode%", getGamemodeSurvival()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.CREATIVE) {
            return setGameMode.replace("&", "§").replace("%gamemode%", getGamemodeCreative()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.ADVENTURE) {
            return setGameMode.replace("&", "§").replace("%gamemode%", getGamemodeAdventure()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.SPECTATOR) {
            return setGameMode.replace("&", "§").replace("%gamemode%", getGamemodeSpectator()).replace("%prefix%", getPrefix());
        }

        return null;
    }

    public void setSetGameMode(String setGameMode) {
        this.setGameMode = setGameMode;
    }

    /**
     * Works like getSetGameMode but also fills %player% with the given player's name. It returns
     * null for any mode other than the four checked.
     */
    public String getSetGameModeOther(Player player, GameMode spielmodus) {

        if(spielmodus == GameMode.SURVIVAL) {
            return setGameModeOther.replace("&", "§").replace("%player%", player.getName()).replace("%gamemode%", getGamemodeSurvival()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.CREATIVE) {
            return setGameModeOther.replace("&", "§").replace("%player%", player.getName()).replace("%gamemode%", getGamemodeCreative()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.ADVENTURE) {
            return setGameModeOther.replace("&", "§").replace("%player%", player.getName()).replace("%gamemode%", getGamemodeAdventure()).replace("%prefix%", getPrefix());
        } else if(spielmodus == GameMode.SPECTATOR) {
            return setGameModeOther.replace("&", "§").replace("%player%", player.getName()).replace("%gamemode%", getGamemodeSpectator()).replace("%prefix%", getPrefix());
        }

        return null;
    }

    public void setSetGameModeOther(String setGameModeOther) {
        this.setGameModeOther = setGameModeOther;
    }

    public String getGamemodeCreative() {
        return gamemodeCreative.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setGamemodeCreative(String gamemodeCreative) {
        this.gamemodeCreative = gamemodeCreative;
    }

    /**
     * Returns the mode name with only "&" converted. getSetGameMode inserts it before filling
     * %prefix%.
     */
    public String getGamemodeSurvival() {
        return gamemodeSurvival.replace("&", "§");
    }

    public void setGamemodeSurvival(String gamemodeSurvival) {
        this.gamemodeSurvival = gamemodeSurvival;
    }

    public String getGamemodeAdventure() {
        return gamemodeAdventure.replace("&", "§");
    }

    public void setGamemodeAdventure(String gamemodeAdventure) {
        this.gamemodeAdventure = gamemodeAdventure;
    }

    public String getGamemodeSpectator() {
        return gamemodeSpectator.replace("&", "§");
    }

    public void setGamemodeSpectator(String gamemodeSpectator) {
        this.gamemodeSpectator = gamemodeSpectator;
    }

    public String getHealed() {
        return healed.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setHealed(String healed) {
        this.healed = healed;
    }

    /**
     * The %player% slot gets the target's name. getFedOther and getInvseeNow use the same pattern.
     */
    public String getHealedOther(Player target) {
        return healedOther.replace("&", "§").replace("%player%", target.getName()).replace("%prefix%", getPrefix());
    }

    public void setHealedOther(String healedOther) {
        this.healedOther = healedOther;
    }

    public String getFed() {
        return fed.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setFed(String fed) {
        this.fed = fed;
    }

    public String getFedOther(Player target) {
        return fedOther.replace("&", "§").replace("%player%", target.getName()).replace("%prefix%", getPrefix());
    }

    public void setFedOther(String fedOther) {
        this.fedOther = fedOther;
    }

    public String getNotOnline() {
        return notOnline.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setNotOnline(String notOnline) {
        this.notOnline = notOnline;
    }

    public String getInvseeNow(Player target) {
        return invseeNow.replace("&", "§").replace("%prefix%", getPrefix()).replace("%player%", target.getName());
    }

    public void setInvseeNow(String invseeNow) {
        this.invseeNow = invseeNow;
    }

    public String getInvseeUsage() {
        return invseeUsage.replace("&", "§").replace("%prefix%", getPrefix());
    }

    public void setInvseeUsage(String invseeUsage) {
        this.invseeUsage = invseeUsage;
    }
}
