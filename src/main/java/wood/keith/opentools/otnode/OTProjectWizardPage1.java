package wood.keith.opentools.otnode;

import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.wizard.BasicWizardPage;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Name and place the new OpenTools project.
 */
public class OTProjectWizardPage1 extends BasicWizardPage {
	/** The name of a new project when none is typed yet. */
	private static final String DEFAULT_NAME = "OpenTool";
	private GridBagLayout _gridBagLayout1 = new GridBagLayout();
	private JTextField _nameField = new JTextField();
	private JTextField _directoryField = new JTextField();
	private JComboBox _typeCombo = new JComboBox(new String[] { "jpx", "jpr" });
	private JCheckBox _helpCheck = new JCheckBox();

	/**
	 * Instantiate the wizard's page.
	 *
	 * @param  activeProject  the active project, whose place and type are the defaults (or <tt>null</tt>)
	 */
	public OTProjectWizardPage1(Project activeProject) {
		// Construction errors are printed and the page stays as far as it was built.
		try {
			// The fields are laid out before their defaults are set. If jbInit throws,
			// loadDefaults is skipped and the fields stay empty.
			jbInit();
			loadDefaults(activeProject);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Validate that the given condition is met.
	 * If not, show a message to the user, focusing on the given component.
	 *
	 * @param  condition  the condition to test
	 * @param  message    the message to display if not met
	 * @param  focus      the component to focus on if not met
	 * @throws  com.borland.primetime.util.VetoException   to cancel if not met
	 */
	private void checkCondition(boolean condition, String message, JComponent focus)
			throws VetoException {
		if (!condition) {
			// Focus moves to the offending field before the dialog appears.
			focus.requestFocus();
			JOptionPane.showMessageDialog(wizardHost.getDialogParent(), message,
				"OpenTools Project Wizard", JOptionPane.ERROR_MESSAGE, null);
			// The message dialog is modal, so the veto comes only after the user closes it, and
			// the wizard stays on this page.
			throw new VetoException();
		}
	}

	/**
	 * Checks that the project has a name and a directory.
	 *
	 * @throws com.borland.primetime.util.VetoException to keep the wizard open
	 */
	public void checkPage() throws VetoException {
		// Only emptiness is tested, and the name first, so with both fields empty only the name's
		// message shows.
		checkCondition(getName().length() > 0, "Please enter the project's name.", _nameField);
		checkCondition(getDirectory().length() > 0, "Please enter the project's directory.",
			_directoryField);
	}

	/**
	 * The directory to hold the project.
	 *
	 * @return  the directory's path
	 */
	public String getDirectory() {
		return _directoryField.getText();
	}

	/**
	 * The name of the project.
	 *
	 * @return  the name, which also names the project file and archives
	 */
	public String getName() {
		return _nameField.getText();
	}

	/**
	 * The type of the project file.
	 *
	 * @return  "jpx" or "jpr"
	 */
	public String getType() {
		// The combo is not editable, so this is always one of its two items.
		return (String) _typeCombo.getSelectedItem();
	}

	/**
	 * Whether the project includes help pages.
	 *
	 * @return <tt>true</tt> to add documentation paths and archive
	 */
	public boolean isHelpIncluded() {
		return _helpCheck.isSelected();
	}

	/**
	 * Initialise the wizard page.
	 */
	protected void jbInit() throws Exception {
		setPageTitle("OpenTools Project");
		setInstructions("Name the new OpenTools project and choose its directory. When " +
			"finished, the project is created with its paths, run configuration and archives, " +
			"and its empty classes.opentools file is opened.");
		setLayout(_gridBagLayout1);
		_helpCheck.setText("Include help");
		addRow(0, "Name:", _nameField);
		addRow(1, "Directory:", _directoryField);
		addRow(2, "Type:", _typeCombo);
		// The check box sits in row 3 under the fields. Its weighty of 1.0 takes the spare height,
		// which keeps the rows above packed at the top.
		add(_helpCheck, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
	}

	/**
	 * Add a labelled field to the page.
	 *
	 * @param  row       the row of the field
	 * @param  text      the label's text
	 * @param  field     the field
	 */
	private void addRow(int row, String text, JComponent field) {
		// Labels take no spare width, while the fields in column 1 stretch across it.
		add(new JLabel(text), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
		add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
	}

	/**
	 * Set the fields' defaults: the new project goes beside the active one, of its type.
	 *
	 * @param  activeProject  the active project (or <tt>null</tt>)
	 */
	private void loadDefaults(Project activeProject) {
		// The user's home is the base when there is no active project.
		String base = System.getProperty("user.home");
		if (activeProject != null) {
			File file = new File(activeProject.getUrl().getFile());
			// The base is the folder holding the active project's folder, so the new project goes
			// beside it: /work/Old/Old.jpx gives /work.
			base = file.getParentFile().getParent();
			// This is the text after the last dot. The non-editable combo ignores an extension it
			// does not list, which leaves "jpx" selected.
			_typeCombo.setSelectedItem(file.getName().substring(file.getName().lastIndexOf('.') + 1));
		}
		_nameField.setText(DEFAULT_NAME);
		// A base of /work gives /work/OpenTool.
		_directoryField.setText(base + File.separator + DEFAULT_NAME);
		_helpCheck.setSelected(true);
	}

}
