// Plain stand-in for the host IDE's API: the source model, on the JDK's own parser.
package com.borland.jbuilder.jot;

public class JotExpression {
	private final String fullName;

	/** An expression; a method call has its full name, any other null. */
	JotExpression(String fullName) {
		this.fullName = fullName;
	}

	/** This expression when it is a method call, else null. */
	public JotExpression getMethodCall() {
		return fullName == null ? null : this;
	}

	/** The call as written, its first name expanded through the file's imports. */
	public String getFullName() {
		return fullName;
	}
}
