// Plain stand-in for the host IDE's API.
package com.borland.primetime.personality;

public interface Personality {
	/** The class names of the personalities this one depends on. */
	String[] getDepend();
}
