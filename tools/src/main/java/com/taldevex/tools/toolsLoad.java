package com.taldevex.tools;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.i18n.i18nManager;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * The toolsLoad class is responsible for the following PointBase Tools
 * operations:
 * <p>
 * <ul>
 * <li>loading an unloaded database
 * </ul>
 *
 */

public final class toolsLoad extends ToolsCommandBase implements toolsConstants
{
    /**
     * Loads database from a SQL file. All the statements are committed to the
     * database using the given connection. The <b>connection</b> AutoCommit
     * parameter is used to determine the auto-commit value of the connection.
     * Throws a SQL Exception if the input file is not found or if there is an
     * error occurred while reading the database.
     * <P>
     *
     * <pre>
     * Connection con=DriverManager.getConnection(&quot;jdbc:pointbase:embedded:sample&quot;);
     *
     * toolsLoad.load(con,&quot;PointBase HOME/samples/database.sql&quot;);
     * </pre>
     *
     * @param con
     *            database connection
     * @param fileName
     *            name of the script file to be loaded
     * @exception SQLException
     *                if there is an error occured while reading the database.
     */

    public static void load(Connection con, String fileName) throws SQLException
    {
        // Any dbexcpException raised while setting up or running the script is turned into an
        // SQLException, so callers only ever see SQLException.
        try
        {
            toolsCommander tools = new toolsCommander(con, false);

            try
            {
                // This reader is built from the named file and wrapped with true, where the
                // InputStream overload passes false.
                toolsReaderWrapper r = new toolsReaderWrapper(new FileReader(fileName), true);
                // The auto-commit value is read from the connection at this point, so statements
                // commit according to the caller's current setting.
                tools.initialize(r, false, false, true, con.getAutoCommit(), false);
            }
            catch (FileNotFoundException e)
            {
                // A missing file is reported as error 75000, carrying the original exception text.
                throw new dbexcpException(75000, new Object[]
                { e.toString() });
            }
            // Echo and output are switched off before go(), so the load runs without printing the
            // script or results.
            tools.setOption("ECHO", false);
            tools.setOption("OUTPUT", false);

            tools.go();

        }
        catch (dbexcpException de)
        {
            throw de.getSQLException();
        }
    }

    /**
     * Loads database from an InputStream. All the statements are committed to
     * the database using the given connection. The <b>connection</b> AutoCommit
     * parameter is used to determine auto-commit value of the connection.
     * <P>
     *
     * <pre>
     * Connection con=DriverManager.getConnection(&quot;jdbc:pointbase:embedded:sample&quot;);
     *
     * InputStream is=new FileInputStream(&quot;PointBase HOME/samples/database.sql&quot;);
     * toolsLoad.load(con,is);
     *
     * </pre>
     *
     * @param con
     *            database connection
     * @param is
     *            UTF-8 input stream with the script to be loaded
     * @exception SQLException
     *                if there is an error occurred while reading the database.
     */

    public static void load(Connection con, InputStream is) throws SQLException
    {

        try
        {
            toolsCommander tools = new toolsCommander(con, false);

            Reader r = null;
            try
            {
                // The stream is always decoded as UTF-8, whatever the platform default encoding
                // is.
                r = new InputStreamReader(is, "UTF8");
                tools.initialize(new toolsReaderWrapper(r, false), false, false, true, con.getAutoCommit(), false);
            }
            catch (UnsupportedEncodingException e)
            {
                // Reported as error 75001, naming the encoding that could not be used.
                throw new dbexcpException(75001, new Object[]
                { "UTF8" });
            }

            tools.setOption("ECHO", false);
            tools.setOption("OUTPUT", false);

            tools.go();

        }
        catch (dbexcpException e)
        {
            throw e.getSQLException();
        }
    }

    /**
     * Laid out as alternating option name and value, and handed to runTool together with the
     * command line.
     */
    static String[] defaultArgs =
    {
        "driver",
        "com.taldevex.jdbc.jdbcUniversalDriver",
        "url",
        "jdbc:pointbase:embedded:sample",
        "file",
        "database.sql",
        "user",
        "PBPUBLIC",
        "password",
        "PBPUBLIC",
        "log",
        "false" };

    /**
     * Parses parameter arguments and execute the appropriate action. -? Lists
     * the Help -driver <driver class>: Specifies the driver for database
     * connection -url <url>: Specifies the URL of the database to be loaded
     * 
     * Ex: -url jdbc:pointbase:embedded:sample -user <user>: Specifies the user
     * name for database connection
     * 
     * Ex: PBPUBLIC -password <password>: Specifies the password for the initial
     * connection
     * 
     * Ex: PBPUBLIC -file <file>: Specifies the input file to be loaded into the
     * database. -log <log>: tells console to enable or disable message logging
     * -? Lists the Help
     *
     *
     */
    public static void main(String[] args)
    {
        toolsLoad tools = new toolsLoad();

        try
        {
            tools.runTool(args, "LOAD", defaultArgs);
        }
        catch (Exception e)
        {
            // On any failure a banner naming the exception class is printed. The tool then runs
            // again with "-?" to show the help. Errors from that second run are ignored, so main
            // never throws.
            System.out.println("\n" + "*****************************************************************" + "\n"
                    + e.getClass().getName() + i18nManager.getString(resourceBundleName, "MSG_Exception_Check") + "\n"
                    + "*****************************************************************");
            try
            {
                args = new String[1];
                args[0] = "-?";
                tools.runTool(args, "LOAD", defaultArgs);
            }
            catch (Exception ee)
            {
            }
        }

    }

}
