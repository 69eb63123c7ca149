// Plain stand-in for the host IDE's API: the launcher that plays the host's part.
package com.borland.primetime;

import com.borland.primetime.ide.Browser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.swing.SwingUtilities;

public class PrimeTime {
	private static boolean verbose;

	/** Whether the host was started with -verbose. */
	public static boolean isVerbose() {
		return verbose;
	}

	/**
	 * Calls initOpenTool(major, minor) on each class named by an OpenTools-* entry of every
	 * classes.opentools on the class path.
	 */
	public static void loadOpenTools(byte major, byte minor) throws Exception {
		Enumeration manifests = PrimeTime.class.getClassLoader().getResources("classes.opentools");
		while (manifests.hasMoreElements()) {
			InputStream in = ((URL) manifests.nextElement()).openStream();
			Attributes entries = new Manifest(in).getMainAttributes();
			in.close();
			for (Iterator i = entries.keySet().iterator(); i.hasNext(); ) {
				Object category = i.next();
				if (!category.toString().startsWith("OpenTools-")) continue;
				StringTokenizer classes = new StringTokenizer((String) entries.get(category));
				while (classes.hasMoreTokens()) {
					Class.forName(classes.nextToken()).getMethod("initOpenTool", byte.class, byte.class)
						.invoke(null, Byte.valueOf(major), Byte.valueOf(minor));
				}
			}
		}
	}

	/** Starts the host: loads the OpenTools at version 4.7, opens the window, then the files. */
	public static void main(String[] args) throws Exception {
		final List files = new ArrayList();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-verbose")) verbose = true;
			else files.add(new File(args[i]));
		}
		loadOpenTools((byte) 4, (byte) 7);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Browser browser = new Browser();
				browser.setVisible(true);
				for (int i = 0; i < files.size(); i++) browser.openFile((File) files.get(i));
			}
		});
	}
}
