package wood.keith.opentools.otnode;

import static org.junit.Assert.assertTrue;

import com.borland.primetime.wizard.BasicWizard;
import com.borland.primetime.wizard.BasicWizardPage;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JEditorPane;

import org.junit.Test;

/**
 * The Help of each wizard.
 */
public class HelpTest {
	/** Each wizard's help window shows its own page from the built book. */
	@Test
	public void eachWizardShowsItsPage() {
		assertTrue(helpOf(new OTManifestWizard()).indexOf("OpenTools Manifest wizard") > -1);
		assertTrue(helpOf(new OTProjectWizard()).indexOf("OpenTools Project wizard") > -1);
	}

	/** The text of the help window that the wizard's Help opens. */
	private static String helpOf(BasicWizard wizard) {
		wizard.help(new BasicWizardPage(), null);
		Window[] windows = Window.getWindows();
		// The help dialog is taken to be the newest window, the last in the list.
		JDialog help = (JDialog) windows[windows.length - 1];
		// It is disposed before reading so no help window outlives the test; its components still
		// hold the text.
		help.dispose();
		return ((JEditorPane) TestSupport.find(help, JEditorPane.class, 0)).getText();
	}
}
