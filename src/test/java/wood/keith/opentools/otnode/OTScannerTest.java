package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.editor.Scanner;
import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Manifest files: their node, kit and colouring tokens.
 */
public class OTScannerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Known and unknown categories, colons, class names, continuation and other lines. */
	@Test
	public void tokens() {
		// The text holds a known category, a continuation line, another header, an unknown
		// category and a line with no colon.
		String text = "OpenTools-Wizard: a.B\n  c.D\nMain-Class: x.Y\nOpenTools-Nope: z\nno colon\n";
		OTScanner scanner = new OTScanner();
		scanner.setText(text);
		StringBuffer tokens = new StringBuffer();
		for (int kind = scanner.nextToken(); kind != Scanner.EOF; kind = scanner.nextToken())
			tokens.append(kind).append(text.substring(scanner.getStart(), scanner.getEnd())).append('|');
		// Kinds print as numbers: 1 keyword, 2 identifier, 3 symbol, 0 plain. "OpenTools-Nope" has
		// the prefix but an unknown name, so it is an identifier.
		assertEquals("1OpenTools-Wizard|3:|0 a.B\n|0  c.D\n|2Main-Class|3:|0 x.Y\n|" +
			"2OpenTools-Nope|3:|0 z\n|0no colon\n|", tokens.toString());
	}

	/** An .opentools file of a project is an OTFileNode whose kit scans with OTScanner; a .txt file is not. */
	@Test
	public void manifestNodeGivesScanner() throws Exception {
		TestSupport.loadTools();
		Project project = Project.getProject(new Url(folder.newFile("p.jpx")));
		Object node = project.getNode(new Url(new File(folder.getRoot(), "m.opentools")));
		assertTrue(node instanceof OTFileNode);
		OTEditorKit kit = (OTEditorKit) EditorManager.getEditorKit(((OTFileNode) node).getEditorKitClass()).clone();
		assertTrue(kit.createScanner() instanceof OTScanner);
		// Any other extension gets some other node.
		assertFalse(project.getNode(new Url(new File(folder.getRoot(), "m.txt"))) instanceof OTFileNode);
	}
}
