package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the table editor. Main_Title takes the schema name as {0}.
 */
public class resourceTableEditor extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"Main_Title", "Create Table in {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Table_Name", "Table Name: "}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Tab_Columns", "Columns"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Tab_Primary_Key", "Primary Key"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Tab_Foreign_Keys", "Foreign Keys"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Name", "Name"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_SQLType", "SQL Type"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Length", "Length"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Scale", "Scale"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Null", "Nullable"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Default", "Default"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Identity", "Identity"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Identity_Seed", "Seed"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Identity_Increment", "Increment"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Names", "Referenced Columns"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Names_Primary", "Primary Key Columns"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_Names_Foreign", "Foreign Keys"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_FK_Columns", "Columns"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_FK_Table", "Referenced Table"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Update_Rule", "ON UPDATE "}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Delete_Rule", "ON DELETE "}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_FK_Name", "Name of the foreign key:"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Button_Add", "Add"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Button_Remove", "Remove"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Button_Create", "Create"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Button_Cancel", "Cancel"}, //$NON-NLS-1$ //$NON-NLS-2$
	};

	public Object[][] getContents(){
		return contents;
	}
}
