// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class JotFile {
	private final CompilationUnitTree unit;
	private final Map imports = new HashMap();

	/** Parses the file. */
	JotFile(File file) throws IOException {
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager files = compiler.getStandardFileManager(null, null, null);
		unit = (CompilationUnitTree) ((JavacTask) compiler.getTask(null, files, null, null, null,
			files.getJavaFileObjects(new File[] { file }))).parse().iterator().next();
		for (Iterator i = unit.getImports().iterator(); i.hasNext(); ) {
			String name = ((ImportTree) i.next()).getQualifiedIdentifier().toString();
			imports.put(name.substring(name.lastIndexOf('.') + 1), name);
		}
	}

	/** The file's top-level classes. */
	public JotClass[] getClasses() {
		String prefix = unit.getPackageName() == null ? "" : unit.getPackageName() + ".";
		List classes = new ArrayList();
		for (Iterator i = unit.getTypeDecls().iterator(); i.hasNext(); ) {
			Tree type = (Tree) i.next();
			if (type instanceof ClassTree) classes.add(new JotClass(prefix + ((ClassTree) type).getSimpleName(), (ClassTree) type, this));
		}
		return (JotClass[]) classes.toArray(new JotClass[classes.size()]);
	}

	/** The name as written, its first name expanded through the file's imports. */
	String expand(String name) {
		int end = 0;
		while (end < name.length() && Character.isJavaIdentifierPart(name.charAt(end))) end++;
		String imported = (String) imports.get(name.substring(0, end));
		return imported == null ? name : imported + name.substring(end);
	}
}
