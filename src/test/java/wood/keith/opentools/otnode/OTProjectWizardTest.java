/*
 * Drives the Project wizard through its first page, filling name, directory and help, then runs
 * Finish and inspects the created project's properties, active node and children. A second project
 * is made without help to show what help adds. A further test shows that an empty name is vetoed,
 * with its error dialog closed by a timer so the test does not block.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.wizard.WizardHost;

import java.io.File;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OpenTools Project wizard.
 */
public class OTProjectWizardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit makes a new instance for each test, so each test gets its own browser and host.
	 */
	private Browser browser = new Browser();
	private WizardHost host = TestSupport.host(browser);

	/** Fills the wizard's page with that name, in a folder of that name, with or without help. */
	private OTProjectWizardPage1 fill(OTProjectWizard wizard, String name, boolean help) {
		OTProjectWizardPage1 page = (OTProjectWizardPage1) wizard.invokeWizard(host);
		page.getPageComponent(host);
		((JTextField) TestSupport.find(page, JTextField.class, 0)).setText(name);
		((JTextField) TestSupport.find(page, JTextField.class, 1)).setText(new File(folder.getRoot(), name).getPath());
		((JCheckBox) TestSupport.find(page, JCheckBox.class, 0)).setSelected(help);
		return page;
	}

	/** Finish creates the project's paths and archives, with or without help, and opens its manifest. */
	@Test
	public void finishCreatesProject() throws Exception {
		TestSupport.loadTools();
		OTProjectWizard wizard = new OTProjectWizard();
		fill(wizard, "Demo", true);
		wizard.finish();
		Project project = browser.getActiveProject();
		String home = new File(folder.getRoot(), "Demo").getPath() + File.separator;
		// The project file takes the typed name and the default type jpx, inside the typed
		// directory.
		assertEquals(home + "Demo.jpx", project.getUrl().getFile());
		Properties properties = project.getProperties();
		// With help on, the source path joins src and doco with the platform's path separator.
		assertEquals(home + "src" + File.pathSeparator + home + "doco", properties.get("sourcePath"));
		assertEquals("Open Tools SDK", properties.get("required"));
		assertEquals("com.borland.jbuilder.runtime.OpenToolRunner", properties.get("runtime.0.runnableType"));
		assertEquals("com.borland.jbuilder.wizard.archive.OpenToolArchiver", properties.get("OpenTool/archiverClass"));
		assertEquals("classes.opentools", properties.get("OpenTool/manifestOverridePath"));
		// The documentation archive is named after the project plus "Doc", here DemoDoc.jar.
		assertEquals("DemoDoc.jar", properties.get("Documentation/targetPath"));
		Node manifest = browser.getActiveNode();
		assertEquals(OTFileNode.class, manifest.getClass());
		// The opened manifest is an OTFileNode whose parent is the new project.
		assertSame(project, manifest.getParent());

		wizard = new OTProjectWizard();
		fill(wizard, "Bare", false);
		wizard.finish();
		properties = browser.getActiveProject().getProperties();
		home = new File(folder.getRoot(), "Bare").getPath() + File.separator;
		// Without help, src is the only source path and no documentation archive is set.
		assertEquals(home + "src", properties.get("sourcePath"));
		assertEquals("Bare.jar", properties.get("OpenTool/targetPath"));
		assertNull(properties.get("Documentation/targetPath"));
		assertEquals(2, browser.getActiveProject().getChildren().length);
	}

	/** An empty name is refused with a message. */
	@Test
	public void emptyNameIsVetoed() {
		OTProjectWizardPage1 page = fill(new OTProjectWizard(), "", true);
		// The timer must start before checkPage, because the error dialog blocks until it is
		// closed.
		TestSupport.closeNextDialog();
		try {
			page.checkPage();
			fail("an empty name was accepted");
		}
		catch (VetoException expected) {
			// The message was shown and closed, and the page stays open.
		}
	}
}
