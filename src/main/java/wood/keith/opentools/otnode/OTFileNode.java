package wood.keith.opentools.otnode;

import com.borland.primetime.PrimeTime;
import com.borland.primetime.node.DuplicateNodeException;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.node.TextFileNode;
import com.borland.primetime.vfs.Url;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A text file node dealing with manifest files for OpenTools.
 * Provide syntax highlighting as an editor.
 * Provide code structure browsing.
 */
public class OTFileNode extends TextFileNode {
	/** The version of this node. */
	private static final String VERSION = "2.1";

    /**
     * Loaded from a .gif beside this class on the system class path, named after the fully
     * qualified class name with dots turned into slashes.
     */
    public static Icon ICON = new ImageIcon(ClassLoader.getSystemResource(OTFileNode.class.getName().replace('.', '/') + ".gif"));

	/**
	 * Create a new manifest file node.
	 *
	 * @param  project  The project to which the node belongs (or <tt>null</tt> if it doesn't)
	 * @param  parent   The node's parent
	 * @param  url      The file represented by the node
	 */
	public OTFileNode(Project project, Node parent,
			Url url) throws DuplicateNodeException {
		super(project, parent, url);
	}

	/**
	 * Provide an icon rendering for this node.
	 *
	 * @return the icon that identifies this node type
	 */
	public Icon getDisplayIcon() {
		return ICON;
	}

	/**
	 * Provide a custom editor kit for this node.
	 *
	 * @return the manifest file editor kit
	 */
	public Class getEditorKitClass() {
		return OTEditorKit.class;
	}

	/**
	 * Provide a custom structure kit for this node.
	 *
	 * @return the manifest file code structure handler
	 */
	public Class getTextStructureClass() {
		return OTStructure.class;
	}

	/**
	 * Initialise the OpenTool.
	 * Register the existing file node.
	 *
	 * @param  major  the major version of the current IDE
	 * @param  minor  the minor version of the current IDE
	 */
	public static void initOpenTool(byte major, byte minor) {
		// Only major version 4 of the host registers this node type.
		if (major != 4) return;
		// Associates the "opentools" extension with this node class and icon.
		FileNode.registerFileNodeClass("opentools", "OpenTools manifest file", OTFileNode.class, ICON);
		// The banner is printed only in verbose mode.
		if (PrimeTime.isVerbose()) {
			System.out.println("Loaded OpenTools file node v" + VERSION);
			System.out.println("Written by Sam Example (author@mail.example)");
		}
	}

}
