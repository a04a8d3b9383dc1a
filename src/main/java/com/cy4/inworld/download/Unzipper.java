package com.cy4.inworld.download;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a file into a folder on its own thread, then deletes the zip. progress counts the
 * entries written; observers are notified after each entry and when done.
 */
public class Unzipper extends Observable implements Runnable {
	private final File zip;
	private final File destDir;
	/**
	 * The fraction of entries handled, 0 to 1, not of bytes.
	 */
	public volatile float progress;
	public volatile boolean done;
	private volatile boolean cancelled;

	public Unzipper(File zip, File destDir) {
		this.zip = zip;
		this.destDir = destDir;
		Thread thread = new Thread(this, "Unzip " + zip.getName());
		thread.setDaemon(true);
		// Starts as soon as it is created.
		thread.start();
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		try (ZipFile zf = new ZipFile(zip)) {
			// Absolute and normalised so the startsWith check below compares paths of the same
			// form.
			Path dest = destDir.toPath().toAbsolutePath().normalize();
			int count = 0, total = Math.max(1, zf.size());
			for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements() && !cancelled;) {
				ZipEntry entry = en.nextElement();
				// normalize resolves "..", so "../x" ends up outside dest and fails the check.
				Path out = dest.resolve(entry.getName()).normalize();
				// Entries that would land outside destDir are skipped.
				if (out.startsWith(dest)) {
					if (entry.isDirectory()) {
						Files.createDirectories(out);
					} else {
						// A file entry may come without entries for its folders.
						Files.createDirectories(out.getParent());
						try (InputStream in = zf.getInputStream(entry)) {
							Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
						}
					}
				}
				// Skipped entries count too, so progress still reaches 1: the third of four
				// entries gives 0.75.
				progress = (float) ++count / total;
				changed();
			}
		} catch (Exception e) {
			// done stays false and the zip is kept.
			e.printStackTrace();
			return;
		}
		// A cancelled unzip keeps the zip and the entries already written, and done stays false.
		if (cancelled) return;
		// Deleted only after every entry has been written.
		zip.delete();
		done = true;
		changed();
	}

	// A download or unzip may change before the caller adds itself, so a new observer is told
	// the current state at once.
	@Override
	public synchronized void addObserver(Observer o) {
		super.addObserver(o);
		o.update(this, null);
	}

	/**
	 * Synchronized with addObserver, so a new observer's first update does not interleave with a
	 * notification.
	 */
	private synchronized void changed() {
		setChanged();
		notifyObservers();
	}
}
