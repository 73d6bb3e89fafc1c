package com.taldevex.restore;

import com.taldevex.i18n.i18nManager;
import com.taldevex.tools.toolsLoad;
import com.taldevex.tools.toolsRestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

/**
 * Restores a database from the options that toolsRestore parsed: the backup scripts, then the
 * log scripts, each a .sql file loaded in name order.
 */
public class RestoreRunner
{
	private static final String bundleName = "com.taldevex.resource.resourceTools";
	private final toolsRestore options;

	public RestoreRunner(toolsRestore options)
	{
		this.options = options;
	}

	public void run() throws Exception
	{
		String backupDir = (options.m_BackupDir == null) ? "." : options.m_BackupDir;
		File[] backups = scripts(backupDir);
		if (backups.length == 0)
			throw new FileNotFoundException(i18nManager.getString(bundleName, "ERR_Restore_No_Backup", new Object[] { new File(backupDir).getAbsolutePath() }));
		File[] logs = (options.m_LogDir == null) ? new File[0] : scripts(options.m_LogDir);
		if (options.m_NumLogs != -1 && options.m_NumLogs < logs.length)
			logs = Arrays.copyOf(logs, options.m_NumLogs);
		Connection con = DriverManager.getConnection(options.m_Url, options.m_User, options.m_Password);
		try
		{
			for (File script : backups)
				apply(con, script);
			for (File script : logs)
				apply(con, script);
		}
		finally
		{
			con.close();
		}
		options.m_Out.println(i18nManager.getString(bundleName, "MSG_Restore_Done", new Object[] { backups.length, logs.length }));
	}

	private void apply(Connection con, File script) throws Exception
	{
		options.m_Out.println(i18nManager.getString(bundleName, "MSG_Restore_Applying", new Object[] { script.getPath() }));
		toolsLoad.load(con, script.getPath());
	}

	/**
	 * The .sql files of dir in name order; none when dir is not a directory.
	 */
	private static File[] scripts(String dir)
	{
		File[] files = new File(dir).listFiles((parent, name) -> name.endsWith(".sql"));
		if (files == null)
			return new File[0];
		Arrays.sort(files);
		return files;
	}
}
