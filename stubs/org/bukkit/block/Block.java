// Stand-in for the Bukkit API: one block of a world, by type id (0 is air).
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;
	private int typeId;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
}
