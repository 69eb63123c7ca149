/*
 * Checks the "Add category" group that the plug-in's editor context provider offers for a manifest
 * opened outside any project. The test looks up the group's actions by keyword index. It then
 * checks that a category already in the file is disabled, that running a missing one appends its
 * line and places the caret, and that after the editor's queued work runs the same action is
 * disabled.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.borland.primetime.editor.EditorContextActionProvider;
import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.editor.EditorPane;
import com.borland.primetime.ide.Browser;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.Action;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The "Add category" menu as the editor's context menu asks for it.
 */
public class OTPopupMenuTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Present categories are greyed, a chosen one is appended, and other files get no menu. */
	@Test
	public void addsMissingCategories() throws Exception {
		TestSupport.loadTools();
		Browser browser = new Browser();
		EditorPane editor = TestSupport.open(browser, TestSupport.write(folder.newFile("m.opentools"), "OpenTools-Editor: a.B\n"));
		// StartTest shows exactly one provider registered at version 4.7, so index 0 is the
		// plug-in's.
		EditorContextActionProvider provider = EditorManager.getContextActionProviders()[0];
		int editorIndex = Arrays.asList(OTScanner.KEYWORDS).indexOf("Editor");
		int wizardIndex = Arrays.asList(OTScanner.KEYWORDS).indexOf("Wizard");

		// The provider hands out the one shared group, whose action at a keyword's index inserts
		// that keyword.
		OTMenuGroup group = (OTMenuGroup) provider.getContextAction(editor);
		assertSame(OTPopupMenu.menuGroup, group);
		assertFalse(group.getAction(editorIndex).isEnabled());
		Action wizard = group.getAction(wizardIndex);
		assertTrue(wizard.isEnabled());
		wizard.actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, null));
		// The new category goes on a line of its own after the existing text, with an empty value.
		assertEquals("OpenTools-Editor: a.B\nOpenTools-Wizard: \n", editor.getText());
		// The caret ends just before the final newline, where the class name is typed.
		assertEquals(editor.getText().length() - 1, editor.getCaretPosition());
		// Lets the event thread finish the work queued by the edit before the menu is asked for
		// again.
		TestSupport.flush();
		provider.getContextAction(editor);
		assertFalse(wizard.isEnabled());

		// A file that is not a manifest gets no context action.
		assertNull(provider.getContextAction(TestSupport.open(browser, folder.newFile("m.txt"))));
	}
}
