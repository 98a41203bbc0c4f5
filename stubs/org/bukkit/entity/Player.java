// Stand-in for a Bukkit player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean operator) implements CommandSender {
	public boolean hasPermission(String permission) {
		// Operator status alone decides, unlike Bukkit's permission settings.
		return operator;
	}

	public void sendMessage(String message) {
		System.out.println(name + "> " + message);
	}
}
