/*
 * STAND-IN: the database engine that the tools' defaults name cannot be had, so this driver takes
 * its class name and its two URL forms, matched by their shape, and hands each connection on to
 * HSQLDB:
 *   jdbc:<engine>:embedded:<database>[,flags or ;create=<flag>]   a file database at <database>
 *   jdbc:<engine>:server://<host>/<database>[...]                 an HSQLDB hsql:// server
 * create=true starts the database empty. A CREATE TRIGGER statement's column list, written
 * "OF ( a, b )", reaches HSQLDB, which takes no parentheses there, as "OF a, b".
 */
package com.taldevex.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class jdbcUniversalDriver implements Driver
{
	private static final Pattern URL = Pattern.compile("jdbc:\\w+:(embedded:|server://)([^,;]+)(.*)");

	static
	{
		try
		{
			DriverManager.registerDriver(new jdbcUniversalDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		Matcher m = URL.matcher(url);
		if (!m.matches())
			return null;
		// An embedded database writes through at each commit and shuts down with its last
		// connection, so a tool that exits keeps its work.
		String target = m.group(1).equals("embedded:")
			? "jdbc:hsqldb:file:" + m.group(2) + ";hsqldb.write_delay=false;shutdown=true"
			: "jdbc:hsqldb:hsql://" + m.group(2);
		Connection con = DriverManager.getConnection(target, info);
		if (m.group(3).toLowerCase().matches(".*;create=true.*"))
			dropSchemas(con);
		return (Connection) wrap(con, Connection.class);
	}

	/**
	 * A proxy of a connection or statement that rewrites the SQL handed to it; the statements that
	 * a connection creates are wrapped too.
	 */
	private static Object wrap(Object target, Class<?> type)
	{
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && method.getName().matches("prepare.*|execute.*|addBatch|nativeSQL"))
				args[0] = rewrite((String) args[0]);
			try
			{
				Object result = method.invoke(target, args);
				return method.getName().equals("createStatement") ? wrap(result, Statement.class) : result;
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
		});
	}

	private static String rewrite(String sql)
	{
		if (!sql.trim().toUpperCase().startsWith("CREATE TRIGGER"))
			return sql;
		return Pattern.compile("\\bOF\\s*\\(([^)]*)\\)", Pattern.CASE_INSENSITIVE).matcher(sql).replaceFirst("OF $1");
	}

	private static void dropSchemas(Connection con) throws SQLException
	{
		List<String> schemas = new ArrayList<String>();
		for (ResultSet rs = con.getMetaData().getSchemas(); rs.next();)
			schemas.add(rs.getString("TABLE_SCHEM"));
		schemas.remove("INFORMATION_SCHEMA");
		schemas.remove("SYSTEM_LOBS");
		try (Statement s = con.createStatement())
		{
			for (String schema : schemas)
				s.execute("DROP SCHEMA \"" + schema.replace("\"", "\"\"") + "\" CASCADE");
		}
	}

	public boolean acceptsURL(String url)
	{
		return URL.matcher(url).matches();
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
