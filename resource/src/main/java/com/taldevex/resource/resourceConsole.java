package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Labels of the console window and its wizards. Wizard_GIF is the class path of the wizard
 * image.
 */
public class resourceConsole extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{"Wizard_GIF", "/com/taldevex/tools/resource/wizard/wizard.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Console_Title", "Console - {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Menu_Console", "Console"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Menu_Trigger_Wizard", "Trigger Wizard..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Popup_Trigger_Wizard", "CREATE TRIGGER..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Title_SQL_Error", "SQL Error"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Wizard_Next", "Next >"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Wizard_Cancel", "Cancel"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Wizard_Create", "Create"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Wizard_Page", "Page {0} of {1}"}, //$NON-NLS-1$ //$NON-NLS-2$
	};

	public Object[][] getContents(){
		return contents;
	}
}
