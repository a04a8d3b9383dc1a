// Stand-in for ClientLevel: the client's view of the integrated server's overworld, plus client-only entities.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final MinecraftServer server;

	public ClientLevel(MinecraftServer server) {
		super(true);
		this.server = server;
	}

	public long m_46467_() { return server.m_129783_().m_46467_(); }
	public long m_46468_() { return server.m_129783_().m_46468_(); }

	/** The server's entities (as synced to the client) followed by client-only ones. */
	public List<Entity> standInEntities() {
		List<Entity> list = server.m_129783_().standInEntities();
		list.addAll(super.standInEntities());
		return list;
	}

	public void m_104630_(int id, AbstractClientPlayer player) { m_7967_(player); }

	public void m_171642_(int id, Entity.RemovalReason reason) {
		for (Entity e : super.standInEntities()) if (e.m_19879_() == id) e.m_142467_(reason);
	}
}
