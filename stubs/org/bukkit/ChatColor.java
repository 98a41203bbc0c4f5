// Stand-in for Bukkit's chat colours.
package org.bukkit;

public class ChatColor {
	/**
	 * Bukkit's ChatColor is an enum; here RED is a String.
	 */
	public static final String RED = "§c";
}
