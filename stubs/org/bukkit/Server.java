// Stand-in for a Minecraft server; its main is the start.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;
	private Listener listener;

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		server.plugin = (JavaPlugin) Class.forName(JavaPlugin.pluginYml.getString("main")).getConstructor().newInstance();
		server.plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] line = in.nextLine().split(": ", 2);
			if (line.length == 1) {
				server.dispatchCommand(server.getConsoleSender(), line[0]);
				continue;
			}
			Player player = server.players.computeIfAbsent(line[0], Player::new);
			if (!line[1].matches("(LEFT|RIGHT)_CLICK_(AIR|BLOCK)")) {
				player.performCommand(line[1]);
				continue;
			}
			for (var method : server.listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Every @EventHandler method gets this event, unlike Bukkit, which matches
					// handlers by their event type.
					method.invoke(server.listener, new PlayerInteractEvent(player, Action.valueOf(line[1])));
				}
			}
		}
		server.plugin.onDisable();
	}

	public Logger getLogger() { return Logger.getGlobal(); }
	public Player getPlayer(String name) { return players.get(name); }
	public CommandSender getConsoleSender() { return new CommandSender("CONSOLE"); }

	// The server is its own plugin manager.
	public Server getPluginManager() { return this; }
	/**
	 * Only the last listener is kept and the plugin is ignored, unlike Bukkit, which keeps each
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
