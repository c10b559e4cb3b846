package com.quaneto.itemcommandslite;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onEnable() {
		// Enabling the plugin.
		Bukkit.getServer().getLogger().info("[ItemCommandsLite] Enabling the plugin...");

		// Registering the event listener.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Generating the config.
		saveDefaultConfig();

		// Logging the enabled version.
		Bukkit.getServer().getLogger()
				.info("[ItemCommandsLite] Enabled ItemCommandsLite v" + getDescription().getVersion() + "!");
	}

	public void onDisable() {
		// Disabling the plugin.
		Bukkit.getServer().getLogger().info("[ItemCommandsLite] Disabling the plugin...");

		// Saving the default config if it is missing.
		saveDefaultConfig();

		// Logging the disabled version.
		Bukkit.getServer().getLogger()
				.info("[ItemCommandsLite] Disabled ItemCommandsLite v" + getDescription().getVersion() + "!");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Command executed: /giveitem
		if (cmd.getName().equalsIgnoreCase("giveitem")) {

			// Checking if the sender has the required permission.
			if (!sender.hasPermission("itemcommandslite.commands.giveitem")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("messages.noPermission")));
				// Returning true stops Bukkit from also sending the command's usage text.
				return true;
			}

			// Checking if the command has the correct number of arguments.
			if (args.length != 1) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("messages.argumentError")));
				return true;
			}

			if (args.length == 1) {
				// Getting the player.
				Player p = Bukkit.getServer().getPlayer(args[0]);

				// Checking if the player is online or offline.
				if (p == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("messages.playerNotFound").replace("%player%", args[0])));
					return true;
				}

				// Giving the item to the player.
				p.getInventory().addItem(getItem());

				// Sending the messages to the player and the command executor.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("messages.receivedItem").replace("%sender%", sender.getName())));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("messages.sentItem").replace("%player%", p.getName())));
			}
		}

		return true;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Only right clicks, in the air or on a block, use the item. Left clicks are ignored.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The held stack matches the configured item by isSimilar, which compares type and
			// meta but not amount, so any stack size triggers the commands.
			ItemStack is = p.getItemInHand();

			// Checking if the item in the player's hand matches the custom item.
			if (is != null && is.isSimilar(getItem())) {
				// Dispatch console commands.
				for (String consoleCommand : getConfig().getStringList("commands.console")) {
					// Console commands run before player commands, with the console's permissions,
					// and %player% becomes the clicker's name.
					Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), consoleCommand.replace("%player%", p.getName()));
				}

				// Dispatch player commands as the player.
				for (String playerCommand : getConfig().getStringList("commands.player")) {
					p.performCommand(playerCommand.replace("%player%", p.getName()));
				}

				// Removing one item from the player's inventory.
				int items = is.getAmount() - 1;

				// When the last item is used, the hand is set to air rather than leaving a stack
				// with an amount of zero.
				if (items == 0) {
					p.setItemInHand(new ItemStack(Material.AIR));
				}
				else {
					is.setAmount(items);
				}

				// Updating the player's inventory.
				p.updateInventory();
			}
		}

		else {
			return;
		}
	}

	/**
	 * The item is rebuilt from the config on every call. Items given earlier stop matching if
	 * item.type, item.displayName or item.lore later change.
	 */
	private ItemStack getItem() {
		// Getting the material.
		ItemStack is = new ItemStack(Material.matchMaterial(getConfig().getString("item.type")));
		ItemMeta meta = is.getItemMeta();

		// Setting the item name.
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("item.displayName")));

		// Setting the item lore.
		ArrayList<String> lore = new ArrayList<>();

		for (String loreLine : getConfig().getStringList("item.lore")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', loreLine));
		}

		// Lore lines keep the config order. An empty item.lore list gives the item an empty lore.
		meta.setLore(lore);

		is.setItemMeta(meta);

		return is;
	}
}
