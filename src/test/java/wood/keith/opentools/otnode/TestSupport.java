package wood.keith.opentools.otnode;

import com.borland.primetime.PrimeTime;
import com.borland.primetime.editor.EditorPane;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.wizard.WizardHost;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * What the tests share: the plug-in loaded as the launcher loads it, files, components and dialogs.
 */
class TestSupport {
	private static boolean loaded;

	/** Loads the plug-in's OpenTools at host version 4.7, once per JVM. */
	static void loadTools() throws Exception {
		// Only the first call loads, and later calls in the same JVM do nothing. Direct calls to
		// PrimeTime.loadOpenTools bypass this flag.
		if (!loaded) PrimeTime.loadOpenTools((byte) 4, (byte) 7);
		loaded = true;
	}

	/** Writes the text to the file, making its folders. */
	static File write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		// This uses the platform's default charset, as read does, so text round-trips.
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	/** Reads the file's text. */
	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	/** The index-th component of that type inside the container, depth first. */
	static Component find(Container container, Class type, int index) {
		List found = new ArrayList();
		collect(container, type, found);
		// This throws when there are fewer than index + 1 matches. Matches count depth first, in
		// the order components were added.
		return (Component) found.get(index);
	}

	/** Adds the components of that type inside the container, depth first. */
	private static void collect(Container container, Class type, List found) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component component = container.getComponent(i);
			if (type.isInstance(component)) found.add(component);
			// A match is searched into too, so components nested in it come after it.
			if (component instanceof Container) collect((Container) component, type, found);
		}
	}

	/** Opens the file in the browser, as a node of no project, and returns its editor. */
	static EditorPane open(Browser browser, File file) {
		browser.setActiveNode(FileNode.createNode(null, new Url(file)), false);
		// The first editor pane in the browser is taken to be the file's.
		return (EditorPane) find(browser, EditorPane.class, 0);
	}

	/** A wizard host in that browser, as the wizard dialog is. */
	static WizardHost host(final Browser browser) {
		return new WizardHost() {
			public Browser getBrowser() {
				return browser;
			}

			public Component getDialogParent() {
				return browser;
			}
		};
	}

	/** Waits until the event thread has run what was queued so far. */
	static void flush() throws Exception {
		// The task is empty: once it has run, everything queued before it has run too. This must
		// not be called on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Closes the next dialog that shows, from the event thread, so no test hangs on it. */
	static void closeNextDialog() {
		// The timer fires on the event thread every 50 ms until a dialog shows, so it can be armed
		// before the dialog opens.
		new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					if (windows[i] instanceof JDialog && windows[i].isShowing()) {
						// Every dialog showing at that tick is closed, not just one.
						windows[i].dispose();
						((Timer) event.getSource()).stop();
					}
				}
			}
		}).start();
	}
}
