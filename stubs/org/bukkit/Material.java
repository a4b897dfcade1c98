// Stand-in for the Bukkit API: the materials the plug-in names.
package org.bukkit;

public enum Material {
	SPONGE(19), DIAMOND_PICKAXE(278);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
