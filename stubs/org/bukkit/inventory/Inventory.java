// Stand-in for the Bukkit API: a player's inventory, one entry a stack.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;

public class Inventory {
	private final List<ItemStack> stacks = new ArrayList<ItemStack>();

	public void addItem(ItemStack... items) {
		stacks.addAll(Arrays.asList(items));
	}

	/** Removes every stack of that type. */
	public void remove(Material material) {
		stacks.removeIf(stack -> stack.getTypeId() == material.getId());
	}

	public List<ItemStack> getContents() {
		return stacks;
	}
}
