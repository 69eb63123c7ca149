// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.paths;

public class PathSetManager {
	/** The host's one library, "Open Tools SDK"; any other name is not defined. */
	public static PathSet getLibrary(String name) {
		if (!name.equals("Open Tools SDK")) throw new IllegalArgumentException("Library not defined: " + name);
		return new PathSet(name);
	}
}
