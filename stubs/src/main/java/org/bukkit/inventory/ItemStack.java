// Stand-in for Bukkit's ItemStack: a type and an amount.
package org.bukkit.inventory;

public class ItemStack {

	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public String toString() {
		return type + " x" + amount;
	}
}
