// Plain stand-in for the host IDE's API: local files only.
package com.borland.primetime.vfs;

import java.io.File;

public class Url {
	private final String path;

	/** The URL of that file. */
	public Url(File file) {
		path = file.toPath().toAbsolutePath().normalize().toString();
	}

	/** The URL of that path. */
	public Url(String protocol, String path) {
		// The protocol is ignored in this stub, unlike the IDE's Url, which keeps it.
		this(new File(path));
	}

	/** The URL of that path in the file system. */
	public Url(FileFilesystem filesystem, String host, String path, String query) {
		this(new File(path));
	}

	/** The absolute path of the file. */
	public String getFile() {
		return path;
	}

	/** The absolute path of the file. */
	public String getFullName() {
		return path;
	}

	/** Equal when the paths are. */
	public boolean equals(Object other) {
		return other instanceof Url && ((Url) other).path.equals(path);
	}

	/** The path's hash. */
	public int hashCode() {
		return path.hashCode();
	}

	/** The path. */
	public String toString() {
		return path;
	}
}
