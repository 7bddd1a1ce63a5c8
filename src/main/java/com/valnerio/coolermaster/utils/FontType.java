/*
 * Each constant carries the assets path that FontUtils loads its Typeface from.
 */
package com.valnerio.coolermaster.utils;

/**
 * The app's fonts and their files under assets/.
 */
public enum FontType {
	CM_FONT("fonts/CM_FONT.ttf");

	final String assetPath;

	FontType(String assetPath) {
		this.assetPath = assetPath;
	}
}
