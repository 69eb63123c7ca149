// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.wizard.archive;

import com.borland.primetime.node.NodeProperty;

public class ManifestPropertyGroup {
	/** The file used as the archive's manifest. */
	public static final NodeProperty MANIFEST_OVERRIDE_PATH = new NodeProperty("manifestOverridePath");
}
