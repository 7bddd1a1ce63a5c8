/*
 * Keeps a static EnumMap from FontType to a loaded Typeface; applyFont looks up the font, loads it
 * from the constant's asset path on first use with the given context, and sets it on every view.
 */
package com.valnerio.coolermaster.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Sets the app's fonts on text views. Each font is loaded from assets once.
 */
public final class FontUtils {
	private static final Map<FontType, Typeface> FONTS = new EnumMap<FontType, Typeface>(FontType.class);

	private FontUtils() {
	}

	public static void applyFont(Context context, TextView[] views, FontType type) {
		Typeface typeface;
		// The lookup and the load share one lock, so two threads asking at once load a font only
		// once.
		synchronized (FONTS) {
			typeface = FONTS.get(type);
			if (typeface == null) {
				typeface = Typeface.createFromAsset(context.getAssets(), type.assetPath);
				FONTS.put(type, typeface);
			}
		}
		// Runs outside the lock; an empty array still loads the font but changes no view.
		for (TextView view : views) {
			view.setTypeface(typeface);
		}
	}
}
