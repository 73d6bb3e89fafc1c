package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the tools' numbered errors, keyed by the error code.
 */
public class resourceDbexcp extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"75000", "The script file could not be opened: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"75001", "The encoding {0} is not supported."}, //$NON-NLS-1$ //$NON-NLS-2$
	};

	public Object[][] getContents(){
		return contents;
	}
}
