/*
 * Handles the /chat command and enforces a server-wide chat mute. onCommand branches on the first
 * argument to clear, mute, reload, motd or bc, and prints a help list when there are no arguments.
 * The muted flag is shared: the command toggles it, and the chat listener reads it to cancel
 * messages. Most replies are read from the plugin config with & turned into the § colour prefix.
 */
package Features;

import com.evnonex.spigot.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Commands implements CommandExecutor, Listener{

	public Commands(Main instance) {
		plugin = instance;
	}


	/**
	 * Supplies config messages and the shared no-permission text.
	 */
	Main plugin;
	// true while the chat is muted
	boolean muted;

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

		// While muted, players with chat.mute.bypass still chat; everyone else has their message
		// cancelled and receives the configured notice.
		if (muted) {
			if (!p.hasPermission("chat.mute.bypass")) {
				e.setCancelled(true);
				String ChatMuted = plugin.getConfig().getString("ChatMuted");
				ChatMuted = ChatMuted.replaceAll("&", "§");
				p.sendMessage(ChatMuted);
			}
		}

	}

	public boolean onCommand(CommandSender cs, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("chat")) {
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("clear")) {
					if (cs.hasPermission("chat.clear")) {

						// Broadcasting 100 blank lines scrolls earlier messages out of each
						// client's visible chat before the notice is sent.
						for (int i = 0; i < 100; i++) {
							Bukkit.broadcastMessage("");
						}
						String Clear = plugin.getConfig().getString("Clear");
						Clear = Clear.replaceAll("&", "§");
						Bukkit.broadcastMessage(Clear);

					}else {
						cs.sendMessage(plugin.noperm);
					}
				}
				if (args[0].equalsIgnoreCase("mute"))
					if (cs.hasPermission("chat.mute")) {
						// Each call flips the flag, so one subcommand both mutes and unmutes, and
						// the broadcast announces the new state.
						if (muted) {
							muted = false;
							String Unmuted = plugin.getConfig().getString("Unmuted");
							Unmuted = Unmuted.replaceAll("&", "§");
							Bukkit.broadcastMessage(Unmuted);
						}else {
							muted = true;
							String Muted = plugin.getConfig().getString("Muted");
							Muted = Muted.replaceAll("&", "§");
							Bukkit.broadcastMessage(Muted);
						}
					}else {
						cs.sendMessage(plugin.noperm);
					}
				if(args[0].equalsIgnoreCase("reload")) {
					if(cs.hasPermission("chat.reload")){
						plugin.reloadConfig();
						cs.sendMessage("§aConfig reloaded!");
					}
				}	
				// There is no permission check here, so any sender can view the MOTD.
				if (args[0].equalsIgnoreCase("motd")) {
					String Motd = plugin.getConfig().getString("MOTD");
					Motd = Motd.replaceAll("&", "§");
					cs.sendMessage(Motd);
				}
				if (args[0].equalsIgnoreCase("bc") && cs.hasPermission("chat.bc")) {
					String message = "";
					// Joins the remaining arguments with single spaces; for example, /chat bc hi
					// all yields "[Broadcast]hi all".
					for (int i = 1; i < args.length; i++) {
						if (message != "") {
							message += " ";
						}
						message += args[i];
					}
					Bukkit.getServer().broadcastMessage("[Broadcast]" + message);
					return true;
				}
			}else {
				cs.sendMessage("§3▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬§8[§bChatTools§8]§3▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬");
				cs.sendMessage("§f/chat mute §b- §9Mute/Unmute the chat!");
				cs.sendMessage("§f/chat clear §b- §9Clears the public chat!!");
				cs.sendMessage("§f/chat reload §b- §9Reloads the config!");
				cs.sendMessage("§f/chat motd §b- §9Displays your MOTD!");
				cs.sendMessage("§f/chat bc <message> §b- §9Broadcast a message!");
				cs.sendMessage("§3▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬");
			}
		}
		// Returning true on every path means the server never shows the command's usage text
		// itself.
		return true;
	}

}
