/*
 * Read-only view of one player's stored backpack in Config, keyed by the player's UUID; the size
 * is 0 when no entry exists.
 */
package de.syvovel.backpack.api;

import de.syvovel.Config;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BackpackAPI {
	
	private Player player;
	
	public BackpackAPI(Player player) {
		this.player = player;
	}
	
	public int getBackpackSize() {
		if(Config.contains("Backpacks." + player.getUniqueId().toString())) {
			return (int)Config.get("Backpacks." + player.getUniqueId().toString() + ".BackPackSize");
		}
		return 0;
	}
	
	public ItemStack[] getContent() {
		int size = getBackpackSize();
		// The array is 54 long; slots at or beyond the stored size, and slots with no stored item,
		// stay null.
		ItemStack[] content = new ItemStack[54];
		for(int i = 0; i < size; i++) {
			if(Config.get("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i) != null) {
				content[i] = Config.getItemStack("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i);
			}
		}
		return content;
	}

}
