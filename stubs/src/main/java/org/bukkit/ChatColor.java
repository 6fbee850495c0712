// Stand-in for Bukkit's ChatColor: the formatting codes that Main uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_RED('4'), RED('c'), GOLD('6'), BOLD('l');
	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "§" + code; }
}
