/*
 * Runs a one-page wizard that creates a JBuilder project set up to build an OpenTool. invokeWizard
 * builds the page from the active project. finish then reads directory, name, type and the help
 * choice from that page, creates the project, lays out its paths under the chosen directory,
 * writes a run configuration that uses the OpenTool runner, adds archive nodes, and creates a
 * classes.opentools file node that it then tries to make active. Any exception during generation
 * shows an error dialog and vetoes completion. The wizard action is registered only for major
 * version 4 with minor 7 or later, and is bound to the OpenTools personality.
 */
package wood.keith.opentools.otnode;

import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.paths.PathSet;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.paths.ProjectPathSet;
import com.borland.jbuilder.wizard.archive.ArchiveNode;
import com.borland.jbuilder.wizard.archive.ArchivePropertyGroup;
import com.borland.jbuilder.wizard.archive.DocumentationArchiver;
import com.borland.jbuilder.wizard.archive.ManifestPropertyGroup;
import com.borland.jbuilder.wizard.archive.OpenToolArchiver;
import com.borland.primetime.help.HelpManager;
import com.borland.primetime.help.ZipHelpBook;
import com.borland.primetime.help.ZipHelpTopic;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.DuplicateNodeException;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.FolderNode;
import com.borland.primetime.node.Project;
import com.borland.primetime.personality.Personality;
import com.borland.primetime.runtime.RunConfiguration;
import com.borland.primetime.runtime.RunPropertyGroup;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.vfs.FileFilesystem;
import com.borland.primetime.vfs.InvalidUrlException;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.wizard.BasicWizard;
import com.borland.primetime.wizard.Wizard;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardHost;
import com.borland.primetime.wizard.WizardManager;
import com.borland.primetime.wizard.WizardPage;

import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class OTProjectWizard extends BasicWizard
{
	private static final byte JB10_MINOR = 7;
	public static final String TITLE = "OpenTools Project Wizard";

	/**
	 * The icon is a system class path resource named after this class, e.g.
	 * wood/keith/opentools/otnode/OTProjectWizard.gif.
	 */
	public static final WizardAction WIZARD_OpenTools_Project = new WizardAction("OpenTools Project", '\0', "Create an OpenTools project", null, new ImageIcon(ClassLoader.getSystemResource(OTProjectWizard.class.getName().replace('.', '/') + ".gif")), true, "Project")
	{
		protected Wizard createWizard()
		{
			return new OTProjectWizard();
		}

		public Personality[] getPersonalities()
		{
			return OTPersonality.PERSONALITIES;
		}
	};

	/**
	 * Resolves a node for the "file" Url of the given path and attaches it directly under the
	 * project.
	 */
	protected static FileNode createFile(JBProject project, String name) throws InvalidUrlException, DuplicateNodeException
	{
		FileNode newNode = project.getNode(new Url("file", name));
		newNode.setParent(project);
		return newNode;
	}

	/**
	 * The project file is directory/name.type, e.g. "C:/work", "Foo", "jpx" gives C:/work/Foo.jpx,
	 * and the result is cast to JBProject.
	 */
	protected static JBProject createProject(String directory, String name, String type) throws DuplicateNodeException, IOException
	{
		return (JBProject)Project.getProject(new Url(new File(directory + "/" + name + "." + type)));
	}

	protected void finish() throws VetoException
	{
		Browser browser = wizardHost.getBrowser();
		JBProject project = (JBProject)browser.getProjectView().getActiveProject();
		FileNode fileNode = null;
		try
		{
			// The active project read above is replaced here by the newly created project.
			project = createProject(
				_wizardPage1.getDirectory(),
				_wizardPage1.getName(),
				_wizardPage1.getType());

			ProjectPathSet pathSet = project.getPaths();
			pathSet.setBakPath(new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "bak", ""));
			// With help included, a "doco" directory is added to the doc path and, further down,
			// to the source path. It also gets its own Documentation archive and Doco folder node.
			if (_wizardPage1.isHelpIncluded())
			{
				pathSet.setDocPath(new Url[]
					{
						new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "doc", ""),
						new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "doco", ""),
					});
			}
			else
			{
				pathSet.setDocPath(new Url[]
					{
						new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "doc", ""),
					});
			}
			pathSet.setOutPath(new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "classes", ""));
			Url defaultSource = new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "src", "");
			if (_wizardPage1.isHelpIncluded())
			{
			pathSet.setSourcePath(new Url[]
				{
					defaultSource,
					new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "doco", ""),
				});
			}
			else
			{
				pathSet.setSourcePath(new Url[]
					{
						defaultSource,
					});
			}
			// The "src" Url is both the first source path entry and the default source path.
			pathSet.setDefaultSourcePath(defaultSource);
			pathSet.setTestPath(new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory() + File.separator + "test", ""));
			pathSet.setWorkingDirectory(new Url(FileFilesystem.FILESYSTEM, "", _wizardPage1.getDirectory(), ""));
			// Requires a library named "Open Tools SDK"; what happens if none exists depends on
			// PathSetManager.
			pathSet.setRequired(new PathSet[] { PathSetManager.getLibrary("Open Tools SDK") });

			// Reads configuration 0, renames it to the project name, and sets its runnable type to
			// the OpenTool runner before writing it back.
			RunConfiguration config = new RunConfiguration(project, 0);
			config.readProperties();
			config.setName(_wizardPage1.getName());
			RunConfiguration.RUNNABLE_TYPE.setValue(config.getMap(), "com.borland.jbuilder.runtime.OpenToolRunner");
			config.writeProperties();
			// Clears the default run configuration so the one just written is used.
			RunPropertyGroup.DEFAULT_CONFIGURATION.setValue(project, null);
			RunPropertyGroup.EXCLUDE_DEFAULT_FOR_ZERO.setBoolean(project, false);

			// Archive targets come from the project name, e.g. "Foo" gives Foo.jar, and FooDoc.jar
			// for the documentation archive. The manifest is taken from classes.opentools.
			ArchiveNode node = new ArchiveNode(project, project, "OpenTool");
			ArchivePropertyGroup.ARCHIVER_CLASS.setValue(node, OpenToolArchiver.class.getName());
			ManifestPropertyGroup.MANIFEST_OVERRIDE_PATH.setValue(node, "classes.opentools");
			ArchivePropertyGroup.TARGET_PATH.setValue(node, _wizardPage1.getName() + ".jar");

			if (_wizardPage1.isHelpIncluded())
			{
				node = new ArchiveNode(project, project, "Documentation");
				ArchivePropertyGroup.ARCHIVER_CLASS.setValue(node, DocumentationArchiver.class.getName());
				ArchivePropertyGroup.TARGET_PATH.setValue(node, _wizardPage1.getName() + "Doc.jar");
				new FolderNode(project, project, "Doco");
			}

			// classes.opentools sits at the project directory root. fileNode stays null unless
			// every step above succeeds.
			fileNode = createFile(
				project,
				_wizardPage1.getDirectory() + File.separator + "classes.opentools");
		}
		catch (Exception e)
		{
			// Falls back to the exception's class name when it has no message. The VetoException
			// stops the wizard from completing.
			JOptionPane.showMessageDialog(
				wizardHost.getBrowser(),
				"Error during generation\n" + (e.getMessage() == null ? e.getClass().getName() : e.getMessage()),
				super.getWizardTitle(),
				JOptionPane.ERROR_MESSAGE);
			throw new VetoException();
		}

		// Activating the new node is best effort: the project already exists, so any failure here
		// is ignored.
		try
		{
			browser.setActiveNode(fileNode, true);
		}
		catch (Exception e)
		{
			// no-op
		}
	}

	public void help(WizardPage page, WizardHost host)
	{
		// The help page lives in OpenToolsNodeDoc.jar under this class's path plus ".html".
		HelpManager.showHelp(
			new ZipHelpTopic(
				new ZipHelpBook("OpenToolsNodeDoc.jar"),
				getClass().getName().replace('.','/') + ".html"),
			page.getPageComponent(host));
	}

	public static void initOpenTool(byte majorVersion, byte minorVersion)
	{
		switch (majorVersion)
		{
			case 4:
				if (minorVersion >= JB10_MINOR)
				{
					WizardManager.registerWizardAction(WIZARD_OpenTools_Project);
				}
				break;

			default:
				// no-op
				break;
		}
	}

	/**
	 * Set only by invokeWizard, which must run before finish reads it.
	 */
	private OTProjectWizardPage1 _wizardPage1;
	public OTProjectWizard()
	{
	}

	public WizardPage invokeWizard(WizardHost wizardHost)
	{
		setWizardTitle(TITLE);
		Project project = wizardHost.getBrowser().getProjectView().getActiveProject();
		_wizardPage1 = new OTProjectWizardPage1(project);
		addWizardPage(_wizardPage1);

		return super.invokeWizard(wizardHost);
	}

	public void wizardCompleted()
	{
	}
}
