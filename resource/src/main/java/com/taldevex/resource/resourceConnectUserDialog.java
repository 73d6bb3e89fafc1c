package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Labels for the connect and new-database dialog. The trailing spaces in the LABEL_ values
 * separate each label from its field, so keep them when translating.
 */
public class resourceConnectUserDialog extends ListResourceBundle
{
	static final Object[][] contents = 
	{
		{ "BUTTON_CANCEL", "Cancel" },		//$NON-NLS-1$ //$NON-NLS-2$
		{ "BUTTON_OK", "OK" },		//$NON-NLS-1$ //$NON-NLS-2$
		{ "MAIN_TITLE_NEW","New Database" },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "MAIN_TITLE_CONNECT","Connect To Database" },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "LABEL_DRIVER","Driver: " },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "LABEL_URL","URL: " },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "LABEL_USER","User: " },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "LABEL_PASSWORD","Password: " },	//$NON-NLS-1$ //$NON-NLS-2$
		{ "CHECKBOX_CREATE_NEW_DATABASE","Create New Database or Overwrite Existing Database" },	//$NON-NLS-1$ //$NON-NLS-2$
    };
    
    public Object[][] getContents(){
    	return contents;
    }
}
