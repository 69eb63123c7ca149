// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.borland.primetime.vfs.Url;

import java.io.File;
import java.io.IOException;

public class JotPackages {
	/** Parses that Java file. */
	public JotFile getFile(Url url) {
		try {
			return new JotFile(new File(url.getFile()));
		}
		catch (IOException e) {
			throw new IllegalStateException("Cannot parse " + url + ": " + e.getMessage(), e);
		}
	}

	/** Lets go of a parsed file; nothing is cached here. */
	public void release(JotFile file) {
	}
}
