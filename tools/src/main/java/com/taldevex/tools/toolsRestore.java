/*
 * Parses restore options from the command line into public fields, then passes the whole object to
 * RestoreRunner and runs it. restore sets m_Out to standard output and parses before creating the
 * runner, so the runner is built only after the fields are filled. main prints any exception and
 * its stack trace instead of rethrowing.
 */
package com.taldevex.tools;

import com.taldevex.restore.RestoreRunner;

import java.io.PrintStream;

public class toolsRestore
{
    public String          m_Url;
    public String          m_User;
    public String          m_Password;
    public String          m_BackupDir;
    public String          m_LogDir;
    /**
     * Stays -1 when -numLogs is not given.
     */
    public int             m_NumLogs = -1;
    public PrintStream     m_Out;

    public static void main(String args[]) {
        try
		{
			new toolsRestore().restore(args);
		}
		catch (Exception e)
		{
			System.out.println(e);
			e.printStackTrace();
		}
	}

    public void restore(String args[]) 
				throws Exception
    {
        m_Out = System.out;
        parseArgs(args);
		new RestoreRunner(this).run();
	}

    private void parseArgs(String args[])
                throws Exception
    {
        // A null array prints usage and returns normally, so restore still goes on to
        // RestoreRunner with no fields set.
        if(args == null) {
            printUsage();
            return;
        }
		try {
            for(int i = 0; args.length > i; i++) {
                if(args[i].equalsIgnoreCase("-url")) {
                    // Each option consumes the next argument. An option given last, such as a
                    // trailing -user, indexes past the end, and the resulting exception lands in
                    // the catch below.
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    m_Url = args[i];
                } else if(args[i].equalsIgnoreCase("-user")) {
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    m_User = args[i];
                } else if(args[i].equalsIgnoreCase("-password")) {
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    m_Password = args[i];
                } else if(args[i].equalsIgnoreCase("-backupDir")) {
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    m_BackupDir = args[i];
                } else if(args[i].equalsIgnoreCase("-logDir")) {
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    m_LogDir = args[i];
                } else if(args[i].equalsIgnoreCase("-numLogs")) {
                    i++;
                    if(args[i].startsWith("-"))
                        throw new Exception();
                    // A non-numeric value such as -numLogs abc throws NumberFormatException, which
                    // is handled like any other parse error.
                    m_NumLogs = (new Integer(args[i])).intValue();
                } else
					throw new Exception();
            }
            if(m_Url == null)
                throw new Exception();
        } catch (Exception e) {
			printUsage();
            // Every parse failure ends here with usage printed and the same message, and the
            // original exception is not kept.
            throw new Exception("parameter parse error");
        }
    }

    private void printUsage()
    {
		System.out.println("Usage: com.taldevex.tools.toolsRestore" +
			" -url url [-user user] [-password password]" + 
			" [-backupDir backup_directory] [-logDir log_directory]" + 
			" [-numLogs num]");
	}
}
