// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

import com.borland.primetime.actions.ActionGroup;
import com.borland.primetime.editor.EditorPane;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class TextStructure {
	/** The tree shown in the structure pane. */
	protected DefaultTreeModel treeModel = new DefaultTreeModel(null);
	/** The file whose structure this is. */
	protected FileNode fileNode;
	private EditorPane editor;

	/** Hands the structure its file and the editor showing it. */
	public void setFileNode(FileNode fileNode, EditorPane editor) {
		this.fileNode = fileNode;
		this.editor = editor;
	}

	/** The tree shown in the structure pane. */
	public DefaultTreeModel getTreeModel() {
		return treeModel;
	}

	/** The editor showing the file. */
	public EditorPane getEditorPane() {
		return editor;
	}

	/** Puts the caret at that 1-based line and column, clamped to the line. */
	public void setCaretPosition(int line, int column, boolean focus) {
		Element lines = editor.getDocument().getDefaultRootElement();
		Element at = lines.getElement(Math.max(1, Math.min(line, lines.getElementCount())) - 1);
		editor.setCaretPosition(Math.min(at.getStartOffset() + Math.max(column, 1) - 1, at.getEndOffset() - 1));
		if (focus) editor.requestFocus();
	}

	/** Rebuilds the tree from the document. */
	public void updateStructure(Document document) {
	}

	/** The structure pane's popup menu, or null. */
	public JPopupMenu getPopup() {
		return null;
	}

	/** The actions of the structure pane's popup menu, or null. */
	public ActionGroup getPopupActionGroup() {
		return null;
	}

	/** The colour of a tree node's text. */
	public Color getStructureForegroundColor(Object value, Color foreground, Color background) {
		return foreground;
	}

	/** The icon of a tree node, or null. */
	public Icon getStructureIcon(Object value) {
		return null;
	}

	/** Called when a tree node is double-clicked or Enter is pressed on it. */
	public void nodeActivated(DefaultMutableTreeNode node) {
	}

	/** Called when a tree node is selected. */
	public void nodeSelected(DefaultMutableTreeNode node) {
	}
}
