/*
 * Tests toolsRestore.restore, which rebuilds a new database from a backup script made by
 * toolsUnload plus log scripts, printing the scripts it runs. Bad options print usage and throw,
 * and a backup directory with no script fails with a message naming that directory.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

import org.junit.Test;

public class toolsRestoreTest extends ToolsTestBase
{
	@Test
	public void restoresBackupAndFirstLog() throws Exception
	{
		Connection con = connect("db");
		toolsLoad.load(con, write("fill.sql", "CREATE TABLE T (ID INT PRIMARY KEY, N VARCHAR(9)); INSERT INTO T VALUES (1, 'backup');").getPath());
		File backup = dir.newFolder("backup"), logs = dir.newFolder("logs");
		toolsUnload.unloadDatabase(con, new File(backup, "full.sql").getPath());
		// The log scripts are written out of name order, and "-numLogs 1" replays only 1.sql, so
		// row 3 never arrives.
		write("logs/2.sql", "INSERT INTO T VALUES (3, 'second');");
		write("logs/1.sql", "INSERT INTO T VALUES (2, 'first');");
		String out = printed(() -> new toolsRestore().restore(new String[] { "-url", url("restored"), "-user", "PBPUBLIC", "-password", "PBPUBLIC",
			"-backupDir", backup.getPath(), "-logDir", logs.getPath(), "-numLogs", "1" }));
		assertTrue(out, out.contains("full.sql") && out.contains("1.sql") && out.contains("1 backup script(s) and 1 log script(s)"));
		assertEquals(Arrays.asList("1|backup", "2|first"), rows(connect("restored"), "SELECT * FROM T ORDER BY ID"));
	}

	@Test
	public void badOptionsPrintUsageAndThrow() throws Exception
	{
		// One option is missing its value and one is unknown; both must fail the same way.
		for (String[] args : new String[][] { { "-url" }, { "-url", "u", "-bogus", "x" } })
		{
			String out = printed(() -> {
				try
				{
					new toolsRestore().restore(args);
					fail();
				}
				catch (Exception e)
				{
					assertEquals("parameter parse error", e.getMessage());
				}
			});
			// Usage is printed before the exception is thrown.
			assertTrue(out, out.startsWith("Usage:"));
		}
	}

	@Test
	public void backupDirectoryWithoutScriptFails() throws Exception
	{
		File empty = dir.newFolder("empty");
		try
		{
			new toolsRestore().restore(new String[] { "-url", url("restored"), "-backupDir", empty.getPath() });
			fail();
		}
		catch (Exception e)
		{
			// The error names the empty directory by its absolute path.
			assertTrue(e.getMessage(), e.getMessage().contains(empty.getAbsolutePath()));
		}
	}
}
