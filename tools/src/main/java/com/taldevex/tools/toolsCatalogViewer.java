/*
 * Builds a tree of the connected database's catalog from DatabaseMetaData and offers actions on
 * its nodes through a popup menu. The tree holds only an empty root until refresh() runs, which
 * toolsConsole calls; each refresh replaces the whole model. popupFor tells nodes apart by path
 * depth and by comparing node text with the localized label strings, so the tree's shape and those
 * labels must stay in step with it.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The console's catalog: a tree, read from the database's metadata, of its schemas, each with its
 * tables and their columns, and its procedures. Its popup refreshes the tree, creates a table in
 * the schema of the node clicked, and on a table opens the trigger wizard for that table.
 */
class toolsCatalogViewer extends JPanel
{
	private static final String bundleName = "com.taldevex.resource.resourceCatalogViewer";
	private final toolsConsole console;
	final JTree tree = new JTree(new DefaultMutableTreeNode());

	toolsCatalogViewer(toolsConsole console, String url)
	{
		super(new BorderLayout());
		this.console = console;
		setBorder(new TitledBorder(i18nManager.getString(bundleName, "Main_Title", new Object[] { url })));
		add(new JScrollPane(tree), BorderLayout.CENTER);
		tree.addMouseListener(new MouseAdapter()
		{
			// The popup is checked on both press and release because Swing platforms differ on
			// which event is the popup trigger.
			public void mousePressed(MouseEvent e)
			{
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				showPopup(e);
			}
		});
	}

	private void showPopup(MouseEvent e)
	{
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || path == null)
			return;
		// Selecting the path first makes the node under the mouse the selected one, even on a
		// right click.
		tree.setSelectionPath(path);
		popupFor(path).show(tree, e.getX(), e.getY());
	}

	/**
	 * The popup of a node: REFRESH, CREATE TABLE in its schema, and on a table the trigger wizard
	 * for it.
	 */
	JPopupMenu popupFor(TreePath path)
	{
		JPopupMenu popup = new JPopupMenu();
		popup.add(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH")).addActionListener(e -> refresh());
		// Path component 0 is the root label and 1 is the schema node, so any node at depth two or
		// deeper yields its schema name.
		if (path.getPathCount() >= 2)
		{
			String schema = path.getPathComponent(1).toString();
			popup.add(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_TABLE")).addActionListener(e -> new TableEditor(console, schema));
		}
		// A count of four under the Tables label is a table: root, schema, label, table; a
		// procedure at that depth sits under the Procedures label and a column is deeper, so
		// neither matches.
		if (path.getPathCount() == 4 && path.getPathComponent(2).toString().equals(i18nManager.getString(bundleName, "TREE_Parent_Table_node")))
		{
			String schema = path.getPathComponent(1).toString();
			String table = path.getLastPathComponent().toString();
			popup.add(i18nManager.getString("com.taldevex.resource.resourceConsole", "Popup_Trigger_Wizard"))
				.addActionListener(e -> new TriggerWizard(console, schema, table, false));
		}
		return popup;
	}

	/**
	 * Reads the catalog from the database again.
	 */
	void refresh()
	{
		// The root carries a label, not a schema name; schemas hang directly under it.
		DefaultMutableTreeNode root = node("TREE_Parent_Schema_node");
		try
		{
			DatabaseMetaData dbm = console.getConnection().getMetaData();
			for (ResultSet schemas = dbm.getSchemas(); schemas.next();)
			{
				String schema = schemas.getString("TABLE_SCHEM");
				DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(schema);
				DefaultMutableTreeNode tables = node("TREE_Parent_Table_node");
				DefaultMutableTreeNode procedures = node("TREE_Parent_Procedure_node");
				for (ResultSet rs = dbm.getTables(null, schema, null, new String[] { "TABLE" }); rs.next();)
				{
					DefaultMutableTreeNode table = new DefaultMutableTreeNode(rs.getString("TABLE_NAME"));
					DefaultMutableTreeNode columns = node("TREE_Parent_Column_node");
					// Runs one getColumns query per table, so a refresh costs a metadata query for
					// each table.
					for (ResultSet cols = dbm.getColumns(null, schema, rs.getString("TABLE_NAME"), null); cols.next();)
						columns.add(new DefaultMutableTreeNode(cols.getString("COLUMN_NAME")));
					table.add(columns);
					tables.add(table);
				}
				for (ResultSet rs = dbm.getProcedures(null, schema, null); rs.next();)
					procedures.add(new DefaultMutableTreeNode(rs.getString("PROCEDURE_NAME")));
				schemaNode.add(tables);
				schemaNode.add(procedures);
				root.add(schemaNode);
			}
		}
		catch (SQLException e)
		{
			// After an error, the tree built so far still replaces the model below, so a partial
			// catalog is shown.
			console.handleSQLException(e);
		}
		tree.setModel(new DefaultTreeModel(root));
		// Expanding row 0 shows the schema list.
		tree.expandRow(0);
	}

	private static DefaultMutableTreeNode node(String key)
	{
		return new DefaultMutableTreeNode(i18nManager.getString(bundleName, key));
	}
}
