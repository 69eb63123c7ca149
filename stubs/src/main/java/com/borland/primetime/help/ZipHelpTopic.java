// Plain stand-in for the host IDE's API.
package com.borland.primetime.help;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.borland.primetime.util.Streams;

public class ZipHelpTopic {
	private final ZipHelpBook book;
	private final String path;

	/** The page at that path in the book. */
	public ZipHelpTopic(ZipHelpBook book, String path) {
		this.book = book;
		this.path = path;
	}

	/** The page's path in the book. */
	public String getPath() {
		return path;
	}

	/** Reads the page's HTML from the book. */
	public String getText() throws IOException {
		ZipFile zip = new ZipFile(book.getArchive());
		try {
			ZipEntry entry = zip.getEntry(path);
			if (entry == null) throw new FileNotFoundException(path + " in " + book.getArchive());
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			Streams.copy(zip.getInputStream(entry), text);
			return text.toString("UTF-8");
		}
		finally {
			zip.close();
		}
	}
}
