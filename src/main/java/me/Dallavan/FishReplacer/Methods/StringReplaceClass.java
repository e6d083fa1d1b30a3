package me.Dallavan.FishReplacer.Methods;

/**
 * Fills the %PLAYER% placeholder of a configured command.
 */
public class StringReplaceClass {

    public static String stringReplace(String line, String playername){
        // Replaces every %PLAYER%, case-sensitive; other placeholders stay as written.
        return line.replace("%PLAYER%", playername);
    }
}
