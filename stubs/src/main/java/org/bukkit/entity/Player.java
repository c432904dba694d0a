// A stand-in for the Bukkit API, not the real one: a player typed in on the stand-in server.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Any permission name gives the op flag here, unlike Bukkit, where a permission defaulting to
	 * true also holds for non-operators.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!source.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		StringBuilder line = new StringBuilder(channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				line.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		sendMessage(line.toString());
	}
}
