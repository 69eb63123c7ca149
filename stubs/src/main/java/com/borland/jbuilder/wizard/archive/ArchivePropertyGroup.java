// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.wizard.archive;

import com.borland.primetime.node.NodeProperty;

public class ArchivePropertyGroup {
	/** The class that builds the archive. */
	public static final NodeProperty ARCHIVER_CLASS = new NodeProperty("archiverClass");
	/** The archive's file. */
	public static final NodeProperty TARGET_PATH = new NodeProperty("targetPath");
}
