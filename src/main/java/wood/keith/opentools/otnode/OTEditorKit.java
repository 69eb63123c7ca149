package wood.keith.opentools.otnode;

import com.borland.primetime.editor.EditorManager;
import com.borland.primetime.editor.Scanner;
import com.borland.primetime.editor.TextEditorKit;

/**
 * A text editor as a grouping of manifest categories.
 */
public class OTEditorKit extends TextEditorKit {
	/**
	 * Returns a copy of this editor kit.
	 *
	 * @return a copy of this editor kit
	 */
	public Object clone() {
		// This class holds no fields of its own, so a new instance serves as the copy.
		return new OTEditorKit();
	}

	/**
	 * Creates a scanner to provide syntax highlighting for this document.
	 *
	 * @return a scanner for this editor kit
	 */
	public Scanner createScanner() {
		return new OTScanner();
	}

	/**
	 * Returns the content type of this editor kit.
	 *
	 * @return the content type as text
	 */
	public String getContentType() {
		return "text/plain";
	}

	/**
	 * Initialise the OpenTool.
	 * Register the editor kit.
	 *
	 * @param  major  the major version of the current IDE
	 * @param  minor  the minor version of the current IDE
	 */
	public static void initOpenTool(byte major, byte minor) {
		// The kit is registered only under major version 4 of the host; any other version leaves
		// it unregistered.
		if (major != 4) return;
		EditorManager.registerEditorKit(new OTEditorKit());
	}

}
