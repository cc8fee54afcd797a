// Stand-in for Bukkit's Inventory and its view's title.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Bukkit's Inventory has no such title, size and slot text.
	 */
	public String toString() {
		String text = title + " (" + items.length + " slots)";
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				text += " " + i + "=" + items[i];
			}
		}
		return text;
	}
}
