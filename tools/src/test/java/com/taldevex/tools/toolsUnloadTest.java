/*
 * Tests toolsUnload by writing a filled database, or one table of it, to a script and loading that
 * script with toolsLoad into a fresh database, then comparing rows. filled builds schema S with
 * table ITEM, whose rows hold an apostrophe, a decimal, a leap-day date and NULLs, and a table TAG
 * in the default schema with a column default. loadedCopy gives each script its own database named
 * after the file. inserts counts the INSERT INTO statements a script holds.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Test;

public class toolsUnloadTest extends ToolsTestBase
{
	/**
	 * Ordered by ID so that row lists compare in a fixed order.
	 */
	private static final String ITEMS = "SELECT * FROM S.ITEM ORDER BY ID";

	private Connection filled() throws Exception
	{
		Connection con = connect("db");
		// K is CHAR(2), so 'x' reads back padded as "x ", and N takes its default 5.
		toolsLoad.load(con, write("fill.sql", "CREATE SCHEMA S; CREATE TABLE S.ITEM (ID INT PRIMARY KEY, NAME VARCHAR(20) NOT NULL,"
			+ " PRICE DECIMAL(8,2), SOLD DATE); INSERT INTO S.ITEM VALUES (1, 'it''s', 2.50, DATE '2024-02-29'), (2, 'b', NULL, NULL);"
			+ " CREATE TABLE TAG (K CHAR(2), N INT DEFAULT 5, PRIMARY KEY (K)); INSERT INTO TAG (K) VALUES ('x');").getPath());
		return con;
	}

	private Connection loadedCopy(File script) throws Exception
	{
		// The database is named after the script, for example "out.sql.db", so copies never share
		// a database.
		Connection copy = connect(script.getName() + ".db");
		toolsLoad.load(copy, script.getPath());
		return copy;
	}

	private static int inserts(File script) throws Exception
	{
		// The -1 limit keeps a trailing empty piece, so the count is pieces minus one: two
		// occurrences split into 3 pieces.
		return new String(Files.readAllBytes(script.toPath())).split("INSERT INTO", -1).length - 1;
	}

	@Test
	public void unloadDatabaseLoadsBackTheSameTables() throws Exception
	{
		Connection con = filled();
		File script = new File(dir.getRoot(), "out.sql");
		toolsUnload.unloadDatabase(con, script.getPath());
		Connection copy = loadedCopy(script);
		assertEquals(Arrays.asList("1|it's|2.50|2024-02-29", "2|b|null|null"), rows(copy, ITEMS));
		assertEquals(rows(con, "SELECT * FROM TAG"), rows(copy, "SELECT * FROM TAG"));
		// The primary key on ID is carried over as well as the rows.
		assertEquals(Arrays.asList("ID"), rows(copy, "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE TABLE_NAME = 'ITEM'"));
	}

	@Test
	public void unloadTableWritesTableFile() throws Exception
	{
		Connection con = filled();
		// unloadTable is given no file path; it writes TAG.sql in the working directory, which is
		// read here and deleted in finally.
		File file = new File("TAG.sql");
		try
		{
			toolsUnload.unloadTable(con, con.getSchema(), "TAG");
			String text = new String(Files.readAllBytes(file.toPath()));
			assertTrue(text, text.startsWith("CREATE TABLE \"TAG\"") && !text.contains("ITEM"));
			assertEquals(Arrays.asList("x |5"), rows(loadedCopy(file), "SELECT * FROM TAG"));
		}
		finally
		{
			file.delete();
		}
	}

	@Test
	public void mainUnloadsDatabaseOrOneTable() throws Exception
	{
		filled().close();
		File all = new File(dir.getRoot(), "all.sql"), one = new File(dir.getRoot(), "one.sql");
		String out = printed(() -> toolsUnload.main(new String[] { "-url", url("db"), "-file", all.getPath() }));
		// ITEM's two rows and TAG's one make 3 rows in 2 tables.
		assertTrue(out, out.contains("2 Table(s) Unloaded.") && out.contains("3 Row(s) Unloaded."));
		out = printed(() -> toolsUnload.main(new String[] { "-url", url("db"), "-file", one.getPath(), "-table", "S.ITEM" }));
		assertTrue(out, out.contains("1 Table(s) Unloaded.") && out.contains("2 Row(s) Unloaded."));
		// Together the two scripts hold 3 INSERTs.
		assertEquals(3, inserts(all) + inserts(one));
		assertEquals(Arrays.asList("1|it's|2.50|2024-02-29", "2|b|null|null"), rows(loadedCopy(one), ITEMS));
	}

	@Test
	public void preserveFormatWritesOneInsertPerRow() throws Exception
	{
		Connection con = filled();
		File older = new File(dir.getRoot(), "older.sql"), newer = new File(dir.getRoot(), "newer.sql");
		toolsUnload.unloadDatabase(con, older.getPath(), true);
		toolsUnload.unloadDatabase(con, newer.getPath(), false);
		// true writes one INSERT for each of the 3 rows, while false writes only 2, and both load
		// back the same rows.
		assertEquals(3, inserts(older));
		assertEquals(2, inserts(newer));
		assertEquals(rows(con, ITEMS), rows(loadedCopy(older), ITEMS));
		assertEquals(rows(con, ITEMS), rows(loadedCopy(newer), ITEMS));
	}

	@Test
	public void withoutDataWritesNoInsert() throws Exception
	{
		File script = new File(dir.getRoot(), "out.sql");
		// The last argument false leaves the data out, yet the tables are still made, since the
		// query on the copy succeeds with no rows.
		toolsUnload.unloadDatabase(filled(), script.getPath(), false, false);
		assertEquals(0, inserts(script));
		assertEquals(Arrays.asList(), rows(loadedCopy(script), ITEMS));
	}

	@Test
	public void missingTableFails() throws Exception
	{
		Connection con = filled();
		try
		{
			toolsUnload.unloadTable(con, "S", "NOPE", false);
			fail();
		}
		catch (SQLException e)
		{
			// A missing table gives an SQLException naming it as S.NOPE, and no NOPE.sql file is
			// left behind.
			assertTrue(e.getMessage(), e.getMessage().contains("S.NOPE"));
		}
		assertFalse(new File("NOPE.sql").exists());
	}
}
