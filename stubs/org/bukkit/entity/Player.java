// Stand-in for the Bukkit API: the one player of the stand-in server.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final World world;
	private final Inventory inventory = new Inventory();
	public boolean op;

	public Player(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/** plugin.yml declares no permissions, so only an operator has them. */
	public boolean hasPermission(String node) {
		return op;
	}
}
