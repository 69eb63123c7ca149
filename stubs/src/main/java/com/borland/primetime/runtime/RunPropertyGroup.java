// Plain stand-in for the host IDE's API.
package com.borland.primetime.runtime;

import com.borland.primetime.node.NodeProperty;

public class RunPropertyGroup {
	/** The project's default run configuration. */
	public static final NodeProperty DEFAULT_CONFIGURATION = new NodeProperty("runtime.default");
	/** Whether configuration 0 is left out as the default. */
	public static final NodeProperty EXCLUDE_DEFAULT_FOR_ZERO = new NodeProperty("runtime.excludeDefaultForZero");
}
