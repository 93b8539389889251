/*
 * Caches typefaces loaded from assets by file name, so each font file is read once and the same
 * Typeface is shared by every caller. Access is serialized on the table.
 */
package com.calvevel.taskkiller.custom;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class FontCache {
	private static final Hashtable CACHE = new Hashtable();

	public static Typeface loadTypeface(AssetManager assets, String fontFileName) {
		Typeface typeface = null;
	
		synchronized (CACHE) {
			try {
				if (CACHE != null)
				{
				// If createFromAsset throws, nothing is stored and null is returned, so the next
				// call tries to load the font again.
				if (!CACHE.containsKey(fontFileName)) {
					typeface = Typeface.createFromAsset(assets, fontFileName);
					CACHE.put(fontFileName, typeface);
				}	
				 typeface = (Typeface) CACHE.get(fontFileName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return typeface;
	}
}
