// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;

import java.util.Iterator;
import java.util.List;

public class JotClass {
	private final String name;
	private final ClassTree tree;
	private final JotFile file;

	/** The class of that name, declared by the tree (null for a primitive type) in the file. */
	JotClass(String name, ClassTree tree, JotFile file) {
		this.name = name;
		this.tree = tree;
		this.file = file;
	}

	/** The class's fully qualified name. */
	public String getName() {
		return name;
	}

	/** The method of that name declared with those parameter types as written, or null. */
	public JotMethod getDeclaredMethod(String methodName, JotClass[] parameterTypes) {
		for (Iterator i = tree.getMembers().iterator(); i.hasNext(); ) {
			Tree member = (Tree) i.next();
			if (!(member instanceof MethodTree) || !((MethodTree) member).getName().contentEquals(methodName)) continue;
			List parameters = ((MethodTree) member).getParameters();
			boolean same = parameters.size() == parameterTypes.length;
			for (int j = 0; same && j < parameterTypes.length; j++)
				same = ((VariableTree) parameters.get(j)).getType().toString().equals(parameterTypes[j].getName());
			if (same) return new JotMethodSource((MethodTree) member, file);
		}
		return null;
	}
}
