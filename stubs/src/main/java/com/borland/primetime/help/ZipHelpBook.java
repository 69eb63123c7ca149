// Plain stand-in for the host IDE's API.
package com.borland.primetime.help;

import com.borland.primetime.PrimeTime;

import java.io.File;
import java.util.StringTokenizer;

public class ZipHelpBook {
	private File archive;

	/** The help archive of that file name on the class path, else beside the launcher's jar or folder. */
	public ZipHelpBook(String archiveName) {
		StringTokenizer entries = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator);
		while (entries.hasMoreTokens() && archive == null) {
			File entry = new File(entries.nextToken());
			if (entry.getName().equals(archiveName)) archive = entry;
		}
		if (archive == null) {
			File home = new File(PrimeTime.class.getProtectionDomain().getCodeSource().getLocation().getPath());
			archive = new File(home.getAbsoluteFile().getParentFile(), archiveName);
		}
	}

	/** The archive file. */
	public File getArchive() {
		return archive;
	}
}
