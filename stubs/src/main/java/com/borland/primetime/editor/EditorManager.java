// Plain stand-in for the host IDE's API.
package com.borland.primetime.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorManager {
	private static final Map kits = new HashMap();
	private static final List providers = new ArrayList();

	/** Registers an editor kit under its class. */
	public static void registerEditorKit(TextEditorKit kit) {
		kits.put(kit.getClass(), kit);
	}

	/** The kit registered under that class, or null. */
	public static TextEditorKit getEditorKit(Class kitClass) {
		return (TextEditorKit) kits.get(kitClass);
	}

	/** Registers a provider of editor context actions. */
	public static void registerContextActionProvider(EditorContextActionProvider provider) {
		providers.add(provider);
		Collections.sort(providers, new Comparator() {
			public int compare(Object one, Object two) {
				return ((EditorContextActionProvider) one).getPriority() - ((EditorContextActionProvider) two).getPriority();
			}
		});
	}

	/** The registered providers in ascending priority. */
	public static EditorContextActionProvider[] getContextActionProviders() {
		return (EditorContextActionProvider[]) providers.toArray(new EditorContextActionProvider[providers.size()]);
	}
}
