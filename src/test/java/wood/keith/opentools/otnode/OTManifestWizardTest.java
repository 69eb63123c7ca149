/*
 * Builds a throwaway project whose sources hold OpenTools candidates and other classes, then
 * checks the Manifest wizard end to end. Before each test the plug-in is loaded, six source files
 * are written under src, and the project file is opened in a new browser with a wizard host around
 * it. The tests then check four things: the category each class's scan suggests; the manifest that
 * Finish writes and later merges; the empty-project case; and how the category editor and table
 * model pass a category between them.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.wizard.WizardHost;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OpenTools Manifest wizard on a project's sources.
 */
public class OTManifestWizardTest {
	/**
	 * Each test gets a fresh root folder, deleted afterwards, which holds the project file, its
	 * src tree and the written manifest.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Browser browser;
	private WizardHost host;

	/** A project whose sources hold candidates in two packages, and classes that are not. */
	@Before
	public void openProject() throws Exception {
		// Registers the plug-in's OpenTools at host version 4.7 before the browser opens the
		// project; TestSupport skips the load after the first call in the JVM.
		TestSupport.loadTools();
		File src = new File(folder.getRoot(), "src");
		// Every candidate shares this static signature and differs only in the call inside.
		// EditorTool calls the editor kit registry directly, WizardTool calls the wizard registry
		// inside a switch, and VfsTool calls the filesystem registry inside an if. Other has the
		// method but calls nothing that names a category. NotStatic and Plain lack a static
		// initOpenTool.
		String init = "public static void initOpenTool(byte major, byte minor) { ";
		TestSupport.write(new File(src, "a/EditorTool.java"), "package a; import com.borland.primetime.editor.EditorManager; " +
			"public class EditorTool { " + init + "EditorManager.registerEditorKit(null); } }");
		TestSupport.write(new File(src, "a/WizardTool.java"), "package a; import com.borland.primetime.wizard.*; " +
			"public class WizardTool { " + init + "switch (major) { case 4: WizardManager.registerWizardAction(null); } } }");
		TestSupport.write(new File(src, "b/VfsTool.java"), "package b; import com.borland.primetime.vfs.Url; " +
			"public class VfsTool { " + init + "if (major > 3) { Url.registerFilesystem(null); } } }");
		TestSupport.write(new File(src, "b/Other.java"), "package b; public class Other { " + init + "System.gc(); } }");
		TestSupport.write(new File(src, "b/NotStatic.java"), "package b; public class NotStatic { " +
			"public void initOpenTool(byte major, byte minor) { } }");
		TestSupport.write(new File(src, "b/Plain.java"), "package b; public class Plain { }");
		// Opening T.jpx in the root makes it the active project, whose src folder holds the files
		// above.
		browser = new Browser();
		browser.openFile(new File(folder.getRoot(), "T.jpx"));
		host = TestSupport.host(browser);
	}

	/** The index of that keyword. */
	private static Integer index(String keyword) {
		// Gives a keyword's position in OTScanner.KEYWORDS as an Integer, the form in which the
		// scan and the grid carry a known category; an unknown keyword would give -1.
		return Integer.valueOf(Arrays.asList(OTScanner.KEYWORDS).indexOf(keyword));
	}

	/** Only the candidates are found, each with the category its calls suggest. */
	@Test
	public void scanSuggestsCategories() {
		// Keys are fully qualified class names and values are keyword indexes. b.Other maps to
		// null because it is a candidate with no suggested category. NotStatic and Plain are not
		// keys at all.
		Map expected = new TreeMap();
		expected.put("a.EditorTool", index("Editor"));
		expected.put("a.WizardTool", index("Wizard"));
		expected.put("b.Other", null);
		expected.put("b.VfsTool", index("VFS"));
		assertEquals(expected, new OTManifestWizard().scanProjectForTools((JBProject) browser.getActiveProject()));
	}

	/** Finish writes the categories sorted with their classes, then merges an old file under the grid's choices. */
	@Test
	public void finishWritesAndMerges() throws Exception {
		// The wizard is finished without touching its page, so the grid's suggested categories are
		// written as they are.
		OTManifestWizard wizard = new OTManifestWizard();
		wizard.invokeWizard(host);
		wizard.finish();
		File manifest = new File(folder.getRoot(), "classes.opentools");
		// Lines are sorted by category, not by class, so b.VfsTool comes before a.WizardTool;
		// b.Other, which has no category, gets no line.
		assertEquals("OpenTools-Editor: a.EditorTool\nOpenTools-VFS: b.VfsTool\nOpenTools-Wizard: a.WizardTool\n",
			TestSupport.read(manifest));
		// Finish leaves the new manifest open as the active node.
		assertTrue(browser.getActiveNode() instanceof OTFileNode);

		// The old file lists a.Gone under UI, and its indented second line continues that entry
		// with a.EditorTool.
		TestSupport.write(manifest, "OpenTools-UI: a.Gone\n  a.EditorTool\n");
		wizard = new OTManifestWizard();
		((JCheckBox) TestSupport.find((OTManifestWizardPage1) wizard.invokeWizard(host), JCheckBox.class, 0)).setSelected(true);
		// This run ticks the page's first check box before Finish. The expected text shows a.Gone
		// kept under UI, while a.EditorTool appears only under the grid's Editor category.
		wizard.finish();
		assertEquals("OpenTools-Editor: a.EditorTool\nOpenTools-UI: a.Gone\nOpenTools-VFS: b.VfsTool\n" +
			"OpenTools-Wizard: a.WizardTool\n", TestSupport.read(manifest));
	}

	/** With no candidates Finish writes nothing. */
	@Test
	public void noCandidatesWritesNothing() throws Exception {
		// Empty.jpr in its own folder becomes the active project, and that project has no sources
		// to scan.
		browser.openFile(new File(folder.newFolder("empty"), "Empty.jpr"));
		OTManifestWizard wizard = new OTManifestWizard();
		wizard.invokeWizard(host);
		wizard.finish();
		assertFalse(new File(folder.getRoot(), "empty/classes.opentools").exists());
	}

	/** The category editor gives a keyword's index for its label and typed text as it is, which the grid prefixes. */
	@Test
	public void categoryEditorAndGrid() {
		CategoryEditor editor = new CategoryEditor();
		// Given a keyword index, the editor shows the same "keyword (version)" text as
		// CategoryCellRenderer.getDisplayText.
		editor.setItem(index("Editor"));
		assertEquals("Editor (4.0)", ((JTextField) editor.getEditorComponent()).getText());
		ToolsTableModel model = new ToolsTableModel();
		Map tools = new TreeMap();
		tools.put("a.A", null);
		tools.put("b.B", null);
		tools.put("c.C", null);
		// All three classes start with no category; rows follow the map's key order, so row 0 is
		// a.A and row 1 is b.B.
		model.setTools(tools);
		// Column 1 is the category; here it receives the Integer index for Editor.
		model.setValueAt(editor.getItem(), 0, 1);
		((JTextField) editor.getEditorComponent()).setText("Mine");
		// Typed text comes back as the plain string "Mine", which the model stores with the
		// OpenTools- prefix.
		model.setValueAt(editor.getItem(), 1, 1);
		// c.C is missing because a row whose category was never set is left out of getTools.
		assertEquals("{a.A=OpenTools-Editor, b.B=OpenTools-Mine}", model.getTools().toString());
	}
}
