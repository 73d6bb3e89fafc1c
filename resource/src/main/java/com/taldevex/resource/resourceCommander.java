package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Messages for the commander console tool. Output is plain text, so line breaks (\n, \r\n),
 * leading spaces and padded label widths are part of the layout. Trimming them shifts columns.
 */
public class resourceCommander extends ListResourceBundle
{
	/**
	 * MSG_Driver, MSG_Version, MSG_User and MSG_Isolation each appear twice with identical text.
	 * ListResourceBundle keeps the later pair for a repeated key, so a change made only to the
	 * first copy has no effect.
	 */
	static final Object[][] contents = 
		{
	    	{"MSG_For_ZA005","To continue, please shut down the server, and run commander or the upgrade tool on the server machine. See manual for more details"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"MSG_Unload_And_Preserve","Would you like to unload this database to preserve the contents in a SQL file?"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"MSG_Unload_Got_Err","While trying to perform unload of database the following exception occured:\n{0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Important_Msg_Hdr_1", "************************ I M P O R T A N T  M E S S A G E **********************"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Important_Msg_Hdr_2", "********************************************************************************"}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"ERR_Error_Hdr", "ERROR: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 
		 {"ERR_Bad_Filename", "ERROR: Badly formatted filename, or filename does not exist in RUN command."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Rows_Timed", " {0} Rows, {1} rows/second"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Rows_Affected", "{0} row(s) affected"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Request_Timed", " {0}..., Total {1} secs, Compile {2} secs"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Numbering", "\r\n\r\n{0}{1}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Show_Age","Database is: {0} days"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_OK_Identity","OK: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Use_Usage","USE <identity>"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Connect_Usage","CONNECT <dburl> <user> <password> AS <identity>"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Disconnect_Usage","DISCONNECT <identity>"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Identity","IDENTITY: {0} {1} ( URL: \"{3}\", USER: \"{4}\" )"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Connect_To", "\r\nConnected To: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Driver", "Driver:       {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Version", "Version:      {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_User", "User:         {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Isolation", "Isolation:    {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Cache_Size", "Cache Size:  {0}  pages."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_MS_Time","Time (ms)"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_MS_Avg","AVG (ms)"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_MS_Total","Total (ms)"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_MS_Row","ms/row"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_MS_Avg_Row","AVG ms/row"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Command","   Command "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_SQL_Out","{0}{1}   SQL  {2}..."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Row_Unloaded","{0} Row(s) Unloaded."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Table_Unloaded","{0} Table(s) Unloaded."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Unload_Syntax_Error","UNLOAD SYNTAX ERROR"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Unloading","UNLOADING ERROR: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Bulk","BULK: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Delim","DELIM: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Url","URL: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Rows_Inserted","OK {0} Rows Inserted."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Time"," (Time: {0} seconds.)"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Syntax_Error_Insert","SYNTAX ERROR: format is:\nINSERT INTO <table> [col list] VALUES( <marker>,... ) USE URL [BULK (Default: OFF),] [DELIMITER <COMMA (default),SPACE,BAR,TAB>]"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Memory","Memory: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Nullable"," NULLABLE: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Primary_Key","  Primary Key: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Descript_Syntax_Error","DESCRIBE SYNTAX ERROR, please specify table name."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Commander_Summary","Commander command summary:\n-------------------------\r\n\n" +
		 
				"SET TIMING ON/OFF \t\tBEGIN/END showing timing for commands.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET SCREENHEIGHT <value>\tThe number of lines per page.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET AUTOCOMMIT ON/OFF\t\tTurn auto commit ON/OFF mode.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET SCREENWIDTH <value>\t\tThe number of characters per line.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET PAUSE ON/OFF \t\tTurn ON/OFF pause after every command.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET DATA ON/OFF \t\tTurn ON/OFF the display of result set data.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SET NULLS <value>\t\tNULL value display.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SHOW SYSTEM \t\t\tReport Database Meta Information\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"DESCRIBE <table> \t\tReport Table Information\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"UNLOAD TABLE <tab> < file> \tUnloads a table in SQL format.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"UNLOAD DATABASE < file> \t\tUnloads a database in SQL format.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"SHOW MEMORY \t\t\tReport memory used by the Java virtual machine.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"RUN < file> \t\t\tRun a SQL script from the file.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"RUNJDBCMETA <methodName>( args... ) \tRun a method in the JDBC database meta data.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				"-- \t\t\t\tSingle line comment.\n" + //$NON-NLS-1$ //$NON-NLS-2$
				 "/* ... */\t\t\tmultiple line comment."+

				 "\n"+
				  
				 "EXIT/QUIT \t\t\tExit program."
   				}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"MSG_Set_Key_Value","{0} set from \"{1}\" to \"{2}\""}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Key_Value","{0} is {1}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Executing_SwitchLogFile","Error executing switchLogFile"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Non_PB_Connection","Cannot execute this against non Pointbase connections!!"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Method_Expecting_Arguments","Error: Method {0} expecting {1} arguments, found {2}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Processing_Command", "Error in processing command: {0};"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Unknown_State", "Unknown state"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Could_Not_Open_File", "Could not open input file: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_IOException_Thrown", "IOException thrown when parsing input"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Data_Not_Shown_In_DataOff_Mode", "***** data not shown in DATA OFF mode *****"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_1_Row_Selected", "1 Row Selected."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Rows_Selected", "{0} Rows Selected."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Reading_Stream", "ERROR: while reading stream: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Enter_Key_To_Continue", "PAUSE - Press ENTER Key To Continue."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Usage", //$NON-NLS-1$ //$NON-NLS-2$
		 
		 "Usage: toolsCommander <driver> <url> [input script as file] <user> <password> [commit mode as true or false]" + //$NON-NLS-1$ //$NON-NLS-2$
		   "\n  LOCAL: (Embedded)"+ //$NON-NLS-1$ //$NON-NLS-2$
		   "\n    <driver> is:  com.taldevex.jdbc.jdbcUniversalDriver" + //$NON-NLS-1$ //$NON-NLS-2$
		   "\n    <url>    is:  jdbc:pointbase:embedded:<database>[,flags or ;create=<flag>]" + //$NON-NLS-1$ //$NON-NLS-2$
		   "\n  REMOTE (Client/Server)" + //$NON-NLS-1$ //$NON-NLS-2$
		   "\n    <driver> is:  com.taldevex.jdbc.jdbcUniversalDriver" + //$NON-NLS-1$ //$NON-NLS-2$
		   "\n    <url>    is:  jdbc:pointbase:server://<hostname>/<database>[,flags or ;create=<flag>]"}, //$NON-NLS-1$ //$NON-NLS-2$
			
		 {"MSG_Argument_Prompt1", "Do you wish to create a \"New/Overwrite\" Database? [default: N]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Argument_Prompt2", "Select product to connect with: Embedded (E), or Server (S)? [default: E]: "},	//$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Argument_Prompt3", "The driver class? [default: [{0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Argument_Prompt4", "The database URL? [default: [{0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Argument_Prompt5", "Username: [default: {0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Argument_Prompt6", "Password: [default: {0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 
		 {"MSG_Using_Url", "***Using {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Enter_Driver_To_Use", "Please enter the driver to use: [default: [{0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Enter_URL_To_Use", "Please enter the database URL to use: [default: [{0}]: "}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"MSG_Err_Message", "Error Message:  {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_SQLState", "Error SQLState: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Err_Code", "Error Code:     {0}"}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"MSG_Connected_To", "\r\nConnected To: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Driver", "Driver:       {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Version", "Version:      {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_User", "User:         {0}"}, // Param is "userName". //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Isolation", "Isolation:    {0}"}, // Parameter is isolation. //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Tables", "Tables..."}, //$NON-NLS-1$ //$NON-NLS-2$
		 
		 {"ERR_Executing_Exception", " Exception while executing \"{0}\" : {1}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Class_Not_Implement"," Error: specified class {0} does not implement toolsIRunInterface."}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_ERR_Executing_Exception", "Exception while executing {0} : {1}"}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"MSG_Creating_Wait1", "*************************************************************"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait2", "***                                                       ***"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait3", "***            P L E A S E    W A I T                     ***"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait4", "***                                                       ***"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait5", "*** Creating new database... This may take a few minutes. ***"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait6", "***                                                       ***"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Creating_Wait7", "*************************************************************"}, //$NON-NLS-1$ //$NON-NLS-2$
		 
		 {"ERR_Cannot_Disconnect", "Cannot disconnect current connection"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_No_Such_Identity", "No Such identity"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"ERR_Key_Not_Recognised", "ERROR: The Key {0} is not recognised.  Please check your typing carefully."}, //$NON-NLS-1$ //$NON-NLS-2$

		 {"MSG_Request", "Request: {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		 {"MSG_Tr_Isolation_Level_Unknown", "Transaction isolation level unknown ({0})"}, //$NON-NLS-1$ //$NON-NLS-2$
    };
    
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle builds its key table
     * from these pairs.
     */
    public Object[][] getContents(){
    	return contents;
    }
}
