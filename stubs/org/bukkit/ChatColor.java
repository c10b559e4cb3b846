// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Every such char becomes §, unlike Bukkit, which swaps it only before a valid color code.
		return textToTranslate.replace(altColorChar, '\u00a7');
	}
}
