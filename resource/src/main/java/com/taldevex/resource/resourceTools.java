package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Messages and -? help of the command-line tools. The help texts are formatted with the option
 * defaults in the order that each tool lists them, so {n} is the default of the nth option.
 */
public class resourceTools extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"MSG_Exception_Check", ": the load failed. Check the options and the script against the help below."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Exception_CheckUnload", "The unload failed. Check the options against the help below."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ERR_Unknown_Option", "Unknown option, or option without a value: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ERR_Restore_No_Backup", "No backup script (.sql file) in the directory {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Restore_Applying", "Applying {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Restore_Done", "Restored: {0} backup script(s) and {1} log script(s) applied."}, //$NON-NLS-1$ //$NON-NLS-2$

		{"MSG_Help_LOAD", "Usage: toolsLoad [-option value]...\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"  -?                   Lists this help.\n" + //$NON-NLS-1$
			"  -driver <class>      The JDBC driver class. Default: {0}\n" + //$NON-NLS-1$
			"  -url <url>           The URL of the database to load into. Default: {1}\n" + //$NON-NLS-1$
			"  -file <file>         The SQL script to load. Default: {2}\n" + //$NON-NLS-1$
			"  -user <user>         The user name. Default: {3}\n" + //$NON-NLS-1$
			"  -password <password> The password. Default: {4}\n" + //$NON-NLS-1$
			"  -log <true|false>    Prints each statement and its outcome. Default: {5}"}, //$NON-NLS-1$

		{"MSG_Help_UNLOAD", "Usage: toolsUnload [-option value]...\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"  -?                      Lists this help.\n" + //$NON-NLS-1$
			"  -driver <class>         The JDBC driver class. Default: {0}\n" + //$NON-NLS-1$
			"  -url <url>              The URL of the database to unload. Default: {1}\n" + //$NON-NLS-1$
			"  -file <file>            The SQL script to write. Default: {2}\n" + //$NON-NLS-1$
			"  -user <user>            The user name. Default: {3}\n" + //$NON-NLS-1$
			"  -password <password>    The password. Default: {4}\n" + //$NON-NLS-1$
			"  -table <[schema.]table> Unloads only this table; null unloads the whole database. Default: {5}\n" + //$NON-NLS-1$
			"  -preserve <true|false>  Writes one INSERT per row, the older layout. Default: {6}\n" + //$NON-NLS-1$
			"  -unloaddata <true|false> Writes the rows as well as the tables. Default: {7}"}, //$NON-NLS-1$
	};

	public Object[][] getContents(){
		return contents;
	}
}
