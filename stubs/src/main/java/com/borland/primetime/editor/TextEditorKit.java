// Plain stand-in for the host IDE's API.
package com.borland.primetime.editor;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;

public class TextEditorKit extends StyledEditorKit {
	/** The colours of the token kinds, by kind. */
	private static final Color[] COLOURS = { Color.black, Color.blue, new Color(128, 0, 128), Color.red };

	/** The scanner that colours the text, or null for none. */
	public Scanner createScanner() {
		return null;
	}

	/** Installs the kit; with a scanner, each document of the editor is coloured after each edit. */
	public void install(JEditorPane editor) {
		super.install(editor);
		if (createScanner() == null) return;
		editor.addPropertyChangeListener("document", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				final StyledDocument document = (StyledDocument) event.getNewValue();
				afterEachEdit(document, new Runnable() {
					public void run() {
						colour(document);
					}
				});
			}
		});
	}

	/** Runs the task on the event thread after each insertion or removal in the document. */
	public static void afterEachEdit(Document document, final Runnable task) {
		document.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(task);
			}

			public void removeUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(task);
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	/** Colours the document by the scanner's tokens. */
	private void colour(StyledDocument document) {
		Scanner scanner = createScanner();
		try {
			scanner.setText(document.getText(0, document.getLength()));
		}
		catch (BadLocationException e) {
			return;
		}
		for (int kind = scanner.nextToken(); kind != Scanner.EOF; kind = scanner.nextToken()) {
			SimpleAttributeSet style = new SimpleAttributeSet();
			StyleConstants.setForeground(style, COLOURS[kind]);
			StyleConstants.setBold(style, kind == Scanner.KEYWORD);
			document.setCharacterAttributes(scanner.getStart(), scanner.getEnd() - scanner.getStart(), style, true);
		}
	}
}
