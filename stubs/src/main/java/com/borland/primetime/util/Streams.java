// Plain stand-in for the host IDE's API.
package com.borland.primetime.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Streams {
	/** Copies the input to the output; the caller closes both. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		in.transferTo(out);
	}
}
