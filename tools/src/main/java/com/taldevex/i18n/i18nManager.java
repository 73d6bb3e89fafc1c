package com.taldevex.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Reads the message bundles by their class names. A missing bundle or key raises
 * MissingResourceException.
 */
public class i18nManager
{
	public static String getString(String bundleName, String key)
	{
		return ResourceBundle.getBundle(bundleName).getString(key);
	}

	/**
	 * Fills the {n} slots of the text with args, by position, through MessageFormat.
	 */
	public static String getString(String bundleName, String key, Object[] args)
	{
		return MessageFormat.format(getString(bundleName, key), args);
	}
}
