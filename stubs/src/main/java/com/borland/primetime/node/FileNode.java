// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Url;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.text.JTextComponent;

public class FileNode extends Node {
	private static final Map classes = new HashMap();

	/** The text of a file node: its open editor's, else what was set, else the file's. */
	public static class Buffer {
		private final File file;
		private byte[] content;
		private JTextComponent editor;

		/** The buffer of that file. */
		Buffer(File file) {
			this.file = file;
		}

		/** The current text as bytes; empty for a new file. */
		public byte[] getContent() throws IOException {
			if (editor != null) return editor.getText().getBytes();
			if (content != null) return content;
			return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
		}

		/** Sets the text, also in the open editor. */
		public void setContent(byte[] content) {
			this.content = content;
			if (editor != null) editor.setText(new String(content));
		}

		/** Opens the buffer in that editor, or closes it (null), keeping the editor's text. */
		public void setEditor(JTextComponent editor) {
			if (this.editor != null) content = this.editor.getText().getBytes();
			this.editor = editor;
		}
	}

	private final Url url;
	private final Buffer buffer;

	/** The node of that file in the project (or none). */
	public FileNode(Project project, Node parent, Url url) throws DuplicateNodeException {
		super(project, parent, new File(url.getFile()).getName());
		this.url = url;
		buffer = new Buffer(new File(url.getFile()));
		if (project != null) project.addFile(this);
	}

	/** Registers the node class (and icon) for files with that extension. */
	public static void registerFileNodeClass(String extension, String description, Class nodeClass, Icon icon) {
		// The description and icon are dropped in this stub, unlike the IDE, which keeps them for
		// its file types.
		classes.put(extension, nodeClass);
	}

	/** The node class registered for that extension, or null. */
	public static Class getFileNodeClass(String extension) {
		return (Class) classes.get(extension);
	}

	/** A new node of the class registered for the file's extension (TextFileNode otherwise), with no parent. */
	public static FileNode createNode(Project project, Url url) {
		String name = url.getFile();
		Class nodeClass = getFileNodeClass(name.substring(name.lastIndexOf('.') + 1));
		try {
			return (FileNode) (nodeClass == null ? TextFileNode.class : nodeClass)
				.getConstructor(new Class[] { Project.class, Node.class, Url.class })
				.newInstance(new Object[] { project, null, url });
		}
		catch (Exception e) {
			throw new IllegalStateException("Cannot open " + name + ": " + e, e);
		}
	}

	/** The file. */
	public Url getUrl() {
		return url;
	}

	/** The file's text. */
	public Buffer getBuffer() {
		return buffer;
	}

	/** Writes the buffer to the file, making its folders. */
	public void save() throws IOException {
		File file = new File(url.getFile());
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(buffer.getContent());
		}
		finally {
			out.close();
		}
	}

	/** Reads the file on disk. */
	public InputStream getInputStream() throws IOException {
		return new FileInputStream(url.getFile());
	}
}
