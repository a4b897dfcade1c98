// Stand-in for the Bukkit API: a world whose blocks live in memory only.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(Location loc) {
		String key = loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ();
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(new Location(this, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ()));
			blocks.put(key, block);
		}
		return block;
	}

	/** No engine here: the explosion is only printed. */
	public void createExplosion(Location loc, float power) {
		System.out.println("Explosion at " + loc.getX() + " " + loc.getY() + " " + loc.getZ() + " power " + power);
	}
}
