// Plain stand-in for the host IDE's API.
package com.borland.primetime.vfs;

public class FileFilesystem {
	/** The local file system. */
	public static final FileFilesystem FILESYSTEM = new FileFilesystem();
}
