// Stand-in for LevelStorageException: unchecked, as in vanilla.
package net.minecraft.world.level.storage;

public class LevelStorageException extends RuntimeException {
	public LevelStorageException(String message) { super(message); }
}
