/*
 * Parses the tools' "-name value" options over a default list, opens a JDBC connection from them,
 * and then either runs a SQL script through toolsCommander (LOAD) or writes tables out as a SQL
 * script (UNLOAD). The unload path goes through unload, then columns for each table's CREATE TABLE
 * and unloadRows for its rows, with literal for each value and quote for each identifier. All of
 * these write into one PrintWriter, and every statement written ends with ';', the mark
 * toolsCommander splits on.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
		// A LinkedHashMap keeps the defaults in list order, which is also the order of the values
		// handed to the help message.
		Map<String, String> options = new LinkedHashMap<String, String>();
		// defaultArgs alternates name and value, so its length must be even.
		for (int i = 0; i < defaultArgs.length; i += 2)
			options.put(defaultArgs[i], defaultArgs[i + 1]);
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("-?"))
			{
				System.out.println(i18nManager.getString(resourceBundleName, "MSG_Help_" + action, options.values().toArray()));
				return;
			}
			// Only the name is lower-cased, so the keys in defaultArgs must be lower case for any
			// option to match; values keep their case.
			String name = args[i].toLowerCase();
			// Rejects a name missing from the defaults, and a name with no value after it, such as
			// a trailing "-file".
			if (!name.startsWith("-") || !options.containsKey(name.substring(1)) || i + 1 == args.length)
				throw new IllegalArgumentException(i18nManager.getString(resourceBundleName, "ERR_Unknown_Option", new Object[] { args[i] }));
			options.put(name.substring(1), args[++i]);
		}
		// Loads the driver class named by the options before DriverManager is asked for the
		// connection.
		Class.forName(options.get("driver"));
		Connection con = DriverManager.getConnection(options.get("url"), options.get("user"), options.get("password"));
		if (action.equals("LOAD"))
		{
			boolean log = Boolean.parseBoolean(options.get("log"));
			// Passing true hands the connection to the commander, which closes it when go() ends,
			// so this branch needs no finally.
			toolsCommander tools = new toolsCommander(con, true);
			// The log option turns on both echo and output, and errors stop the script; the
			// connection's own auto-commit setting decides whether the commander commits.
			tools.initialize(new toolsReaderWrapper(new FileReader(options.get("file")), true), log, log, true, con.getAutoCommit(), false);
			tools.go();
		}
		else if (action.equals("UNLOAD"))
		{
			try
			{
				String table = options.get("table");
				// For "APP.T" dot is 3, giving schema "APP" and table "T"; without a dot the
				// connection's schema is used and the whole value is the table name.
				int dot = table.indexOf('.');
				// The value "null" asks for every table; with dot at -1, substring(dot + 1) keeps
				// the whole name.
				int[] counts = unload(con, (dot == -1) ? con.getSchema() : table.substring(0, dot), table.equals("null") ? null : table.substring(dot + 1),
					options.get("file"), Boolean.parseBoolean(options.get("preserve")), Boolean.parseBoolean(options.get("unloaddata")));
				System.out.println(i18nManager.getString(commanderBundleName, "MSG_Table_Unloaded", new Object[] { counts[0] }));
				System.out.println(i18nManager.getString(commanderBundleName, "MSG_Row_Unloaded", new Object[] { counts[1] }));
			}
			finally
			{
				con.close();
			}
		}
	}

	private static final String commanderBundleName = "com.taldevex.resource.resourceCommander";

	/**
	 * Writes every user table of the database to file as a SQL script that toolsLoad reads back.
	 * preserveFormat writes one INSERT per row, else one INSERT per table; unloadData false writes
	 * the tables without their rows.
	 */
	public static void unloadDatabaseToFile(Connection con, String file, boolean preserveFormat, boolean unloadData) throws SQLException
	{
		unload(con, null, null, file, preserveFormat, unloadData);
	}

	/**
	 * Writes one table and its rows to &lt;table&gt;.sql in the working directory. A null schema
	 * is the connection's own.
	 */
	public static void unloadTableToFile(Connection con, String schema, String table, boolean preserveFormat) throws SQLException
	{
		unload(con, (schema == null) ? con.getSchema() : schema, table, table + ".sql", preserveFormat, true);
	}

	/**
	 * Unloads the tables of schema named table, or every table when table is null, and returns
	 * the counts of tables and rows written.
	 */
	private static int[] unload(Connection con, String schema, String table, String file, boolean preserveFormat, boolean unloadData) throws SQLException
	{
		DatabaseMetaData dbm = con.getMetaData();
		List<String[]> tables = new ArrayList<String[]>();
		// With no table the schema pattern is null too, so tables of every schema are listed, not
		// only the one passed in.
		ResultSet rs = dbm.getTables(null, (table == null) ? null : schema, table, new String[] { "TABLE" });
		while (rs.next())
			tables.add(new String[] { rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME") });
		// A named table that matches nothing is an error, while a database with no tables just
		// produces an empty file.
		if (table != null && tables.isEmpty())
			throw new SQLException(i18nManager.getString(commanderBundleName, "ERR_Unloading", new Object[] { schema + "." + table }));
		int rows = 0;
		try (PrintWriter out = new PrintWriter(new FileWriter(file)))
		{
			// Seeding the list with the connection's schema keeps a CREATE SCHEMA from being
			// written for it; each other schema gets one before its first table.
			List<String> schemas = new ArrayList<String>();
			schemas.add(con.getSchema());
			for (String[] t : tables)
			{
				if (!schemas.contains(t[0]))
				{
					schemas.add(t[0]);
					out.println("CREATE SCHEMA " + quote(t[0]) + ";");
				}
				// Tables of the connection's schema are written unqualified, others as "S"."T".
				String name = (t[0].equals(con.getSchema()) ? "" : quote(t[0]) + ".") + quote(t[1]);
				out.println("CREATE TABLE " + name + " (" + columns(dbm, t[0], t[1]) + ");");
				if (unloadData)
					rows += unloadRows(con, out, name, preserveFormat);
			}
			// PrintWriter swallows write errors, so checkError is how a failed write surfaces; it
			// becomes an IOException and then the SQLException below.
			if (out.checkError())
				throw new IOException(file);
		}
		catch (IOException e)
		{
			// Also reached when FileWriter cannot open the file.
			throw new SQLException(i18nManager.getString(commanderBundleName, "ERR_Unloading", new Object[] { e.toString() }), e);
		}
		// Tables are counted even when unloadData is false; rows then stays 0.
		return new int[] { tables.size(), rows };
	}

	/**
	 * The column definitions and the primary key of a table, as CREATE TABLE lists them.
	 */
	private static String columns(DatabaseMetaData dbm, String schema, String table) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		ResultSet rs = dbm.getColumns(null, schema, table, null);
		while (rs.next())
		{
			int type = rs.getInt("DATA_TYPE");
			sql.append((sql.length() > 0) ? ", " : "").append(quote(rs.getString("COLUMN_NAME"))).append(' ').append(rs.getString("TYPE_NAME"));
			// DECIMAL and NUMERIC get precision and scale, for example (8, 2); the character,
			// binary and LOB types get only a length; every other type is written bare.
			if (type == Types.DECIMAL || type == Types.NUMERIC)
				sql.append('(').append(rs.getInt("COLUMN_SIZE")).append(", ").append(rs.getInt("DECIMAL_DIGITS")).append(')');
			else if (type == Types.CHAR || type == Types.VARCHAR || type == Types.BINARY || type == Types.VARBINARY
				|| type == Types.BLOB || type == Types.CLOB)
				sql.append('(').append(rs.getLong("COLUMN_SIZE")).append(')');
			// The default is copied as the driver reports it, as SQL text, without quoting.
			if (rs.getString("COLUMN_DEF") != null)
				sql.append(" DEFAULT ").append(rs.getString("COLUMN_DEF"));
			// Only columnNoNulls adds NOT NULL; a column whose nullability is unknown is written
			// as nullable.
			if (rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls)
				sql.append(" NOT NULL");
		}
		// The TreeMap orders key columns by KEY_SEQ whatever order the driver returns them in:
		// KEY_SEQ 2 "B" and 1 "A" give PRIMARY KEY ("A", "B").
		Map<Short, String> key = new TreeMap<Short, String>();
		for (rs = dbm.getPrimaryKeys(null, schema, table); rs.next();)
			key.put(rs.getShort("KEY_SEQ"), quote(rs.getString("COLUMN_NAME")));
		if (!key.isEmpty())
			sql.append(", PRIMARY KEY (").append(String.join(", ", key.values())).append(')');
		return sql.toString();
	}

	/**
	 * Writes the rows of a table as INSERT statements and returns their count.
	 */
	private static int unloadRows(Connection con, PrintWriter out, String name, boolean preserveFormat) throws SQLException
	{
		int rows = 0;
		// name is already quoted and qualified as in the CREATE TABLE, so this reads the same
		// table.
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM " + name);
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next())
		{
			StringBuilder values = new StringBuilder("(");
			for (int i = 1; i <= md.getColumnCount(); i++)
				values.append((i > 1) ? ", " : "").append(literal(rs, i, md.getColumnType(i)));
			values.append(')');
			// With rows (1) and (2), preserveFormat writes two INSERT lines; otherwise "INSERT
			// INTO name VALUES" comes once before the first tuple, ",\n" before each later one,
			// and ";" after the last.
			if (preserveFormat)
				out.println("INSERT INTO " + name + " VALUES " + values + ";");
			else
				out.print(((rows == 0) ? "INSERT INTO " + name + " VALUES\n" : ",\n") + values);
			rows++;
		}
		// A table with no rows gets no INSERT at all.
		if (!preserveFormat && rows > 0)
			out.println(";");
		return rows;
	}

	private static String literal(ResultSet rs, int column, int type) throws SQLException
	{
		// Checking getObject first turns SQL NULL into the NULL keyword for every type.
		if (rs.getObject(column) == null)
			return "NULL";
		if (type == Types.BINARY || type == Types.VARBINARY || type == Types.LONGVARBINARY || type == Types.BLOB)
		{
			StringBuilder hex = new StringBuilder("X'");
			// Each byte becomes two upper-case hex digits; %02X treats a Byte as unsigned, so
			// bytes 10 and -1 give X'0AFF'.
			for (byte b : rs.getBytes(column))
				hex.append(String.format("%02X", b));
			return hex.append('\'').toString();
		}
		String text = rs.getString(column);
		switch (type)
		{
			case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
			case Types.DECIMAL: case Types.NUMERIC: case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
				// Numbers are written unquoted, as the driver's text.
				return text;
			case Types.BOOLEAN: case Types.BIT:
				// Uses getBoolean, not the text, so the literal is always TRUE or FALSE.
				return rs.getBoolean(column) ? "TRUE" : "FALSE";
			case Types.DATE:
				return "DATE '" + text + "'";
			case Types.TIME: case Types.TIME_WITH_TIMEZONE:
				return "TIME '" + text + "'";
			case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
				return "TIMESTAMP '" + text + "'";
			default:
				// Everything else becomes a string literal with each ' doubled: O'Neil gives
				// 'O''Neil'.
				return "'" + text.replace("'", "''") + "'";
		}
	}

	private static String quote(String name)
	{
		// Always quotes, doubling inner double quotes: a"b gives "a""b"; a quoted name also keeps
		// its case.
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
}
