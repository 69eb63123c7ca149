// Plain stand-in for the host IDE's API.
package com.borland.primetime.personality;

public class DefaultPersonality implements Personality {
	private final String name;

	/** A named personality. */
	public DefaultPersonality(String name) {
		this.name = name;
	}

	/** Depends on no other personality. */
	public String[] getDepend() {
		return new String[0];
	}

	/** The personality's name. */
	public String toString() {
		return name;
	}
}
