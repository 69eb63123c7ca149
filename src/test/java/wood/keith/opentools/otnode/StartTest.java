/*
 * Calls the launcher's loading step at host version 4.7 and checks every registration the plug-in
 * makes. These are the node class for the opentools extension, the editor kit, a single context
 * action provider, the first personality, and both wizards in order.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.borland.primetime.PrimeTime;
import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.personality.PersonalityManager;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardManager;

import java.util.Arrays;

import org.junit.Test;

/**
 * The launcher's loading step, at the host version it starts with.
 */
public class StartTest {
	/** At 4.7 every OpenTool of the manifest registers. */
	@Test
	public void loadingAt47RegistersEveryOpenTool() throws Exception {
		PrimeTime.loadOpenTools((byte) 4, (byte) 7);
		assertEquals(OTFileNode.class, FileNode.getFileNodeClass("opentools"));
		assertTrue(EditorManager.getEditorKit(OTEditorKit.class) instanceof OTEditorKit);
		assertEquals(1, EditorManager.getContextActionProviders().length);
		assertTrue(PersonalityManager.isRegistered(OTPersonality.PERSONALITIES[0]));
		// The Manifest wizard registers before the Project wizard, and no other wizard is
		// registered.
		assertEquals(Arrays.asList(new WizardAction[] { OTManifestWizard.WIZARD_Classes_OpenTools,
			OTProjectWizard.WIZARD_OpenTools_Project }), Arrays.asList(WizardManager.getWizardActions()));
	}
}
