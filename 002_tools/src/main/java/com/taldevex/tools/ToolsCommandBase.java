package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The command line of the tools: options, connection and the action that each tool names.
 */
abstract class ToolsCommandBase implements toolsConstants
{
	/**
	 * Runs action with the options of args, each "-name value" overriding its pair in defaultArgs,
	 * names matched ignoring case. "-?" prints the action's help instead. An unknown option, a
	 * failed connection or a failing action throws.
	 */
	public void runTool(String[] args, String action, String[] defaultArgs) throws Exception
	{
		Map<String, String> options = new LinkedHashMap<String, String>();
		for (int i = 0; i < defaultArgs.length; i += 2)
			options.put(defaultArgs[i], defaultArgs[i + 1]);
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("-?"))
			{
				System.out.println(i18nManager.getString(resourceBundleName, "MSG_Help_" + action, options.values().toArray()));
				return;
			}
			String name = args[i].toLowerCase();
			if (!name.startsWith("-") || !options.containsKey(name.substring(1)) || i + 1 == args.length)
				throw new IllegalArgumentException(i18nManager.getString(resourceBundleName, "ERR_Unknown_Option", new Object[] { args[i] }));
			options.put(name.substring(1), args[++i]);
		}
		Class.forName(options.get("driver"));
		Connection con = DriverManager.getConnection(options.get("url"), options.get("user"), options.get("password"));
		if (action.equals("LOAD"))
		{
			boolean log = Boolean.parseBoolean(options.get("log"));
			toolsCommander tools = new toolsCommander(con, true);
			tools.initialize(new toolsReaderWrapper(new FileReader(options.get("file")), true), log, log, true, con.getAutoCommit(), false);
			tools.go();
		}
	}
}
