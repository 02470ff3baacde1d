package taldavik;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once per test run, through the same code as the start.
 */
public class StartedServer {
	private static final MinecraftServer SERVER;

	static {
		// A failed start fails class initialization, so later calls throw NoClassDefFoundError.
		try {
			SERVER = Main.start();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static MinecraftServer server() {
		return SERVER;
	}
}
