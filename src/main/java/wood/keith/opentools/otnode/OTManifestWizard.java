package wood.keith.opentools.otnode;

import com.borland.jbuilder.jot.JotClass;
import com.borland.jbuilder.jot.JotExpression;
import com.borland.jbuilder.jot.JotExpressionStatement;
import com.borland.jbuilder.jot.JotFile;
import com.borland.jbuilder.jot.JotMethodSource;
import com.borland.jbuilder.jot.JotPackages;
import com.borland.jbuilder.jot.JotPrimitiveClass;
import com.borland.jbuilder.jot.JotStatement;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JavaFileNode;
import com.borland.jbuilder.node.PackageNode;
import com.borland.jbuilder.paths.ProjectPathSet;
import com.borland.primetime.help.HelpManager;
import com.borland.primetime.help.ZipHelpBook;
import com.borland.primetime.help.ZipHelpTopic;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;
import com.borland.primetime.personality.Personality;
import com.borland.primetime.util.Streams;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.vfs.InvalidUrlException;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.wizard.BasicWizard;
import com.borland.primetime.wizard.Wizard;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardHost;
import com.borland.primetime.wizard.WizardManager;
import com.borland.primetime.wizard.WizardPage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Create a manifest file based on the tools defined in the current project.
 * Parse the .java code of each class looking for a static registration method.
 * Attempt to guess the appropriate category to associate with each class.
 */
public class OTManifestWizard extends BasicWizard {
	/** The wizard title. */
	private final static String TITLE = "OpenTools Manifest";

	// Indices for different tool categories.
	private static Integer _archiverIndex, _buildIndex, _coreIndex, _designerIndex,
		_docletIndex, _editorIndex, _nodeIndex, _serversIndex, _testIndex, _uiIndex,
		_urlChooserIndex, _vfsIndex, _wizardIndex;

	/** The action that starts this wizard. */
	public final static WizardAction WIZARD_Classes_OpenTools =
		new WizardAction(TITLE, '\0',
			"Generate an OpenTools manifest file for this project",
			new ImageIcon(ClassLoader.getSystemResource(
				OTManifestWizard.class.getName().replace('.', '/') + ".gif")),
			null, false, null) {
		protected Wizard createWizard() {
			return new OTManifestWizard();
		}
		public Personality[] getPersonalities() {
			return OTPersonality.PERSONALITIES;
		}
		// The wizard scans the active project, so it is enabled only while a browser with an
		// active project exists.
		public void update(Object source) {
			Browser browser = Browser.findBrowser(source);
			setEnabled((browser != null) && (browser.getActiveProject() != null));
		}
	};

	/**
	 * Maps class name to suggested category. Built on each invocation and released when the wizard
	 * completes.
	 */
	private Map _tools;
	private OTManifestWizardPage1 _wizardPage1 = null;

	/**
	 * Instantiate a new manifest file creation wizard.
	 */
	public OTManifestWizard() {
		_tools = null;
	}

	/**
	 * Convert a file name into its node in the current project.
	 *
	 * @param  project  the active project
	 * @param  name     the file name (relative to the project's working directory)
	 *
	 * @return  the file node with this name in the project
	 */
	protected static FileNode createNode(JBProject project, String name)
			throws InvalidUrlException {
		// The working directory plus "/" plus the name, e.g. "classes.opentools" ends up directly
		// in the working directory.
		Url url = new Url(new File(project.getPaths().getWorkingDirectory().getFullName() +
			"/" + name));
		// The node is attached to the project so it appears under it.
		FileNode node = project.getNode(url);
		node.setParent(project);
		return node;
	}

	/**
	 * Categorise a tool by its position in the list of categories.
	 *
	 * @param  tool  the name of this category
	 *
	 * @return  the index of this category
	 */
	private static Integer findCategory(String tool) {
		// binarySearch requires KEYWORDS in ascending order. A name not in the array gives a
		// negative value, not an index.
		return new Integer(Arrays.binarySearch(OTScanner.KEYWORDS, tool));
	}

	/**
	 * Completes this wizard.
	 * Writes the manifest file for the project and opens it.
	 *
	 * @throws  com.borland.primetime.util.VetoException   to cancel operation
	 */
	protected void finish() throws VetoException {
		// With no candidates, nothing is written and any existing manifest stays as it is.
		if (_tools.size() == 0) return;
		Browser browser = wizardHost.getBrowser();
		JBProject project = (JBProject) browser.getProjectView().getActiveProject();
		try {
			// The manifest file
			FileNode node = createNode(project, "classes.opentools");
			StringBuffer content = new StringBuffer();
			// Proposed categories
			Map tools = _wizardPage1.getTools();
			// Merged entries only fill classes missing from the map, so choices on the page win
			// over the old file.
			if (_wizardPage1.isMerging())
				loadCategories(node, tools);
			Map reverseTools = getCategories(tools);
			Iterator iter = reverseTools.keySet().iterator();
			while (iter.hasNext()) {
				String category = (String) iter.next();
				ArrayList classes = (ArrayList) reverseTools.get(category);
				// The first class follows the category; later ones are indented. E.g. category
				// "OpenTools-UI" with classes a.B and c.D gives "OpenTools-UI: a.B" then "  c.D".
				String prefix = category + ": ";
				for (int i = 0; i < classes.size(); i++) {
					content.append(prefix).append(classes.get(i)).append("\n");
					prefix = "  ";
				}
			}
			// Bytes use the platform default encoding.
			node.getBuffer().setContent(content.toString().getBytes());
			node.save();
			browser.setActiveNode(node, true);
		}
		catch (Exception e) {
			// Failures are reported rather than vetoed, so the wizard still completes.
			JOptionPane.showMessageDialog(wizardHost.getDialogParent(),
				e.getMessage(), TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Convert a map between classes and categories into one between categories and classes.
	 * The returned map is ordered by category.
	 *
	 * @param  map  the original map
	 *
	 * @return  the swizzled map
	 */
	private Map getCategories(Map map) {
		// The TreeMap sorts categories. Classes within a category keep the input map's iteration
		// order. Every value must be a String.
		Map results = new TreeMap();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String category = (String) entry.getValue();
			ArrayList classes = (ArrayList) results.get(category);
			if (classes == null) {
				classes = new ArrayList();
				results.put(category, classes);
			}
			classes.add(entry.getKey());
		}
		return results;
	}

	/**
	 * Show help for the wizard.
	 *
	 * @param  page  the current page
	 * @param  host  the wizard host
	 */
	public void help(WizardPage page, WizardHost host) {
		// The topic path is the class name with dots as slashes plus ".html", inside
		// OpenToolsNodeDoc.jar.
		HelpManager.showHelp(new ZipHelpTopic(new ZipHelpBook("OpenToolsNodeDoc.jar"),
			getClass().getName().replace('.', '/') + ".html"),
			page.getPageComponent(host));
	}

	/**
	 * Initialise the OpenTool.
	 * Register the wizard.
	 *
	 * @param  major  the major version of the current IDE
	 * @param  minor  the minor version of the current IDE
	 */
	public static void initOpenTool(byte major, byte minor) {
		// Nothing is registered outside major version 4. The indices below then stay null.
		if (major != 4) return;
		WizardManager.registerWizardAction(WIZARD_Classes_OpenTools);
		// Each index is the keyword's position in OTScanner.KEYWORDS, so these names must match
		// its entries exactly.
		_archiverIndex = findCategory("Archiver");
		_buildIndex = findCategory("Build");
		_coreIndex = findCategory("Core");
		_designerIndex = findCategory("Designer");
		_docletIndex = findCategory("Doclet");
		_editorIndex = findCategory("Editor");
		_nodeIndex = findCategory("Node");
		_serversIndex = findCategory("Servers");
		_testIndex = findCategory("TestRunner");
		_uiIndex = findCategory("UI");
		_urlChooserIndex = findCategory("UrlChooser");
		_vfsIndex = findCategory("VFS");
		_wizardIndex = findCategory("Wizard");
	}

	/**
	 * Create the wizard pages.
	 * Set up the page of configuration which shows what changes will be made.
	 *
	 * @param  host  the invoking host
	 */
	public WizardPage invokeWizard(WizardHost host) {
		Browser browser = host.getBrowser();
		JBProject project = (JBProject) browser.getActiveProject();
		// The page is built from these results, so the scan must run before it is created.
		_tools = scanProjectForTools(project);
		setWizardTitle(TITLE);
		_wizardPage1 = new OTManifestWizardPage1(this, _tools);
		addWizardPage(_wizardPage1);
		return super.invokeWizard(host);
	}

	/**
	 * Reload the current manifest file data when merging with it.
	 *
	 * @param  node  the current manifest file node
	 * @param  map   the data accumulating for output
	 *
	 * @throws  IOException   if there is a problem accessing the file
	 */
	private void loadCategories(FileNode node, Map map) throws IOException {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		InputStream in = node.getInputStream();
		try {
			Streams.copy(in, content);
		}
		finally {
			in.close();
		}
		// Splits on whitespace. A token ending in ':' starts a category and following tokens are
		// its classes. E.g. "OpenTools-UI: a.B c.D" maps both classes to "OpenTools-UI".
		StringTokenizer tok = new StringTokenizer(content.toString());
		String category = null;
		while (tok.hasMoreTokens()) {
			String token = tok.nextToken();
			if (token.charAt(token.length() - 1) == ':') {
				category = token.substring(0, token.length() - 1);
			}
			else if (map.get(token) == null) // Don't overwrite new suggestions
				map.put(token, category);
		}
	}

	/**
	 * Convert a package and file name into the file's URL.
	 * Use the first source path directory as the root of the package hierarchy.
	 *
	 * @param  project      the active project
	 * @param  packageName  the package name
	 * @param  fileName     the file name
	 *
	 * @return  the file's URL
	 */
	protected static Url makeFileUrl(JBProject project, String packageName, String fileName) {
		try {
			ProjectPathSet paths = project.getPaths();
			Url[] sourcePaths = paths.getSourcePath();
			// Without a source path the result is rooted at "", giving "/pkg/dir/File.java".
			String projectPath = "";
			if (sourcePaths.length > 0)
				projectPath = sourcePaths[0].getFile();
			String result = projectPath;
			if (packageName != null && packageName.length() > 0)
				result += '/' + packageName.replace('.', '/');
			// E.g. source path "src", package "a.b", file "X.java" gives "src/a/b/X.java".
			result += '/' + fileName;
			File file = new File(result);
			return new Url(file);
		}
		catch (Exception e) {
			// Any failure is printed and null is returned.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Scan a .java file's class structure for static registration methods.
	 * The method is assumed to take two bytes as parameters.
	 * Add any detected classes to the map of candidate tools.
	 */
	protected void scanFileForTools(JBProject project, JavaFileNode node, Map tools) {
		JotPackages jpackages = project.getJotPackages();
		JotFile jfile = jpackages.getFile(node.getUrl());
		JotClass[] jclasses = jfile.getClasses();
		for (int i = 0; i < jclasses.length; i++) {
				// Only a public static void initOpenTool(byte, byte) qualifies. The suggested
				// category may be null.
				JotMethodSource im = (JotMethodSource) jclasses[i].getDeclaredMethod("initOpenTool",
					new JotClass[] {JotPrimitiveClass.byteType, JotPrimitiveClass.byteType});
				if (im != null && im.getReturnType().getName().equals("void") &&
						Modifier.isPublic(im.getModifiers()) &&
						Modifier.isStatic(im.getModifiers()))
					tools.put(jclasses[i].getName(), suggestCategory(im.getStatements()));
		}
		// The parsed file is released once all its classes are checked.
		jpackages.release(jfile);
	}

	/**
	 * Scan a node hierarchy for classes potentially being OpenTools.
	 *
	 * @param  project  the active project
	 * @param  nodes    the nodes to search
	 * @param  tools    the current collection of potential tools
	 */
	protected void scanNodesForTools(JBProject project, Node[] nodes, Map tools) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] instanceof JavaFileNode) { // Java files
				scanFileForTools(project, (JavaFileNode) nodes[i], tools);
			}
			// Only packages whose parent is the project itself are descended into.
			if (nodes[i] instanceof PackageNode && nodes[i].getParent() == project) { // Packages
				scanNodesForTools(project, ((PackageNode) nodes[i]).getDisplayChildren(), tools);
			}
		}
	}

	/**
	 * Scan an entire project looking for candidates for tools.
	 *
	 * @param  project  the current project
	 *
	 * @return  the collection of classes identified from the project
	 */
	protected Map scanProjectForTools(JBProject project) {
		// A TreeMap keeps candidate classes sorted by name.
		Map tools = new TreeMap();
		scanNodesForTools(project, project.getChildren(), tools);
		return tools;
	}

	/**
	 * Suggest a category based on calls in a method.
	 *
	 * @param  stats  statements for a method
	 *
	 * @return  the identified category (or <tt>null</tt> if none)
	 */
	protected Integer suggestCategory(JotStatement[] stats) {
		// Depth first in statement order; the first recognised call wins. Calls are matched by
		// substring of their full name.
		for (int j = 0; j < stats.length; j++) {
			if (stats[j] instanceof JotExpressionStatement) {
				JotExpression expr = ((JotExpressionStatement) stats[j]).getExpression();
				if (expr.getMethodCall() != null) {
					String method = expr.getMethodCall().getFullName();
					if (method.indexOf("ArchiveWizard.registerArchiver") > -1)
						return _archiverIndex;
					if (method.indexOf("Browser.addStaticBrowserListener") > -1)
						return _uiIndex;
					if (method.indexOf("Browser.registerNodeViewerFactory") > -1)
						return _uiIndex;
					if (method.indexOf("BuilderManager.registerBuilder") > -1)
						return _buildIndex;
					if (method.indexOf("DesignerManager.registerDesigner") > -1)
						return _designerIndex;
					if (method.indexOf("EditorManager.registerContextActionProvider") > -1)
						return _editorIndex;
					if (method.indexOf("EditorManager.registerEditorKit") > -1)
						return _editorIndex;
					if (method.indexOf("JavadocWizard.registerDoclet") > -1)
						return _docletIndex;
					// Any JBuilderMenu call whose name ends in "add".
					if (method.indexOf("JBuilderMenu.") > -1 && method.endsWith("add"))
						return _uiIndex;
					if (method.indexOf("PrimeTime.registerCommand") > -1)
						return _coreIndex;
					if (method.indexOf("PropertyManager.registerPropertyGroup") > -1)
						return _uiIndex;
					// Matched without a class prefix, so any registerFileNodeClass call counts.
					if (method.indexOf("registerFileNodeClass") > -1)
						return _nodeIndex;
					if (method.indexOf("RuntimeManager.registerRunner") > -1)
						return _uiIndex;
					if (method.indexOf("ServerManager.registerServer") > -1)
						return _serversIndex;
					if (method.indexOf("TestRunner.registerTestRunner") > -1)
						return _testIndex;
					if (method.indexOf("UIDesigner.registerAssistant") > -1)
						return _designerIndex;
					if (method.indexOf("Url.registerFilesystem") > -1)
						return _vfsIndex;
					if (method.indexOf("UrlExplorerPage.registerUrlExplorerCustomizer") > -1)
						return _urlChooserIndex;
					if (method.indexOf("WizardManager.registerWizardAction") > -1)
						return _wizardIndex;
				}
			}
			// A statement's nested statements are searched only after its own expression fails to
			// match.
			Integer result = suggestCategory(stats[j].getStatements());
			if (result != null)
				return result;
		}
		return null;
	}

	/**
	 * Notifies this wizard when it completes.
	 * Releases the collection of found tools.
	 */
	public void wizardCompleted() {
		// The next invocation rescans the project.
		_tools.clear();
		_tools = null;
	}

}
