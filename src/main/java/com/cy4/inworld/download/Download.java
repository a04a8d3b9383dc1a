package com.cy4.inworld.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Downloads a URL to a file in the working directory on its own thread. Observers are notified
 * on every change (bytes read, status). Resuming asks the server for the rest with an HTTP Range.
 */
public class Download extends Observable implements Runnable {
	public static final int DOWNLOADING = 0, PAUSED = 1, COMPLETE = 2, CANCELLED = 3, ERROR = 4;

	private final URL url;
	private final File file;
	/**
	 * -1 until a response gives a length; getProgress is 0 then.
	 */
	private volatile long size = -1;
	private volatile long downloaded;
	private volatile int status;
	private volatile String errorMessage;
	// The thread allowed to write; a paused or cancelled thread sees it changed and stops.
	private volatile Thread thread;

	public Download(URL url) {
		this.url = url;
		String name = new File(url.getPath()).getName();
		// Named after the last part of the URL path in the working directory: /files/pack.zip
		// gives pack.zip.
		this.file = new File(name.isEmpty() ? "download.zip" : name);
		// Starts downloading as soon as it is created.
		start();
	}

	public String currPath() {
		return file.getPath();
	}

	public int getStatus() {
		return status;
	}

	public long getSize() {
		return size;
	}

	public float getProgress() {
		return size > 0 ? (float) downloaded / size : 0.0F;
	}

	public String getProgressSize() {
		return human(downloaded) + " / " + (size < 0 ? "?" : human(size));
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public synchronized void pause() {
		// The bytes written and the partial file stay, so resume continues from them.
		if (status == DOWNLOADING) set(PAUSED);
	}

	public synchronized void resume() {
		// Only a paused download resumes; one in error or cancelled stays that way.
		if (status == PAUSED) start();
	}

	public synchronized void cancel() {
		set(CANCELLED);
		// Works from any status and deletes whatever file there is.
		file.delete();
	}

	private synchronized void start() {
		status = DOWNLOADING;
		// A new thread on each start; an old one still running sees thread changed and stops.
		thread = new Thread(this, "Download " + file.getName());
		// A daemon thread does not keep the JVM running when the game exits.
		thread.setDaemon(true);
		thread.start();
		changed();
	}

	// Called with the lock held: the writing thread is dropped, so no byte lands after this.
	private void set(int s) {
		status = s;
		thread = null;
		changed();
	}

	@Override
	public void run() {
		Thread self = Thread.currentThread();
		try {
			long from;
			synchronized (this) {
				// Read under the lock, as the bytes the previous thread wrote before pausing.
				from = downloaded;
			}
			URLConnection conn = url.openConnection();
			// Asks for everything from byte from to the end: from 1048576 sends "bytes=1048576-".
			if (from > 0) conn.setRequestProperty("Range", "bytes=" + from + "-");
			conn.connect();
			if (conn instanceof HttpURLConnection http) {
				int code = http.getResponseCode();
				// Any status outside 200 to 299 is an error.
				if (code / 100 != 2) {
					error("Error: " + code + " " + http.getResponseMessage(), self);
					return;
				}
				// A server ignoring the Range sends the whole file again.
				if (code != 206) from = 0;
			}
			// The length of this response only, -1 if unknown; after a 206 it is the rest, so from
			// 1000 and len 4000 give size 5000.
			long len = conn.getContentLengthLong();
			try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
				synchronized (this) {
					// Checked before the file is touched, so a pause or cancel during connecting
					// leaves it as it was.
					if (thread != self) return;
					downloaded = from;
					if (len >= 0) size = from + len;
					// Cuts off anything past from; when the server ignored the Range, from is 0
					// and the file is written again from the start.
					out.setLength(from);
					out.seek(from);
					changed();
				}
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					synchronized (this) {
						if (thread != self) return;
						out.write(buf, 0, n);
						downloaded += n;
						// Observers run on the download thread with the lock held, once per chunk
						// of up to 8192 bytes.
						changed();
					}
				}
			}
			synchronized (this) {
				if (thread != self) return;
				// The bytes actually received, which also covers a response with no length.
				size = downloaded;
				set(COMPLETE);
			}
		} catch (Exception e) {
			error("Error: " + e.getMessage(), self);
		}
	}

	private synchronized void error(String message, Thread self) {
		// A failure on a thread already paused or cancelled leaves the status alone.
		if (thread != self) return;
		errorMessage = message;
		set(ERROR);
	}

	// A download or unzip may change before the caller adds itself, so a new observer is told
	// the current state at once.
	@Override
	public synchronized void addObserver(Observer o) {
		super.addObserver(o);
		// Runs on the caller's thread with the lock held.
		o.update(this, null);
	}

	private void changed() {
		setChanged();
		// Observable notifies only after setChanged, so both calls are needed.
		notifyObservers();
	}

	private static String human(long bytes) {
		if (bytes < 1024) return bytes + " B";
		// The power of 1024 below bytes: 1536 gives 1, shown as "1.5 KB". Locale.ROOT keeps the
		// decimal point a dot.
		int e = (int) (Math.log(bytes) / Math.log(1024));
		return String.format(Locale.ROOT, "%.1f %cB", bytes / Math.pow(1024, e), "KMGTPE".charAt(e - 1));
	}
}
