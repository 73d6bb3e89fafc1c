/*
 * Opens the console window on a connection made by the connect dialog, with the catalog tree in
 * the centre and a menu that opens the trigger wizard. The catalog viewer and the wizards reach
 * the database through getConnection, so they all share this one connection.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The console program: after its connect dialog, a window on the database's catalog, from which
 * the trigger wizard opens.
 */
public class toolsConsole extends JFrame
{
	private static final String bundleName = "com.taldevex.resource.resourceConsole";
	private final Connection connection;
	private final toolsCatalogViewer catalogViewer;

	toolsConsole(Connection connection, String url)
	{
		super(i18nManager.getString(bundleName, "Console_Title", new Object[] { url }));
		this.connection = connection;
		catalogViewer = new toolsCatalogViewer(this, url);
		getContentPane().add(catalogViewer, BorderLayout.CENTER);
		JMenu menu = new JMenu(i18nManager.getString(bundleName, "Menu_Console"));
		// Opened from the menu, the wizard gets no schema or table, unlike the one opened from a
		// table's popup.
		menu.add(i18nManager.getString(bundleName, "Menu_Trigger_Wizard")).addActionListener(e -> new TriggerWizard(this, null, null, true));
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		// Loads the catalog once at start; later changes appear only after a refresh.
		catalogViewer.refresh();
		setSize(500, 600);
		setLocationRelativeTo(null);
	}

	public Connection getConnection()
	{
		return connection;
	}

	/**
	 * Shows the error's message, code and SQLState in an error dialog.
	 */
	public void handleSQLException(SQLException e)
	{
		showSQLException(this, e);
	}

	/**
	 * Static so the connect dialog can show errors before any console exists.
	 */
	static void showSQLException(Component parent, SQLException e)
	{
		String bundle = "com.taldevex.resource.resourceCommander";
		JOptionPane.showMessageDialog(parent,
			i18nManager.getString(bundle, "MSG_Err_Message", new Object[] { e.getMessage() }) + "\n"
				+ i18nManager.getString(bundle, "MSG_Err_Code", new Object[] { Integer.toString(e.getErrorCode()) }) + "\n"
				+ i18nManager.getString(bundle, "MSG_SQLState", new Object[] { e.getSQLState() }),
			i18nManager.getString(bundleName, "Title_SQL_Error"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Reloads the catalog viewer from the database and returns it.
	 */
	toolsCatalogViewer getCatalogViewer()
	{
		catalogViewer.refresh();
		return catalogViewer;
	}

	public static void main(String[] args)
	{
		// Everything runs on the event thread; the modal dialog's setVisible blocks there until
		// the dialog closes.
		SwingUtilities.invokeLater(() -> {
			toolsConnectUserDialog dialog = new toolsConnectUserDialog();
			dialog.setVisible(true);
			// A null connection means the dialog was cancelled or closed, so the program ends.
			if (dialog.connection == null)
				System.exit(0);
			// getUrl includes the create suffix when it was chosen, and that URL appears in the
			// titles.
			toolsConsole console = new toolsConsole(dialog.connection, dialog.getUrl());
			console.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			console.setVisible(true);
		});
	}
}
