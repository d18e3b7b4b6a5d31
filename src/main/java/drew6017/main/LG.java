/*
 * Loads every player-facing message from a per-language YAML file into static String fields, which
 * hold built-in English texts until a load succeeds. load_lang first writes the bundled copy of
 * local_<language>.yml into the data folder, overwriting what is there, then assign parses it and
 * replaces each field in turn. Because the fields are static, every LG instance shares them and
 * the last successful load wins; callers read the fields directly and fill in the $NAME$ or %NAME%
 * tokens themselves.
 */
package drew6017.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the plugin, for its data folder and bundled resources, and the language code that picks
 * the file name.
 */
public class LG {
	private MainFirework fw;
	private String language;
	public LG(MainFirework fw, String language) {
		this.fw = fw;
		this.language = language;
	}
	
	/**
	 * For language "en" the file is local_en.yml; any file of that name already in the data folder
	 * is replaced from the jar on each call, so edits made to the copy on disk do not survive a
	 * load.
	 */
	public void load_lang() {
		File file = new File(fw.getDataFolder(), "local_" + this.language + ".yml");
        // Writing the resource has to come before assign reads the file, or a first load on a
        // fresh server would find nothing to read.
        fw.saveResource("local_" + this.language + ".yml", true);
        this.assign(file);
	}
	
	/**
	 * Each key must be present, because getString yields null for an absent key and calling
	 * replaceAll on that null would throw.
	 */
	private void assign(File file) {
		YamlConfiguration c = new YamlConfiguration();
        try {
			// The caught IOException and InvalidConfigurationException come from this load, before
			// any field changes, so a file that cannot be read or parsed leaves every message as
			// it was.
			c.load(file);
			
			// Language files write ';' where the game's '§' formatting prefix goes; replaceAll
			// takes a regex, but ';' has no special meaning there, so it is swapped literally and
			// ";c" becomes "§c".
			FW_CUSTOM_SLOT_ERROR = c.getString("FW_CUSTOM_SLOT_ERROR").replaceAll(";", "§");
			FW_CUSTOM_ONE = c.getString("FW_CUSTOM_ONE").replaceAll(";", "§");
			FW_CUSTOM_TWO = c.getString("FW_CUSTOM_TWO").replaceAll(";", "§");
			FW_CUSTOM_THREE = c.getString("FW_CUSTOM_THREE").replaceAll(";", "§");
			FW_CUSTOM_FOUR = c.getString("FW_CUSTOM_FOUR").replaceAll(";", "§");
			FW_CUSTOM_FIVE = c.getString("FW_CUSTOM_FIVE").replaceAll(";", "§");
			// The key is read under the same spelling as the field, FW_LANUCH, so the language
			// file must use that spelling too.
			FW_LANUCH = c.getString("FW_LANUCH").replaceAll(";", "§");
			FW_USAGE = c.getString("FW_USAGE").replaceAll(";", "§");
			FW_COOLDOWN = c.getString("FW_COOLDOWN").replaceAll(";", "§");
			FW_COOLDOWN_COMMAND = c.getString("FW_COOLDOWN_COMMAND").replaceAll(";", "§");
			TOGGLE_JOIN_ON = c.getString("TOGGLE_JOIN_ON").replaceAll(";", "§");
			TOGGLE_JOIN_OFF = c.getString("TOGGLE_JOIN_OFF").replaceAll(";", "§");
			RAPID_EXCEED_ERROR = c.getString("RAPID_EXCEED_ERROR").replaceAll(";", "§");
			RAPID_USAGE_ERROR = c.getString("RAPID_USAGE_ERROR").replaceAll(";", "§");
			RAPID_INUSE_ERROR = c.getString("RAPID_INUSE_ERROR").replaceAll(";", "§");
			SKILL_NOT_KNOWN_ERROR_ADVANCEDCRAFTING = c.getString("SKILL_NOT_KNOWN_ERROR_ADVANCEDCRAFTING").replaceAll(";", "§");
			FW_WAIT_ERROR = c.getString("FW_WAIT_ERROR").replaceAll(";", "§");
			HALO_SPAWNED_ERROR = c.getString("HALO_SPAWNED_ERROR").replaceAll(";", "§");
			IN_ROCKET_ERROR = c.getString("IN_ROCKET_ERROR").replaceAll(";", "§");
			FW_SELECT_PRIMARY_ERROR = c.getString("FW_SELECT_PRIMARY_ERROR").replaceAll(";", "§");
			FW_SAVE = c.getString("FW_SAVE").replaceAll(";", "§");
			CRAFT_ITEM_NOT_FOUND = c.getString("CRAFT_ITEM_NOT_FOUND").replaceAll(";", "§");
			CRAFT_SUCCESS = c.getString("CRAFT_SUCCESS").replaceAll(";", "§");
			RECIPES_DISABLED = c.getString("RECIPES_DISABLED").replaceAll(";", "§");
			FW_DELETE_PROTECTED = c.getString("FW_DELETE_PROTECTED").replaceAll(";", "§");
			FW_DELETE_NOEXIST = c.getString("FW_DELETE_NOEXIST").replaceAll(";", "§");
			FW_DELETE_INVALID = c.getString("FW_DELETE_INVALID").replaceAll(";", "§");
			FW_DELETE_UNKNOWN = c.getString("FW_DELETE_UNKNOWN").replaceAll(";", "§");
			FW_DELETE_SUCCESS = c.getString("FW_DELETE_SUCCESS").replaceAll(";", "§");
			SKILL_LEARN_RANDOMFW = c.getString("SKILL_LEARN_RANDOMFW").replaceAll(";", "§");
			SKILL_LEARN_RANDOMFW_ERROR = c.getString("SKILL_LEARN_RANDOMFW_ERROR").replaceAll(";", "§");
			SKILL_LEARN_SWORDFW = c.getString("SKILL_LEARN_SWORDFW").replaceAll(";", "§");
			SKILL_LEARN_SWORDFW_ERROR = c.getString("SKILL_LEARN_SWORDFW_ERROR").replaceAll(";", "§");
			SKILL_LEARN_AVCRAFTING = c.getString("SKILL_LEARN_AVCRAFTING").replaceAll(";", "§");
			SKILL_LEARN_AVCRAFTING_ERROR = c.getString("SKILL_LEARN_AVCRAFTING_ERROR").replaceAll(";", "§");
			FW_NAME_LAUNCH = c.getString("FW_NAME_LAUNCH").replaceAll(";", "§");
			RAPID_SUCCESS = c.getString("RAPID_SUCCESS").replaceAll(";", "§");
			ROCKET_NOT_SAFE_ERROR = c.getString("ROCKET_NOT_SAFE_ERROR").replaceAll(";", "§");
			POS_SET_ERROR = c.getString("POS_SET_ERROR").replaceAll(";", "§");
			POS_SET_SUCCESS = c.getString("POS_SET_SUCCESS").replaceAll(";", "§");
			PLATFORM_CREATE_ERROR = c.getString("PLATFORM_CREATE_ERROR").replaceAll(";", "§");
			PLATFORM_CREATE_ERROR2 = c.getString("PLATFORM_CREATE_ERROR2").replaceAll(";", "§");
			PLATFORM_CREATE_SUCCESS = c.getString("PLATFORM_CREATE_SUCCESS").replaceAll(";", "§");
			PLATFORM_LIST = c.getString("PLATFORM_LIST").replaceAll(";", "§");
			PLATFORM_WASNT_SPAWNING = c.getString("PLATFORM_WASNT_SPAWNING").replaceAll(";", "§");
			PLATFORM_DOESNT_EXIST = c.getString("PLATFORM_DOESNT_EXIST").replaceAll(";", "§");
			PLATFORM_INVALID_ID = c.getString("PLATFORM_INVALID_ID").replaceAll(";", "§");
			PLATFORM_WRONG_USAGE = c.getString("PLATFORM_WRONG_USAGE").replaceAll(";", "§");
			PLATFORM_ALREADY_SPAWNING = c.getString("PLATFORM_ALREADY_SPAWNING").replaceAll(";", "§");
			PLATFORM_START_SUCCESS = c.getString("PLATFORM_START_SUCCESS").replaceAll(";", "§");
			PLATFORM_ID_WRONG = c.getString("PLATFORM_ID_WRONG").replaceAll(";", "§");
			PLATFORM_USAGE_WRONG2 = c.getString("PLATFORM_USAGE_WRONG2").replaceAll(";", "§");
			INSTANT_USAGE_WRONG = c.getString("INSTANT_USAGE_WRONG").replaceAll(";", "§");
			INSTANT_CORDS_WRONG = c.getString("INSTANT_CORDS_WRONG").replaceAll(";", "§");
			GRENADE_SUCCESS = c.getString("GRENADE_SUCCESS").replaceAll(";", "§");
			GRENADE_WRONG_USAGE = c.getString("GRENADE_WRONG_USAGE").replaceAll(";", "§");
			NOT_A_NUMBER = c.getString("NOT_A_NUMBER").replaceAll(";", "§");
			NOT_A_PLAYER = c.getString("NOT_A_PLAYER").replaceAll(";", "§");
			LAUNCH_WRONG_USAGE = c.getString("LAUNCH_WRONG_USAGE").replaceAll(";", "§");
			LAUNCH_SUCCESS = c.getString("LAUNCH_SUCCESS").replaceAll(";", "§");
		} catch (IOException | InvalidConfigurationException ex) {
			// Only a log line is written and the previous texts stay in use; this class makes no
			// second attempt, which is why the message asks for a reload.
			MainFirework.fw.getLogger().info("Invalid language file. Please review your file and then reload the server.");
		}
	}
	
	
	/**
	 * These defaults are in effect until assign succeeds and remain so if it fails; they already
	 * contain '§' rather than ';', because no replacement is applied to them.
	 */
	public static String FW_CUSTOM_SLOT_ERROR = "§6You do not have a firework saved for this slot!";
	public static String FW_CUSTOM_ONE = "§eLaunched firework #1";
	public static String FW_CUSTOM_TWO = "§eLaunched firework #2";
	public static String FW_CUSTOM_THREE = "§eLaunched firework #3";
	public static String FW_CUSTOM_FOUR = "§eLaunched firework #4";
	public static String FW_CUSTOM_FIVE = "§eLaunched firework #5";
	public static String FW_LANUCH = "§eLaunched firework!";
	public static String FW_USAGE = "§6Correct usage /fw or /fw <1-5> or /fw <x> <y> <z>";
	/**
	 * $COOLDOWN$ is a literal token left in the text; nothing in this class replaces it with the
	 * number of seconds.
	 */
	public static String FW_COOLDOWN = "§6You must wait $COOLDOWN$ seconds before launching another firework!";
	public static String FW_COOLDOWN_COMMAND = "§6You must wait $COOLDOWN$ seconds before using this command!";
	public static String TOGGLE_JOIN_ON = "§aYou have toggled join firework to on!";
	public static String TOGGLE_JOIN_OFF = "§aYou have toggled join firework to off!";
	/**
	 * $TIME$ uses the same $...$ style as FW_SAVE, CRAFT_SUCCESS, the FW_DELETE_ texts and
	 * FW_NAME_LAUNCH, while the position, platform, grenade and argument messages use %...%
	 * tokens, so a replacement must match the style of the field it edits.
	 */
	public static String RAPID_EXCEED_ERROR = "§6You can not run /rapidfw for more than $TIME$ seconds!";
	public static String RAPID_USAGE_ERROR = "§6Correct usage /rapidfw [number] or [<number> <x> <y> <z>]";
	public static String RAPID_INUSE_ERROR = "§6Rapid fireworks are already shooting!";
	public static String SKILL_NOT_KNOWN_ERROR_ADVANCEDCRAFTING = "§6You have not learned the Advanced Crafting Skill!";
	public static String FW_WAIT_ERROR = "§6Please wait until your current firework finishes";
	public static String HALO_SPAWNED_ERROR = "§6You already have a halo around your head!";
	public static String IN_ROCKET_ERROR = "§6You are already in a rocket!";
	public static String FW_SELECT_PRIMARY_ERROR = "§6You must select a secondary color!";
	public static String FW_SAVE = "§6You saved a custom firework in slot $SLOT$";
	public static String CRAFT_ITEM_NOT_FOUND = "§6Could not find the item you are trying to craft!";
	public static String CRAFT_SUCCESS = "§eYou have crafted a $CRAFTED$";
	public static String RECIPES_DISABLED = "§6Recipes have been disabled by your Administrator";
	/**
	 * All five delete texts share the single $F$ token.
	 */
	public static String FW_DELETE_PROTECTED = "§6Firework $F$ is protect from being deleted by your system";
	public static String FW_DELETE_NOEXIST = "§6Firework $F$ doesn't exist";
	public static String FW_DELETE_INVALID = "§6Firework $F$ is an invalid file type";
	public static String FW_DELETE_UNKNOWN = "§6Could not deleted firework $F$";
	public static String FW_DELETE_SUCCESS = "§6Firework $F$ has been deleted!";
	/**
	 * These three skill-learn texts open with a formatting code, a space and a verb, with no
	 * subject, so they read as a sentence only with a name placed in front of them.
	 */
	public static String SKILL_LEARN_RANDOMFW = "§e has learned the §aRandom Firework Skill!";
	public static String SKILL_LEARN_RANDOMFW_ERROR = "§6You have already learned the §aRandom Firework Skill!";
	public static String SKILL_LEARN_SWORDFW =  "§e has learned the §aSwords Firework Skill!";
	public static String SKILL_LEARN_SWORDFW_ERROR =  "§6You have already learned the §aSwords Firework Skill!";
	public static String SKILL_LEARN_AVCRAFTING =  "§e has learned the §aAdvanced Crafting Skill!";
	public static String SKILL_LEARN_AVCRAFTING_ERROR = "§6You have already learned the §aAdvanced Crafting Skill!";
	public static String FW_NAME_LAUNCH = "§6Launched name firework $NAME$";
	public static String RAPID_SUCCESS = "§eNow shooting rapid fireworks!";
	public static String ROCKET_NOT_SAFE_ERROR = "§6Please get to a clear area to ride in a rocket.";
	public static String POS_SET_ERROR = "§cCorrect usage /posfw <1 or 2>";
	/**
	 * %POS% stands for 1 or 2, the two values listed in the usage text of POS_SET_ERROR.
	 */
	public static String POS_SET_SUCCESS = "§6Position %POS% has been set!";
	public static String PLATFORM_CREATE_ERROR = "§cCorrect usage /createfwpad <rate> <tick>";
	public static String PLATFORM_CREATE_ERROR2 = "§cYou must set a pos1 and pos2 before using this command.";
	public static String PLATFORM_CREATE_SUCCESS = "§6You have created firework platform ID %ID%";
	/**
	 * There are two tokens here: %NUM% for the total number of platforms and %NUM2% for the ones
	 * running.
	 */
	public static String PLATFORM_LIST = "§6There are %NUM% Firework Platforms. %NUM2% of which are running.";
	public static String PLATFORM_WASNT_SPAWNING = "§cThis platform was not spawning fireworks.";
	public static String PLATFORM_DOESNT_EXIST = "§cThis platform does not exist.";
	public static String PLATFORM_INVALID_ID = "§cPlease enter a valid platform id.";
	public static String PLATFORM_WRONG_USAGE = "§cCorrect usage /stoppadfw <id>";
	public static String PLATFORM_ALREADY_SPAWNING = "§cThis platform is already spawning fireworks.";
	public static String PLATFORM_START_SUCCESS = "§6Platform %ID% is now spawning fireworks!";
	public static String PLATFORM_ID_WRONG = "§cPlatform ID must be a number!";
	public static String PLATFORM_USAGE_WRONG2 = "§cCorrect usage /startpadfw <id>";
	public static String INSTANT_USAGE_WRONG = "§cCorrect usage /instantfw [none][<x> <y> <z>]";
	public static String INSTANT_CORDS_WRONG = "§cCoordinates must be a number!";
	/**
	 * %PLAYER% and %AMOUNT% sit in the same string, so both have to be replaced for it to read
	 * correctly.
	 */
	public static String GRENADE_SUCCESS = "§eGiven %PLAYER% %AMOUNT% firework grenade(s).";
	public static String GRENADE_WRONG_USAGE = "§cCorrect usage /grenadefw <amount:none> <player:none>";
	/**
	 * The escaped quotes put the argument in quotation marks, and the codes around it switch
	 * formatting to §e for %ARG% and back to §c for the rest.
	 */
	public static String NOT_A_NUMBER = "§cArgument \"§e%ARG%§c\" must be a number.";
	public static String NOT_A_PLAYER = "§cArgument \"§e%ARG%§c\" is not a player, or the player isn't online.";
	public static String LAUNCH_WRONG_USAGE = "§cCorrect usage /launchfw <speed>";
	public static String LAUNCH_SUCCESS = "§eYou have created a launch pad at your current location and direction.";
}
