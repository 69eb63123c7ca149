/*
 * Loads the plug-in at older host versions and checks which registrations appear. At 3.9 nothing
 * registers. At 4.6 the node class, editor kit, context provider and Manifest wizard do, while the
 * personality and the Project wizard do not.
 */
package wood.keith.opentools.otnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.borland.primetime.PrimeTime;
import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.personality.PersonalityManager;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardManager;

import java.util.Arrays;

import org.junit.Test;

/**
 * Which OpenTools register under older hosts.
 */
public class VersionRulesTest {
	/** Nothing registers at 3.x; at 4.6 all but the personality and the Project wizard do. */
	@Test
	public void olderHostsRegisterLess() throws Exception {
		// At a major version of 3 every registry checked below stays empty.
		PrimeTime.loadOpenTools((byte) 3, (byte) 9);
		assertNull(FileNode.getFileNodeClass("opentools"));
		assertNull(EditorManager.getEditorKit(OTEditorKit.class));
		assertEquals(0, EditorManager.getContextActionProviders().length);
		assertFalse(PersonalityManager.isRegistered(OTPersonality.PERSONALITIES[0]));
		assertEquals(0, WizardManager.getWizardActions().length);

		// The second load in the same test runs at 4.6, so what it registers is checked on top of
		// the empty 3.9 state.
		PrimeTime.loadOpenTools((byte) 4, (byte) 6);
		assertEquals(OTFileNode.class, FileNode.getFileNodeClass("opentools"));
		assertNotNull(EditorManager.getEditorKit(OTEditorKit.class));
		assertEquals(1, EditorManager.getContextActionProviders().length);
		// The personality is still missing at 4.6, although StartTest finds it registered at 4.7.
		assertFalse(PersonalityManager.isRegistered(OTPersonality.PERSONALITIES[0]));
		assertEquals(Arrays.asList(new WizardAction[] { OTManifestWizard.WIZARD_Classes_OpenTools }),
			Arrays.asList(WizardManager.getWizardActions()));
	}
}
