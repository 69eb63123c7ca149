package wood.keith.opentools.otnode;

import com.borland.primetime.util.VetoException;
import com.borland.primetime.wizard.BasicWizardPage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Customise the manifest file.  Guess category for each OpenTool found.
 */
public class OTManifestWizardPage1 extends BasicWizardPage {
	private JPanel _bodyPanel = new JPanel();
	private BorderLayout _borderLayout1 = new BorderLayout();
	private JScrollPane _toolsScroll = new JScrollPane();
	private JCheckBox _mergeCheck = new JCheckBox();
	private BorderLayout _borderLayout2 = new BorderLayout();
	private JTable _toolsTable = new JTable();
	private ToolsTableModel _toolsModel = new ToolsTableModel();
	private OTManifestWizard _wizard;

	/**
	 * Instantiate the wizard's page.
	 *
	 * @param  wizard  the creating wizard
	 * @param  tools   the possible tool classes
	 */
	public OTManifestWizardPage1(OTManifestWizard wizard, Map tools) {
		// Construction errors are printed and the page stays as far as it was built.
		try {
			_wizard = wizard;
			jbInit();
			loadData(tools);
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
			throw new VetoException();
		}
	}

	/**
	 * Checks that this page can complete the task at hand. This method is called by
	 * a host before navigating from this page, and before finishing the wizard.
	 *
	 * @throws com.borland.primetime.util.VetoException Wizards should throw vetoException
	 * to cancel navigation away from the page.
	 */
	public void checkPage() throws VetoException {
	}

	/**
	 * Provide the tool classes found in the project along with their assigned categories.
	 *
	 * @return the found tool categories
	 */
	public Map getTools() {
		return _toolsModel.getTools();
	}

	/**
	 * Whether to merge the current classes with an existing manifest file.
	 *
	 * @return <tt>true</tt> to merge with existing manifest
	 *         <tt>false</tt> to overwrite
	 */
	public boolean isMerging() {
		return _mergeCheck.isSelected();
	}

	/**
	 * Initialise the wizard page.
	 */
	protected void jbInit() throws Exception {
		setPageTitle("OpenTools Classes");
		try {
			// Any failure loading this icon is ignored and the page shows none.
			setLargeIcon(new ImageIcon(getClass().getResource(
				"/com/borland/jbuilder/wizard/unittest/images/FixtureLarge.gif")));
		}
		catch (Exception e) { // The large icon is optional
		}
		setInstructions("This tool has scanned your project for OpenTools " +
			"candidates, showing them in the grid below. Select an OpenTools category for " +
			"each class identified, or enter your own category. When finished, the " +
			"classes.opentools file for the project is rewritten.");
		setLayout(_borderLayout1);
		_mergeCheck.setMnemonic('M');
		_mergeCheck.setText("Merge with existing file");
		_toolsScroll.setPreferredSize(new Dimension(200, 200));
		_toolsTable.setModel(_toolsModel);
		_toolsTable.setRowHeight(20);
		_toolsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// The model is attached first, then lays out the table's columns.
		_toolsModel.setTableLayout(_toolsTable);
		add(_bodyPanel, BorderLayout.CENTER);
		_bodyPanel.setLayout(_borderLayout2);
		_bodyPanel.add(_toolsScroll, BorderLayout.CENTER);
		_toolsScroll.getViewport().add(_toolsTable, null);
		_bodyPanel.add(_mergeCheck, BorderLayout.NORTH);
	}

	/**
	 * Load up the found categories into the table.
	 *
	 * @param  tools  the possible tool classes
	 */
	private void loadData(Map tools) {
		// With no candidates the whole body, merge checkbox included, is hidden. Finishing then
		// writes nothing.
		if (tools.size() == 0) {
			setInstructions("No candidate OpenTool classes were found in this project.\n\n" +
				"OpenTool classes have a static initOpenTool method for " +
				"registration purposes.");
			_bodyPanel.setVisible(false);
		}
		else
			_toolsModel.setTools(tools);
	}

}
