// Stand-in for CrashReport: a title and the throwable.
package net.minecraft;

public class CrashReport {
	public final String title;
	public final Throwable cause;

	public CrashReport(String title, Throwable cause) { this.title = title; this.cause = cause; }

	public static CrashReport m_127521_(Throwable t, String title) { return new CrashReport(title, t); }

	public String toString() { return title + ": " + cause; }
}
