package com.taldevex.tools;

/**
 * Names shared by the command-line tools.
 */
interface toolsConstants
{
	/* The bundle of the tools' messages and their -? help */
	String resourceBundleName = "com.taldevex.resource.resourceTools";
}
