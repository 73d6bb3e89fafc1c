package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs the SQL script that its reader gives, statement by statement, on one connection. A
 * statement ends at a ';' outside quotes; line comments ("--") and block comments are skipped.
 */
class toolsCommander
{
	private static final String bundleName = "com.taldevex.resource.resourceCommander";
	private final Connection connection;
	private final boolean closeConnectionWhenDone;
	private toolsReaderWrapper reader;
	private boolean echo;
	private boolean output;
	private boolean stopOnError;
	private boolean autoCommit;
	private boolean timing;

	toolsCommander(Connection connection, boolean closeConnectionWhenDone)
	{
		this.connection = connection;
		this.closeConnectionWhenDone = closeConnectionWhenDone;
	}

	/**
	 * echo prints each statement before it runs, output prints each outcome and timing adds its
	 * time. stopOnError ends the script at the first failing statement, which go() throws; else
	 * the error is printed and the script goes on. With autoCommit false, the script's work is
	 * committed when it completes, and rolled back when it stops on an error.
	 */
	void initialize(toolsReaderWrapper reader, boolean echo, boolean output, boolean stopOnError, boolean autoCommit, boolean timing)
	{
		this.reader = reader;
		this.echo = echo;
		this.output = output;
		this.stopOnError = stopOnError;
		this.autoCommit = autoCommit;
		this.timing = timing;
	}

	/**
	 * Sets the ECHO or the OUTPUT option.
	 */
	void setOption(String name, boolean value)
	{
		if (name.equalsIgnoreCase("ECHO"))
			echo = value;
		else if (name.equalsIgnoreCase("OUTPUT"))
			output = value;
		else
			throw new IllegalArgumentException(name);
	}

	void go() throws SQLException
	{
		try
		{
			String sql;
			while ((sql = nextStatement()) != null)
				execute(sql);
			if (!autoCommit)
				connection.commit();
		}
		catch (IOException e)
		{
			throw new SQLException(i18nManager.getString(bundleName, "ERR_Reading_Stream", new Object[] { e.toString() }), e);
		}
		finally
		{
			try
			{
				reader.close();
			}
			catch (IOException e)
			{
			}
			if (closeConnectionWhenDone)
				connection.close();
		}
	}

	private void execute(String sql) throws SQLException
	{
		if (echo)
			System.out.println(sql + ";");
		long start = System.currentTimeMillis();
		try (Statement statement = connection.createStatement())
		{
			String outcome;
			if (statement.execute(sql))
			{
				int rows = 0;
				for (ResultSet rs = statement.getResultSet(); rs.next();)
					rows++;
				outcome = (rows == 1) ? i18nManager.getString(bundleName, "MSG_1_Row_Selected")
					: i18nManager.getString(bundleName, "MSG_Rows_Selected", new Object[] { rows });
			}
			else
				outcome = i18nManager.getString(bundleName, "MSG_Rows_Affected", new Object[] { statement.getUpdateCount() });
			if (timing)
				outcome += i18nManager.getString(bundleName, "MSG_Time", new Object[] { (System.currentTimeMillis() - start) / 1000.0 });
			if (output)
				System.out.println(outcome);
		}
		catch (SQLException e)
		{
			SQLException failure = new SQLException(i18nManager.getString(bundleName, "ERR_Executing_Exception",
				new Object[] { sql, e.getMessage() }), e.getSQLState(), e.getErrorCode(), e);
			if (!stopOnError)
			{
				System.out.println(failure.getMessage());
				return;
			}
			if (!autoCommit)
				connection.rollback();
			throw failure;
		}
	}

	/**
	 * Returns the next statement without its ';', or null at the end of the script.
	 */
	private String nextStatement() throws IOException
	{
		StringBuilder sql = new StringBuilder();
		char quote = 0;
		int c;
		while ((c = reader.read()) != -1)
		{
			int last = sql.length() - 1;
			if (quote != 0)
			{
				if (c == quote)
					quote = 0;
			}
			else if (c == '\'' || c == '"')
				quote = (char) c;
			else if (c == ';')
			{
				if (sql.toString().trim().length() > 0)
					return sql.toString().trim();
				continue;
			}
			else if (last >= 0 && ((c == '-' && sql.charAt(last) == '-') || (c == '*' && sql.charAt(last) == '/')))
			{
				// The first character of the comment mark is already in the statement.
				sql.setLength(last);
				skipPast(c == '-' ? "\n" : "*/");
				c = ' ';
			}
			sql.append((char) c);
		}
		return (sql.toString().trim().length() > 0) ? sql.toString().trim() : null;
	}

	private void skipPast(String end) throws IOException
	{
		int matched = 0;
		int c;
		while (matched < end.length() && (c = reader.read()) != -1)
			matched = (c == end.charAt(matched)) ? matched + 1 : ((c == end.charAt(0)) ? 1 : 0);
	}
}
