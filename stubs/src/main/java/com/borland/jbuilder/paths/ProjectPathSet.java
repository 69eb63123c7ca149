// Plain stand-in for the host IDE's API: the paths are kept in the project's properties.
package com.borland.jbuilder.paths;

import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.StringTokenizer;

public class ProjectPathSet extends PathSet {
	private final Project project;
	private final File folder;

	/** The paths of that project. */
	public ProjectPathSet(Project project) {
		super(project.getName());
		this.project = project;
		folder = new File(project.getUrl().getFile()).getParentFile();
	}

	/** Keeps the paths, joined, under that key. */
	private void set(String key, Url[] urls) {
		StringBuffer value = new StringBuffer();
		for (int i = 0; i < urls.length; i++) value.append(i == 0 ? "" : File.pathSeparator).append(urls[i].getFile());
		project.setProperty(key, value.toString());
	}

	/** The paths kept under that key (relative ones against the project's folder), else the default. */
	private Url[] get(String key, String defaultValue) {
		String value = project.getProperty(key);
		StringTokenizer paths = new StringTokenizer(value == null ? defaultValue : value, File.pathSeparator);
		Url[] urls = new Url[paths.countTokens()];
		for (int i = 0; i < urls.length; i++) {
			File file = new File(paths.nextToken());
			urls[i] = new Url(file.isAbsolute() ? file : new File(folder, file.getPath()));
		}
		return urls;
	}

	/** The source folders; by default the project folder's src. */
	public Url[] getSourcePath() {
		return get("sourcePath", "src");
	}

	/** The working directory; by default the project's folder. */
	public Url getWorkingDirectory() {
		return get("workingDirectory", folder.getPath())[0];
	}

	/** Sets the source folders. */
	public void setSourcePath(Url[] urls) {
		set("sourcePath", urls);
	}

	/** Sets the folder new sources go to. */
	public void setDefaultSourcePath(Url url) {
		set("defaultSourcePath", new Url[] { url });
	}

	/** Sets the documentation folders. */
	public void setDocPath(Url[] urls) {
		set("docPath", urls);
	}

	/** Sets the output folder. */
	public void setOutPath(Url url) {
		set("outPath", new Url[] { url });
	}

	/** Sets the backup folder. */
	public void setBakPath(Url url) {
		set("bakPath", new Url[] { url });
	}

	/** Sets the test folder. */
	public void setTestPath(Url url) {
		set("testPath", new Url[] { url });
	}

	/** Sets the working directory. */
	public void setWorkingDirectory(Url url) {
		set("workingDirectory", new Url[] { url });
	}

	/** Sets the required libraries, kept by name. */
	public void setRequired(PathSet[] libraries) {
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < libraries.length; i++) names.append(i == 0 ? "" : ";").append(libraries[i].getName());
		project.setProperty("required", names.toString());
	}
}
