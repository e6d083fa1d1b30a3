// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {

    /** Turns altColorChar before a colour or format code (0-9, a-f, k-o, r) into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
        char[] text = textToTranslate.toCharArray();
        for(int i = 0; i < text.length - 1; i++){
            char code = Character.toLowerCase(text[i + 1]);
            if(text[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0){
                text[i] = '\u00A7';
                text[i + 1] = code;
            }
        }
        return new String(text);
    }
}
