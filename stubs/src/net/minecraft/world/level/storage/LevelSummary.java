// Stand-in for LevelSummary: a world folder under saves/; its id and name are the folder name.
package net.minecraft.world.level.storage;

public class LevelSummary {
	private final String id;

	public LevelSummary(String id) { this.id = id; }
	public String m_78358_() { return id; }
	/**
	 * The same as the id here; Minecraft takes the name from level.dat.
	 */
	public String m_78361_() { return id; }
}
