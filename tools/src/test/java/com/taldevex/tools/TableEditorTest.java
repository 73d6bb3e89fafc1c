/*
 * Tests the table editor end to end against a live database. Each test opens a console with a
 * PARENT table, clicks CREATE TABLE in that table's popup, and drives the editor's private
 * components, which field() looks up by name. Edits run on the event thread through edt(). Clicks
 * that open a message box are queued with invokeLater, so the test thread can then close the box
 * with closeMessage(). Results are checked through the catalog and INFORMATION_SCHEMA queries.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The table editor, opened from the catalog as the console opens it.
 */
public class TableEditorTest extends ToolsTestBase
{
	private Connection con;
	private toolsConsole console;

	private TableEditor openEditor() throws Exception
	{
		console = openConsole("CREATE TABLE PARENT (ID INT PRIMARY KEY)");
		con = console.getConnection();
		JPopupMenu popup = console.getCatalogViewer().popupFor(tablePath(console.getCatalogViewer(), "PUBLIC", "PARENT"));
		// Item 0 is REFRESH, so the CREATE TABLE item is at index 1.
		JMenuItem item = (JMenuItem) popup.getComponent(1);
		assertEquals("CREATE TABLE...", item.getText());
		SwingUtilities.invokeLater(item::doClick);
		return window(TableEditor.class);
	}

	/** Adds a column row with the cells given from the name on, null leaving a cell as it is. */
	private static void addColumn(TableEditor editor, Object... cells) throws Exception
	{
		((JButton) field(editor, "addColumnButton")).doClick();
		// Cells are in column order: name, type, length, scale, nullable, default, identity,
		// identity start, increment, the order in which typeChangeClearsLengthScaleAndIdentity
		// reads them back.
		JTable columns = (JTable) field(editor, "columnTable");
		for (int c = 0; c < cells.length; c++)
			if (cells[c] != null)
				columns.setValueAt(cells[c], columns.getRowCount() - 1, c);
	}

	@Test
	public void createsTableWithIdentityDefaultScaleAndKeys() throws Exception
	{
		TableEditor editor = openEditor();
		edt(() -> {
			((JTextField) field(editor, "tableNameField")).setText("CHILD");
			// ID is a NOT NULL identity starting at 100 in steps of 5, which is why the row
			// inserted below gets ID 100.
			addColumn(editor, "ID", "INTEGER", null, null, false, null, true, "100", "5");
			addColumn(editor, "NAME", "VARCHAR", "20", null, false, "'none'");
			addColumn(editor, "PRICE", "NUMERIC", "8", "2");
			addColumn(editor, "PARENT_ID", "INTEGER");
			JTabbedPane tabs = (JTabbedPane) field(editor, "tabs");
			tabs.setSelectedIndex(1);
			((JTable) field(editor, "primaryKeyTable")).setValueAt("ID", 0, 0);
			tabs.setSelectedIndex(2);
			JList keyColumns = (JList) field(editor, "keyColumnList");
			((SelectableItem) keyColumns.getModel().getElementAt(3)).toggleSelected();
			JTree tree = (JTree) field(editor, "referencedTableTree");
			tree.setSelectionRow(0);
			// Row 0 cannot be selected; only the table node found below can be chosen as the
			// referenced table.
			assertEquals(0, tree.getSelectionCount());
			for (int row = 0; row < tree.getRowCount(); row++)
				tree.expandRow(row);
			for (int row = 0; row < tree.getRowCount(); row++)
				if (((TypedNode) ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject()).getName().equals("PARENT"))
					tree.setSelectionRow(row);
			((JComboBox) field(editor, "deleteRuleCombo")).setSelectedItem(ForeignKeyInfo.RULE_CASCADE);
		});
		// Set in its own event-thread task, after the table selection above has been handled.
		edt(() -> ((JTable) field(editor, "referencedColumnTable")).setValueAt("ID", 0, 0));
		SwingUtilities.invokeLater(((JButton) field(editor, "addKeyButton"))::doClick);
		// Adding the key shows a message naming the constraint FK_PARENT; the test waits for that
		// message and closes it.
		closeMessage("FK_PARENT");
		edt(() -> ((JButton) field(editor, "createButton")).doClick());
		assertTrue(!editor.isShowing());
		assertNotNull(tablePath(console.getCatalogViewer(), "PUBLIC", "CHILD"));
		// Only PRICE and PARENT_ID stay nullable, and NAME has length 20 and no scale.
		assertEquals(Arrays.asList("ID|INTEGER|32|0|NO", "NAME|VARCHAR|20|null|NO", "PRICE|NUMERIC|8|2|YES", "PARENT_ID|INTEGER|32|0|YES"),
			rows(con, "SELECT COLUMN_NAME, TYPE_NAME, COLUMN_SIZE, DECIMAL_DIGITS, IS_NULLABLE FROM INFORMATION_SCHEMA.SYSTEM_COLUMNS WHERE TABLE_NAME = 'CHILD' ORDER BY ORDINAL_POSITION"));
		assertEquals(Arrays.asList("ID"), rows(con, "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE CONSTRAINT_NAME LIKE 'SYS_PK%' AND TABLE_NAME = 'CHILD'"));
		con.createStatement().execute("INSERT INTO PARENT VALUES (1)");
		con.createStatement().execute("INSERT INTO CHILD (PRICE, PARENT_ID) VALUES (1.5, 1)");
		// The insert gives only PRICE and PARENT_ID, so ID 100 comes from the identity, NAME from
		// its default 'none', and PRICE 1.5 is stored with scale 2 as 1.50.
		assertEquals(Arrays.asList("100|none|1.50|1"), rows(con, "SELECT * FROM CHILD"));
		con.createStatement().execute("DELETE FROM PARENT");
		// The DELETE on PARENT cascades through FK_PARENT and empties CHILD.
		assertEquals(Arrays.asList(), rows(con, "SELECT * FROM CHILD"));
		assertEquals(Arrays.asList("FK_PARENT|CASCADE"), rows(con, "SELECT CONSTRAINT_NAME, DELETE_RULE FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS"));
	}

	@Test
	public void typeChangeClearsLengthScaleAndIdentity() throws Exception
	{
		TableEditor editor = openEditor();
		edt(() -> {
			addColumn(editor, "N", "NUMERIC", "8", "2", null, "0", true, "1", "1");
			JTable columns = (JTable) field(editor, "columnTable");
			// Switching the type to INTEGER clears length, scale and the identity settings but
			// keeps nullable and default.
			columns.setValueAt("INTEGER", 0, 1);
			assertEquals(Arrays.asList("N", "INTEGER", "", "", true, "0", false, "", ""),
				Arrays.asList(columns.getValueAt(0, 0), columns.getValueAt(0, 1), columns.getValueAt(0, 2), columns.getValueAt(0, 3),
					columns.getValueAt(0, 4), columns.getValueAt(0, 5), columns.getValueAt(0, 6), columns.getValueAt(0, 7), columns.getValueAt(0, 8)));
			// For INTEGER, the length and identity-start cells become read-only.
			assertTrue(!columns.isCellEditable(0, 2) && !columns.isCellEditable(0, 7));
		});
	}

	@Test
	public void emptyTableNameShowsEngineErrorAndStaysOpen() throws Exception
	{
		TableEditor editor = openEditor();
		edt(() -> addColumn(editor, "X", "INTEGER"));
		SwingUtilities.invokeLater(((JButton) field(editor, "createButton"))::doClick);
		// With an empty table name the engine rejects the CREATE, and the error appears in a
		// message box whose text includes "Error Code:".
		assertTrue(closeMessage(null).contains("Error Code:"));
		assertTrue(editor.isShowing());
		// Only PARENT remains, so nothing was created.
		assertEquals(1, rows(con, "SELECT * FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'").size());
	}
}
