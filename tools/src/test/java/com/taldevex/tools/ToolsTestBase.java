package com.taldevex.tools;

import java.awt.Window;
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
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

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
		String url = toolsLoad.defaultArgs[3];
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

	/** A console, showing, on a database "db" where the DDL has run. */
	protected toolsConsole openConsole(String ddl) throws Exception
	{
		Connection con = connect("db");
		con.createStatement().execute(ddl);
		toolsConsole[] console = new toolsConsole[1];
		edt(() -> {
			console[0] = new toolsConsole(con, url("db"));
			console[0].setVisible(true);
		});
		return console[0];
	}

	/** The path of a table's node in the catalog viewer, or null. */
	protected static TreePath tablePath(toolsCatalogViewer viewer, String schema, String table)
	{
		Enumeration nodes = ((DefaultMutableTreeNode) viewer.tree.getModel().getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if (node.getLevel() == 3 && node.toString().equals(table) && node.getParent().getParent().toString().equals(schema))
				return new TreePath(node.getPath());
		}
		return null;
	}

	/** Runs the action on the event thread and waits for it. */
	protected static void edt(ThrowingRunnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				action.run();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
	}

	/** The showing window of the type, waited for. */
	protected static <T extends Window> T window(Class<T> type) throws Exception
	{
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && !(w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane))
					return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " showing");
	}

	/**
	 * Closes the message dialog that shows, waited for, with input as its input value where it
	 * asks for one, and returns its title and message.
	 */
	protected static String closeMessage(String input) throws Exception
	{
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					edt(() -> {
						pane.setInputValue(input);
						pane.setValue(JOptionPane.OK_OPTION);
					});
					edt(() -> {}); // lets the action that showed it go on
					return ((JDialog) w).getTitle() + ": " + pane.getMessage();
				}
		throw new AssertionError("no message showing");
	}

	@After
	public void disposeWindows() throws Exception
	{
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	protected static Object field(Object owner, String name) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	protected interface ThrowingRunnable
	{
		void run() throws Exception;
	}
}
