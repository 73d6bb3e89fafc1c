package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Messages for the catalog viewer. ResourceBundle.getBundle finds this bundle by its fully
 * qualified class name, so renaming or moving the class breaks every lookup. Locale variants must
 * be named resourceCatalogViewer_<locale>.
 */
public class resourceCatalogViewer extends ListResourceBundle
{
	/**
	 * Each row is {key, text}. Keys are matched as plain strings at run time, so a renamed key
	 * only fails, with MissingResourceException, when it is read. {0} slots are filled by
	 * position. //$NON-NLS-n$ marks the nth literal on its line as not for translation.
	 */
	static final Object[][] contents = 
	{
		{"MSG_Not_DBConnected", "Unable to show catalog when you are not connected to a database"}, //$NON-NLS-1$ //$NON-NLS-2$		
		{"TREE_Parent_Schema_node","SCHEMAS"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_Parent_Table_node","TABLES"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_Parent_Column_node","COLUMNS"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_Parent_Procedure_node","PROCEDURES"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_Parent_PageSize_node","PAGE SIZE"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_Parent_LobPageSize_node","LOB PAGE SIZE"}, //$NON-NLS-1$ //$NON-NLS-2$
		
		{"MSG_Title_Header_UserTables", "Catalog (User Tables Only)"},  //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Title_Header_Tables", "Catalog"},	//$NON-NLS-1$ //$NON-NLS-2$

		{"Main_Title", "Catalog for \" {0} \""},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Main_Title_GatheringData", "Gathering Data..."},	//$NON-NLS-1$ //$NON-NLS-2$

		{"TREE_ToolTip_catalog", "Right Click to refresh Catalogs"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_ToolTip_createTable", "Right Click to create a new table"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"TREE_ToolTip_perfrom_SQL", "Right Click to perform SQL"},	//$NON-NLS-1$ //$NON-NLS-2$

		{"MSG_Console_GatheringTableData", "Gathering catalog TABLE data..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Console_GatheringProcedureData", "Gathering catalog PROCEDURES data..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Console_GatheringColumnData", "Gathering catalog COLUMN data for \" {0} \"..."}, //$NON-NLS-1$ //$NON-NLS-2$ //TableName
		{"MSG_Console_GatheringPageSizeData", "Gathering catalog PAGE SIZE data..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Console_GatheringLobPageSizeData", "Gathering catalog LOB PAGE SIZE data..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_Console_Ready", "Ready"}, //$NON-NLS-1$ //$NON-NLS-2$
		
		{"POPUP_MENU_ITEM_REFRESH", "REFRESH"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_CREATE_SCHEMA", "CREATE SCHEMA..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_DROP_SCHEMA", "DROP SCHEMA \"{0}\""}, //The parm is the Schema name. //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_CREATE_TABLE", "CREATE TABLE..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_CREATE_INDEX", "CREATE INDEX..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_SELECT", "SELECT * FROM {0}"}, //The parm is the table name. //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_COUNT_ROWS", "COUNT ROWS IN {0}"}, //The parm is the table name. //$NON-NLS-1$ //$NON-NLS-2$
		{"POPUP_MENU_ITEM_DROP_TABLE", "DROP TABLE {0}"}, //The parm is the table name. //$NON-NLS-1$ //$NON-NLS-2$

		{"OptionPane_dropTable_Question", "Are you sure you want to drop the selected table ?"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"OptionPane_dropTable_Header", "DROP TABLE"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"OptionPane_dropSchema_Question", "Are you sure you want to drop the selected Schema ?"}, //$NON-NLS-1$ //$NON-NLS-2$
		
		{"Retrieving_data_wait_message", "Retrieving data. Please wait.."}, //$NON-NLS-1$ //$NON-NLS-2$

    };
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents(){
    	return contents;
    }
}
