// Plain stand-in for the host IDE's API.
package com.borland.primetime.personality;

import java.util.ArrayList;
import java.util.List;

public class PersonalityManager {
	private static final List personalities = new ArrayList();

	/** Registers a personality. */
	public static void registerPersonality(Personality personality) {
		personalities.add(personality);
	}

	/** Whether that personality is registered. */
	public static boolean isRegistered(Personality personality) {
		return personalities.contains(personality);
	}
}
