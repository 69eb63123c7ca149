// Plain stand-in for the host IDE's API.
package com.borland.jbuilder.paths;

import com.borland.primetime.vfs.Url;

public class PathSet {
	private final String name;

	/** A named set of paths. */
	public PathSet(String name) {
		this.name = name;
	}

	/** The set's name. */
	public String getName() {
		return name;
	}

	/** The source folders; none by default. */
	public Url[] getSourcePath() {
		return new Url[0];
	}
}
