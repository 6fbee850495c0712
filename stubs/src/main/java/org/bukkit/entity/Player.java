// Stand-in for a Bukkit player: prints every message and change under its name.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean operator;
	private boolean allowFlight;

	public Player(String name, boolean operator) {
		this.name = name;
		this.operator = operator;
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * This stub grants any permission exactly when the player is an operator; Bukkit checks each
	 * permission node.
	 */
	public boolean hasPermission(String permission) { return operator; }
	public void setGameMode(GameMode mode) { sendMessage("game mode " + mode); }

	public void setAllowFlight(boolean allow) {
		allowFlight = allow;
		sendMessage("allow flight " + allow);
	}

	public boolean getAllowFlight() { return allowFlight; }
	public void setFallDistance(float distance) { sendMessage("fall distance " + distance); }
}
