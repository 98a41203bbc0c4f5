/*
 * Feeds the server loop input lines made of a sender name, a space, and chat text or a slash
 * command, with only admin an operator, and compares all printed output.
 */
package com.evnonex.spigot;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class ChatToolsTest {

	static String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		Path config = Path.of("plugins/ChatTools/config.yml");
		// Every read of this input rewrites config.yml, so a later reload loads the edited MOTD
		// instead of the bundled one.
		System.setIn(new FilterInputStream(new ByteArrayInputStream(lines.getBytes())) {
			public int read(byte[] b, int off, int len) throws IOException {
				Files.writeString(config, "MOTD: '&bEdited'");
				return super.read(b, off, len);
			}
		});
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] { "admin" });
		System.setOut(console);
		// Deleting the file makes the next run start again from the bundled default.
		Files.delete(config);
		return out.toString("UTF-8").replace("ChatTools Enabled!\n", "");
	}

	@Test
	public void chatCommands() throws Exception {
		// A bare /chat gives seven replies and the broadcast prints once; bob's broadcast attempt
		// prints nothing.
		assertTrue(run("admin /chat\nadmin /chat bc a b\nbob /chat bc a\n").matches("(admin> .*\n){7}\\[Broadcast]a b\n"));
		assertEquals("\n".repeat(100) + "§aChat cleared\nbob> §cYou have no permission!\n", run("admin /chat clear\nbob /chat clear\n"));
		assertEquals("admin> §aConfig reloaded!\nadmin> §bEdited\n", run("admin /chat reload\nadmin /chat motd\n"));
	}

	@Test
	public void chatListeners() throws Exception {
		assertEquals("<admin> §ahi\n<bob> &ahi\n§cChat muted\nbob> §cChat is muted\n<admin> hi\n§aChat unmuted\n<bob> hello\n",
				run("admin &ahi\nbob &ahi\nadmin /chat mute\nbob hello\nadmin hi\nadmin /chat mute\nbob hello\n"));
	}
}
