// Stand-in for Bukkit's Player, who is his own inventory: the hand.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private ItemStack hand = new ItemStack(Material.AIR);

	public Player(String name) { super(name); }
	public Player getInventory() { return this; }

	// A similar stack in the hand joins the new one.
	public void addItem(ItemStack item) {
		if (item.isSimilar(hand)) {
			item.setAmount(item.getAmount() + hand.getAmount());
		}
		hand = item;
	}

	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack item) { hand = item; }

	public void performCommand(String command) {
		Bukkit.getServer().dispatchCommand(this, command);
	}

	public void updateInventory() {}
}
