// Plain stand-in for the host IDE's API.
package com.borland.primetime.node;

public class DuplicateNodeException extends Exception {
	/** A node for that file already exists in the project. */
	public DuplicateNodeException(String message) {
		super(message);
	}
}
