/*
 * Tests toolsLoad, which runs SQL scripts against the temporary databases, fed from a file path,
 * from a UTF-8 stream, or through main with command-line options. The results are checked by
 * querying the loaded tables with rows. Other cases cover how scripts are split into statements,
 * the 75000 error for a missing file, rollback when a statement fails, and the usage text. One
 * test checks a formatted property help message from i18nManager.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.i18n.i18nManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Test;

public class toolsLoadTest extends ToolsTestBase
{
	@Test
	public void loadsScriptFile() throws Exception
	{
		Connection con = connect("db");
		File script = write("s.sql", "CREATE TABLE T (ID INT PRIMARY KEY, NAME VARCHAR(20));\nINSERT INTO T VALUES (1, 'one');\n");
		toolsLoad.load(con, script.getPath());
		assertEquals(Arrays.asList("1|one"), rows(con, "SELECT * FROM T"));
	}

	@Test
	public void loadsUtf8Stream() throws Exception
	{
		Connection con = connect("db");
		// Two statements on one line, the last one with no closing semicolon.
		String script = "CREATE TABLE T (NAME VARCHAR(20)); INSERT INTO T VALUES ('caf\u00e9 \u00fc')";
		toolsLoad.load(con, new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
		assertEquals(Arrays.asList("caf\u00e9 \u00fc"), rows(con, "SELECT * FROM T"));
	}

	@Test
	public void mainLoadsWithOptions() throws Exception
	{
		File script = write("s.sql", "CREATE TABLE T (ID INT); INSERT INTO T VALUES (7);");
		// "-log true" echoes each statement and its row count to System.out, which printed
		// captures.
		String out = printed(() -> toolsLoad.main(new String[] { "-URL", url("db"), "-file", script.getPath(), "-log", "true" }));
		assertTrue(out, out.contains("INSERT INTO T VALUES (7);") && out.contains("1 row(s) affected"));
		assertEquals(Arrays.asList("7"), rows(connect("db"), "SELECT * FROM T"));
	}

	@Test
	public void skipsCommentsAndKeepsQuotedSemicolons() throws Exception
	{
		Connection con = connect("db");
		// Semicolons inside comments are skipped and those inside strings are kept; the doubled
		// quote in 'c''d' loads as one quote.
		File script = write("s.sql", "-- a comment; not a statement\nCREATE TABLE T (S VARCHAR(20)); /* a block;\n comment */\n"
			+ "INSERT INTO T VALUES ('a;b'); INSERT INTO \"T\" VALUES ('--c''d/*')\n");
		toolsLoad.load(con, script.getPath());
		// DESC order puts "a;b" first, since 'a' sorts after '-'.
		assertEquals(Arrays.asList("a;b", "--c'd/*"), rows(con, "SELECT * FROM T ORDER BY S DESC"));
	}

	@Test
	public void missingFileIsError75000() throws Exception
	{
		try
		{
			toolsLoad.load(connect("db"), new File(dir.getRoot(), "none.sql").getPath());
			fail();
		}
		catch (SQLException e)
		{
			// A missing script is reported as an SQLException with error code 75000 whose message
			// names the file.
			assertEquals(75000, e.getErrorCode());
			assertTrue(e.getMessage(), e.getMessage().contains("none.sql"));
		}
	}

	@Test
	public void failingStatementStopsAndRollsBack() throws Exception
	{
		Connection con = connect("db");
		con.createStatement().execute("CREATE TABLE T (ID INT)");
		// With auto-commit off, the first INSERT is not committed on its own, so an empty table
		// shows the load rolled back after the second statement failed.
		con.setAutoCommit(false);
		File script = write("s.sql", "INSERT INTO T VALUES (1); INSERT INTO NOWHERE VALUES (2); INSERT INTO T VALUES (3);");
		try
		{
			toolsLoad.load(con, script.getPath());
			fail();
		}
		catch (SQLException e)
		{
			// The message quotes the statement that failed.
			assertTrue(e.getMessage(), e.getMessage().contains("INSERT INTO NOWHERE VALUES (2)"));
		}
		assertEquals(Arrays.asList(), rows(con, "SELECT * FROM T"));
	}

	@Test
	public void helpListsDefaultsAndUnknownOptionThrows() throws Exception
	{
		String help = printed(() -> toolsLoad.main(new String[] { "-?" }));
		assertTrue(help, help.startsWith("Usage: toolsLoad") && help.contains("The SQL script to load. Default: database.sql"));
		// An unknown option prints the exception name and the usage instead of making main throw,
		// since printed would pass any exception on.
		String out = printed(() -> toolsLoad.main(new String[] { "-nosuch", "1" }));
		assertTrue(out, out.contains("IllegalArgumentException") && out.contains("Usage: toolsLoad"));
	}

	@Test
	public void propertyHelpShowsItsDefault()
	{
		// The argument "1024" is formatted into the cacheSizeKey message, which must end with the
		// default and its unit.
		String text = i18nManager.getString("com.taldevex.resource.resourcedbgaProperties", "cacheSizeKey", new Object[] { "1024" });
		assertTrue(text, text.endsWith("default is: 1024 (pages)"));
	}
}
