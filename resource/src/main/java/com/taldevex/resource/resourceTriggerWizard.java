package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the trigger wizard. MSG_TRIGGER_Created_OK takes the trigger name as {0}.
 */
public class resourceTriggerWizard extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"Main_Title_Wizard", "Trigger Wizard"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"R_Message", "This wizard builds a CREATE TRIGGER statement.\n\nOn the next pages choose the table and name the trigger,\nits action time and event, its granularity, its aliases\nand WHEN condition, and its body. The last page shows\nthe statement, which Create executes."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table2_Message", "Choose the table that the trigger is defined on,\nand name the trigger."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TABLE_Name", "Table"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Trigger_Name", "Trigger Name"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table3_Message", "Choose when the trigger fires, before or after\nthe event, and the event that fires it."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_Trigger_Action_Time", "Action Time"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_Trigger_Event", "Event"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table4_Message", "For an UPDATE trigger, check the columns whose update fires it\n(none: any column), and whether it fires for each row or once\nfor each statement."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"GeneratedList_Title", "Columns"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_Trigger_Action", "Granularity"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table5_Message", "Name the old and new row or table for the body,\nand give an optional WHEN condition."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"SP_Parameters_Alias_Title", "Aliases"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableButton_Add", "Add"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableButton_Delete", "Delete"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_AliasType", "Alias Type"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TableColNames_AliasName", "Alias Name"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Trigger_When_Clause", "WHEN"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table6_Message", "Write the statements of the trigger body,\neach ending with a semicolon."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Trigger_BeginAtomic", "BEGIN ATOMIC ... END"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Table7_Message", "This is the statement that Create executes.\nIt can still be edited here."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Label_Trigger_Final", "CREATE TRIGGER"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_TRIGGER_Created_OK", "Trigger {0} created."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"MSG_HEADER_CREATE_TRIGGER", "CREATE TRIGGER"}, //$NON-NLS-1$ //$NON-NLS-2$
	};

	public Object[][] getContents(){
		return contents;
	}
}
