package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The toolsUnload is responsible for the following PointBase Tools operations:
 * <p>
 * <ul>
 * <li>unloading the database or a specific table
 * </ul>
 *
 */

public final class toolsUnload extends ToolsCommandBase implements toolsConstants
{

    /**
     * <p>
     * Unloads the database SQL script to a file.
     * 
     * @param con
     *            database connection
     * @param file
     *            name of the file where database is unloaded
     * @exception SQLException
     *                if there is a error occurred while unloading the database
     *                or all properties are not set
     */

    public static void unloadDatabase(Connection con, String file) throws SQLException
    {
        // Defaults to the new format (preserveFormat false) and includes data.
        toolsUnload.unloadDatabaseToFile(con, file, false, true);
    }

    /**
     * <p>
     * Unloads the database SQL script to a file with the notion of preserving
     * the older database unload format.
     *
     * @param con
     *            database connection
     * @param file
     *            database unload file name
     * @param preserveFormat
     *            preserve old unload format or generate format
     * @exception SQLException
     *                if there is a error occurred while unloading the database
     *                or all properties are not set
     *
     */

    public static void unloadDatabase(Connection con, String file, boolean preserveFormat) throws SQLException
    {
        // Data is always unloaded by this overload.
        toolsUnload.unloadDatabaseToFile(con, file, preserveFormat, true);
    }

    /**
     * <p>
     * Unloads the database SQL script to a file with the notion of preserving
     * the older database unload format.
     *
     * @param con
     *            database connection
     * @param file
     *            database unload file name
     * @param preserveFormat
     *            preserve old unload format or generate format
     * @param unloadData
     *            true to unload data or false to not unload data
     * @exception SQLException
     *                if there is a error occurred while unloading the database
     *                or all properties are not set
     *
     */

    public static void unloadDatabase(Connection con, String file, boolean preserveFormat, boolean unloadData) throws SQLException
    {
        toolsUnload.unloadDatabaseToFile(con, file, preserveFormat, unloadData);
    }

    /**
     *
     * Unloads table SQL script to a file.
     *
     * @param con
     *            database connection
     * @param schema
     *            name of the schema
     * @param table
     *            name of the table
     * @exception SQLException
     *                if there is a error occurred while unloading the database
     *
     */

    public static void unloadTable(Connection con, String schema, String table) throws SQLException
    {
        // This overload preserves the old format (true), whereas the two-argument unloadDatabase
        // defaults to false.
        toolsUnload.unloadTableToFile(con, schema, table, true);
    }

    /**
     *
     * Unloads table SQL script to a file.
     *
     * @param con
     *            database connection
     * @param schema
     *            name of the schema
     * @param table
     *            name of the table
     * @param preserveFormat
     *            preserve old unload format or generate format
     * @exception SQLException
     *                if there is a error occurred while unloading the database
     *                or all properties are not set
     *
     */

    public static void unloadTable(Connection con, String schema, String table, boolean preserveFormat) throws SQLException
    {
        toolsUnload.unloadTableToFile(con, schema, table, preserveFormat);
    }

    /**
     * Alternating option name and value, passed to runTool. The table default is the four-letter
     * string "null", not a null reference.
     */
    private static String[] defaultArgs =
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
        "table",
        "null",
        "preserve",
        "false",
        "unloaddata",
        "true" };

    /**
     * Parses parameter arguments and execute the appropriate action
     * <p>
     * -? Lists the Help -driver <driver class>: Specifies the driver for
     * database connection -url <url>: Specifies the URL of the database to be
     * unloaded Ex: -url jdbc:pointbase:embedded:sample -user <user>: Specifies
     * the user name for database connection Ex: PBPUBLIC -password <password>:
     * Specifies the password for the initial connection Ex: PBPUBLIC -file
     * <file>: Specifies the output file to where database is unloaded. -table
     * <table>: name of the table to be unloaded -? Lists the Help
     */

    public static void main(String[] args)
    {
        toolsUnload tools = new toolsUnload();

        try
        {
            // "UNLOAD" selects the unload action within runTool.
            tools.runTool(args, "UNLOAD", defaultArgs);
        }
        catch (Exception e)
        {
            // Unlike toolsLoad, this banner also prints the exception message and the stack trace
            // before the help is shown.
            System.out.println("\n" + "*****************************************************************" + "\n"
                    + e.getClass().getName() + "\n" + e.getMessage() + "\n" + i18nManager.getString(resourceBundleName, "MSG_Exception_CheckUnload") + "\n"
                    + "*****************************************************************");
            e.printStackTrace();
            try
            {
                // Reruns with only "-?" to print the help. Errors from this run are ignored, so
                // main never throws.
                args = new String[1];
                args[0] = "-?";
                tools.runTool(args, "UNLOAD", defaultArgs);
            }
            catch (Exception ee)
            {
            }

        }
    }

}
