/*
 * Drives the plugin through the stub server and checks exactly what it prints. Before each test,
 * the config is reset to hold only a Prefix, standard output is captured in a buffer, and the
 * plugin is enabled from the test class loader. Each command goes through run, which clears the
 * buffer, dispatches one line and returns what was printed. The stub Player prints its own state
 * changes as well as its messages, so a test can assert on game mode and flight changes alongside
 * the plugin's replies.
 */
package me.rennotia.gs;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	Path config = Paths.get("plugins/GamemodeShortcut/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server();
	Player admin = new Player("admin", true);

	@Before
	public void enable() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, "Prefix: T&5\n".getBytes());
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.enablePlugin(getClass().getClassLoader());
	}

	String run(CommandSender sender, String line) throws Exception {
		out.reset();
		server.dispatchCommand(sender, line);
		return out.toString("UTF-8");
	}

	@Test
	public void enableAndDisable() throws Exception {
		assertTrue(out.toString().contains("AuthorTwo 1.0 enabled."));
		// The saved config must keep the given Prefix first and then gain the other three keys, so
		// the plugin saves with defaults copied in.
		assertTrue(new String(Files.readAllBytes(config)).matches("Prefix: T&5\nGamemodeChanged: .*\nFlyON: .*\nFlyOFF: .*\n"));
		out.reset();
		server.disablePlugins();
		assertTrue(out.toString().contains("AuthorTwo 1.0 disabled."));
	}

	@Test
	public void gameModes() throws Exception {
		// The "&5" from the config comes back as "§5", so colour codes are translated. The leading
		// space belongs to the "[admin] " that Player.sendMessage adds.
		String changed = " T§5 §aYour gamemode has been changed!\n";
		String[] m = "gmc CREATIVE gms SURVIVAL gma ADVENTURE gmsp SPECTATOR".split(" ");
		for (int i = 0; i < m.length; i += 2) {
			assertEquals("[admin] game mode " + m[i + 1] + "\n[admin]" + changed, run(admin, m[i]));
			// A non-operator gets no output at all, because the stub grants every permission only
			// to operators.
			assertEquals("", run(new Player("guest", false), m[i]));
			// The console is no Player, so it gets a refusal instead of a game-mode change.
			assertTrue(run(server.getConsoleSender(), m[i]).contains("Just players"));
		}
	}

	@Test
	public void fly() throws Exception {
		// The first /fly turns flight on and resets the fall distance. The second turns it off
		// without touching the fall distance, so the toggle reads the player's current flight
		// state.
		assertEquals("[admin] allow flight true\n[admin] fall distance 0.0\n[admin] T§5 §aFly ON\n", run(admin, "fly"));
		assertEquals("[admin] allow flight false\n[admin] T§5 §cFly OFF\n", run(admin, "fly"));
	}

	@Test
	public void gs() throws Exception {
		String help = run(admin, "gs help");
		for (String command : "/gms /gma /gmc /gmsp /fly /gs help".split(" ")) assertTrue(help.contains(command));
		// A bare /gs must answer with this hint. Returning false would print "/gs" instead.
		assertEquals("[admin] §cPlease use /gs help !\n", run(admin, "gs"));
	}
}
