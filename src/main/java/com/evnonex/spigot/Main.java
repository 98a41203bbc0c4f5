/*
 * Plugin entry point that, on enable, writes the default config file if it is absent, sets a
 * Commands instance as the /chat executor, and registers both that instance and this class as
 * listeners. Its own chat listener turns & into § for players with chat.color, so they can use
 * colour codes.
 */
package com.evnonex.spigot;

import Features.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Commands sends this reply when a permission check fails.
	 */
	public String noperm = ChatColor.RED + "You have no permission!";

	public void onEnable(){
		System.out.println("ChatTools Enabled!");
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		Commands commands = new Commands(this);
		getCommand("chat").setExecutor(commands);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(commands, this);
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("chat.color")) {
			e.setMessage(e.getMessage().replace("&", "§"));
		}
	}

}
