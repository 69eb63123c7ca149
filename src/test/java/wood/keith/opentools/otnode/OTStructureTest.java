/*
 * Opens a manifest in a browser, reads the OTStructure stored on its document, and checks the
 * category nodes the structure tree lists. Each node gives a name, a line and a column, and
 * activating a node moves the editor's caret to that category's value.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.primetime.editor.EditorPane;
import com.borland.primetime.ide.Browser;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The structure pane of a manifest opened in the browser.
 */
public class OTStructureTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The categories are listed sorted with their place, and activating one moves the caret there. */
	@Test
	public void listsCategoriesAndMovesCaret() throws Exception {
		TestSupport.loadTools();
		String text = "OpenTools-Wizard: a.B\n  c.D\nMain-Class: x.Y\nOpenTools-Editor: e.F\n";
		Browser browser = new Browser();
		EditorPane editor = TestSupport.open(browser, TestSupport.write(folder.newFile("m.opentools"), text));
		// The structure is kept as a document property keyed by its class.
		OTStructure structure = (OTStructure) editor.getDocument().getProperty(OTStructure.class);
		// The tree is read only after the event thread has run what the opening queued.
		TestSupport.flush();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) structure.getTreeModel().getRoot();
		StringBuffer listed = new StringBuffer();
		for (int i = 0; i < root.getChildCount(); i++) {
			OTStructure.OTStructureNodeUserObject category = (OTStructure.OTStructureNodeUserObject)
				((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject();
			listed.append(category.name).append('@').append(category.lineNo).append(':').append(category.column).append(' ');
		}
		// Nodes are sorted by name, and the indented c.D line adds none. Lines count from 1, and
		// the column is where the value starts, also counted from 1. For example, "Main-Class: "
		// is 12 characters, so x.Y is at column 13.
		assertEquals("Main-Class@3:13 OpenTools-Editor@4:19 OpenTools-Wizard@1:19 ", listed.toString());
		assertTrue(structure.contains("OpenTools-Editor"));
		assertFalse(structure.contains("OpenTools-Core"));

		// Child 0 is Main-Class, so the caret should land at the offset of x.Y.
		structure.nodeActivated((DefaultMutableTreeNode) root.getChildAt(0));
		assertEquals(text.indexOf("x.Y"), editor.getCaretPosition());
	}
}
