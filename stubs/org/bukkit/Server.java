// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml, with one world "world"
// and one player, and takes the player's actions as typed lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final World world = new World();
	private final Player player = new Player(world);
	private final CommandSender console = new CommandSender() {
	};
	private final PluginManager pluginManager = new PluginManager();
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public World getWorld(String name) {
		return name.equals("world") ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Takes lines until "stop" or the end of input. */
	public void run(BufferedReader in) throws IOException, IllegalAccessException {
		String line;
		while ((line = in.readLine()) != null && handle(line.trim().split(" +"))) {
		}
	}

	private boolean handle(String[] words) throws IllegalAccessException {
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("op")) {
			player.op = true;
		} else if (words[0].equals("inv")) {
			for (ItemStack stack : player.getInventory().getContents()) {
				System.out.println("item " + stack.getTypeId() + " x" + stack.getAmount());
			}
		} else if (words[0].equals("place") || words[0].equals("break")) {
			Block block = world.getBlockAt(new Location(world, Integer.parseInt(words[1]),
					Integer.parseInt(words[2]), Integer.parseInt(words[3])));
			if (words[0].equals("place")) {
				block.setTypeId(Integer.parseInt(words[4]));
				pluginManager.callEvent(new BlockPlaceEvent(block, player));
			} else {
				// Unlike Bukkit, whose BlockBreakEvent can be cancelled to keep the block, this
				// event has no cancel flag, so the block always becomes air.
				pluginManager.callEvent(new BlockBreakEvent(block, player));
				block.setTypeId(0);
			}
			System.out.println("block " + words[1] + " " + words[2] + " " + words[3] + ": " + block.getTypeId());
		} else if (!words[0].isEmpty()) {
			command(words[0].startsWith("/") ? player : console, words[0].replaceFirst("^/", ""),
					Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	private void command(CommandSender sender, String name, String[] args) {
		Map<String, Object> declared = description.getCommands().get(name);
		if (declared == null) {
			System.out.println("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(name), name, args)) {
			// With no usage in plugin.yml this prints "null", where Bukkit prints nothing.
			System.out.println(String.valueOf(declared.get("usage")).replace("<command>", name));
		}
	}
}
