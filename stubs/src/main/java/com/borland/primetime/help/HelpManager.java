// Plain stand-in for the host IDE's API.
package com.borland.primetime.help;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class HelpManager {
	/** Opens a window showing the topic's page, or why it could not be read. */
	public static void showHelp(ZipHelpTopic topic, Component parent) {
		JEditorPane page;
		try {
			page = new JEditorPane("text/html", topic.getText());
		}
		catch (IOException e) {
			page = new JEditorPane("text/plain", "No help: " + e.getMessage());
		}
		page.setEditable(false);
		JDialog window = new JDialog(SwingUtilities.getWindowAncestor(parent), "Help - " + topic.getPath());
		window.getContentPane().add(new JScrollPane(page));
		window.setSize(520, 420);
		window.setLocationRelativeTo(parent);
		window.setVisible(true);
	}
}
