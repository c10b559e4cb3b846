// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, PAPER, STICK;

	public static Material matchMaterial(String name) { return valueOf(name.toUpperCase()); }
}
