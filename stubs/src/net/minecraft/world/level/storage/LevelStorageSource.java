// Stand-in for LevelStorageSource: each folder of <gameDir>/saves is a world.
package net.minecraft.world.level.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class LevelStorageSource {
	public final File savesDir;

	public LevelStorageSource(File savesDir) { this.savesDir = savesDir; }

	public record LevelCandidates(List<File> dirs) implements Iterable<File> {
		public Iterator<File> iterator() { return dirs.iterator(); }
		public boolean m_230843_() { return dirs.isEmpty(); }
	}

	public LevelCandidates m_230833_() throws LevelStorageException {
		if (!savesDir.isDirectory() && !savesDir.mkdirs()) throw new LevelStorageException("Couldn't create saves folder " + savesDir);
		File[] dirs = savesDir.listFiles(File::isDirectory);
		if (dirs == null) throw new LevelStorageException("Couldn't read saves folder " + savesDir);
		Arrays.sort(dirs);
		return new LevelCandidates(Arrays.asList(dirs));
	}

	public CompletableFuture<List<LevelSummary>> m_230813_(LevelCandidates candidates) {
		List<LevelSummary> list = new ArrayList<>();
		// Each summary here takes only the folder name, whereas Minecraft reads each world's
		// level.dat.
		for (File f : candidates) list.add(new LevelSummary(f.getName()));
		return CompletableFuture.completedFuture(list);
	}

	public boolean m_78255_(String id) { return new File(savesDir, id).isDirectory(); }
}
