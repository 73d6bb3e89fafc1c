package com.taldevex.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Databases in a temporary folder, reached through the URL form of the tools' defaults.
 */
public abstract class ToolsTestBase
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	protected final List<Connection> connections = new ArrayList<Connection>();

	/** The default URL of toolsLoad with its database replaced by name in the temporary folder. */
	protected String url(String name) throws Exception
	{
		Field f = toolsLoad.class.getDeclaredField("defaultArgs");
		f.setAccessible(true);
		String url = ((String[]) f.get(null))[3];
		return url.substring(0, url.lastIndexOf(':') + 1) + new File(dir.getRoot(), name).getPath();
	}

	protected Connection connect(String name) throws Exception
	{
		Class.forName("com.taldevex.jdbc.jdbcUniversalDriver");
		Connection con = DriverManager.getConnection(url(name), "PBPUBLIC", "PBPUBLIC");
		connections.add(con);
		return con;
	}

	@After
	public void closeConnections() throws SQLException
	{
		for (Connection con : connections)
			con.close();
	}

	protected File write(String name, String text) throws Exception
	{
		File f = new File(dir.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** The rows of a query, each row its columns joined by "|". */
	protected static List<String> rows(Connection con, String sql) throws SQLException
	{
		List<String> rows = new ArrayList<String>();
		ResultSet rs = con.createStatement().executeQuery(sql);
		while (rs.next())
		{
			StringBuilder row = new StringBuilder();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				row.append(i > 1 ? "|" : "").append(rs.getString(i));
			rows.add(row.toString());
		}
		return rows;
	}

	/** What the action prints on System.out. */
	protected static String printed(ThrowingRunnable action) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try
		{
			action.run();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	protected interface ThrowingRunnable
	{
		void run() throws Exception;
	}
}
