/*
 * The modal dialog creates one table in a given schema over the console's connection, from a typed
 * table name, column rows, primary key choices and any number of foreign keys. Names typed on the
 * Columns tab reach the other tabs through refreshKeys, which runs on every tab change; there they
 * become the primary key table's choices and the foreign key's check list. Checking columns sizes
 * the referenced column table, whose choices come from the metadata of the table picked in the
 * schema tree. Add snapshots that state into foreignKeys, and Create executes the built statement
 * and closes, or hands an SQLException to the console and stays open.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The console's modal dialog that creates a table in a schema: its columns, its primary key and
 * its foreign keys, built into one CREATE TABLE statement.
 */
class TableEditor extends JDialog implements ActionListener
{
	/**
	 * Field initializers run in textual order, and the button fields below call button(), which
	 * reads this, so it must stay declared above them.
	 */
	String bundle = "com.taldevex.resource.resourceTableEditor";
	/* The types that ColumnDefinitionModel.isCellEditable names */
	private static final String[] types = { "INTEGER", "SMALLINT", "BIGINT", "NUMERIC", "DECIMAL", "DOUBLE PRECISION", "REAL", "FLOAT",
		"CHARACTER", "VARCHAR", "BOOLEAN", "DATE", "TIME", "TIMESTAMP", "BLOB", "CLOB" };
	/**
	 * Both rule combos offer these constants, and the chosen ones are written after ON UPDATE and
	 * ON DELETE.
	 */
	private static final String[] rules = { ForeignKeyInfo.RULE_NO_ACTION, ForeignKeyInfo.RULE_CASCADE, ForeignKeyInfo.RULE_RESTRICT,
		ForeignKeyInfo.RULE_SET_DEFAULT, ForeignKeyInfo.RULE_SET_NULL };
	private final toolsConsole console;
	private final String schema;
	private final JTextField tableNameField = new JTextField(30);
	private final ColumnDefinitionModel columnModel = new ColumnDefinitionModel(this);
	private final JTable columnTable = new JTable(columnModel);
	/**
	 * One slot per named column, with "" for an unused slot; refreshKeys keeps this length and
	 * createStatement drops the "" slots.
	 */
	private final Vector primaryKey = new Vector();
	private final JTable primaryKeyTable = new JTable();
	/* The foreign keys, and their names as the list shows them */
	private final Vector foreignKeys = new Vector();
	/**
	 * Index-aligned with foreignKeys: the same row index removes from both.
	 */
	private final Vector foreignKeyNames = new Vector();
	private final JTable foreignKeyTable = new JTable();
	/* The foreign key being made: its columns, referenced table and columns, and rules */
	private final JList keyColumnList = new JList();
	private final JTree referencedTableTree = new JTree(new DefaultMutableTreeNode())
	{
		// The hidden root holds no TypedNode and shows as "", and every other node shows its
		// TypedNode's name.
		public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus)
		{
			Object node = ((DefaultMutableTreeNode) value).getUserObject();
			return (node instanceof TypedNode) ? ((TypedNode) node).getName() : "";
		}
	};
	/**
	 * The schema and table names of the tree choice. [1] stays null until a table is chosen, and
	 * refreshReferencedColumns then offers no column choices.
	 */
	private String[] referencedTable = new String[2];
	/**
	 * One entry per checked key column, in the check list's order, with "" where no column is
	 * picked yet.
	 */
	private final Vector referencedColumns = new Vector();
	private final JTable referencedColumnTable = new JTable();
	private final JComboBox updateRuleCombo = new JComboBox(rules);
	private final JComboBox deleteRuleCombo = new JComboBox(rules);
	private final JTabbedPane tabs = new JTabbedPane();
	private final JButton addColumnButton = button("Button_Add");
	private final JButton removeColumnButton = button("Button_Remove");
	private final JButton addKeyButton = button("Button_Add");
	private final JButton removeKeyButton = button("Button_Remove");
	private final JButton createButton = button("Button_Create");
	private final JButton cancelButton = button("Button_Cancel");

	TableEditor(toolsConsole console, String schema)
	{
		super(console, true);
		this.console = console;
		this.schema = schema;
		setTitle(i18nManager.getString(bundle, "Main_Title", new Object[] { schema }));
		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		namePanel.add(new JLabel(i18nManager.getString(bundle, "Label_Table_Name")));
		namePanel.add(tableNameField);

		// The columns keep their editors when rows are added.
		columnTable.setAutoCreateColumnsFromModel(false);
		// Only the second column's cells pick from types.
		columnTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(types)));
		tabs.addTab(i18nManager.getString(bundle, "Tab_Columns"), withButtons(new JScrollPane(columnTable), addColumnButton, removeColumnButton));
		tabs.addTab(i18nManager.getString(bundle, "Tab_Primary_Key"), new JScrollPane(primaryKeyTable));

		// A renderer's check box only paints and gets no clicks, so the mouse listener below does
		// the toggling.
		keyColumnList.setCellRenderer((list, value, index, selected, focus) -> new JCheckBox(value.toString(), ((SelectableItem) value).isSelected()));
		keyColumnList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// locationToIndex gives -1 only for an empty list; a click below the last item
				// selects the nearest one, the last.
				int index = keyColumnList.locationToIndex(e.getPoint());
				if (index < 0)
					return;
				((SelectableItem) keyColumnList.getModel().getElementAt(index)).toggleSelected();
				keyColumnList.repaint();
				// The count of referenced column rows follows the count of checked columns.
				refreshReferencedColumns();
			}
		});
		// The tree is loaded before its selection listener is added, so loading it calls no
		// chooseReferencedTable.
		loadReferencedTables();
		referencedTableTree.addTreeSelectionListener(e -> chooseReferencedTable());
		JPanel keyParts = new JPanel(new GridLayout(1, 3));
		keyParts.add(titled(new JScrollPane(keyColumnList), "Title_FK_Columns"));
		keyParts.add(titled(new JScrollPane(referencedTableTree), "Title_FK_Table"));
		keyParts.add(new JScrollPane(referencedColumnTable));
		JPanel rulePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		rulePanel.add(new JLabel(i18nManager.getString(bundle, "Label_Update_Rule")));
		rulePanel.add(updateRuleCombo);
		rulePanel.add(new JLabel(i18nManager.getString(bundle, "Label_Delete_Rule")));
		rulePanel.add(deleteRuleCombo);
		JPanel keyPage = new JPanel(new BorderLayout());
		JScrollPane keyNames = new JScrollPane(foreignKeyTable);
		keyNames.setPreferredSize(new Dimension(200, 100));
		keyPage.add(withButtons(keyNames, addKeyButton, removeKeyButton), BorderLayout.WEST);
		keyPage.add(keyParts, BorderLayout.CENTER);
		keyPage.add(rulePanel, BorderLayout.SOUTH);
		tabs.addTab(i18nManager.getString(bundle, "Tab_Foreign_Keys"), keyPage);
		// The listener is added after every addTab, so building the tabs runs no refresh; the call
		// below fills the key tabs once.
		tabs.addChangeListener(e -> refreshKeys());
		refreshKeys();
		showForeignKeys();

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(createButton);
		buttons.add(cancelButton);
		getContentPane().add(namePanel, BorderLayout.NORTH);
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		for (JButton b : new JButton[] { addColumnButton, removeColumnButton, addKeyButton, removeKeyButton, createButton, cancelButton })
			b.addActionListener(this);
		setSize(800, 450);
		setLocationRelativeTo(console);
		// Modal: this returns when the dialog closes.
		setVisible(true);
	}

	private JButton button(String key)
	{
		return new JButton(i18nManager.getString(bundle, key));
	}

	private JComponent titled(JComponent component, String key)
	{
		component.setBorder(new TitledBorder(i18nManager.getString(bundle, key)));
		return component;
	}

	private static JPanel withButtons(JComponent component, JButton add, JButton remove)
	{
		JPanel panel = new JPanel(new BorderLayout());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(add);
		buttons.add(remove);
		panel.add(component, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * The cells of the table's one column pick from choices.
	 */
	private static void pickFrom(JTable table, Vector choices)
	{
		// setModel rebuilds a table's columns and drops their editors, so every setModel in this
		// dialog is followed by a pickFrom.
		table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(new JComboBox(choices)));
	}

	/**
	 * The names given in the columns table.
	 */
	private Vector columnNames()
	{
		// Each name cell must hold a String; rows whose name is "" are skipped.
		Vector names = new Vector();
		for (int r = 0; r < columnModel.getRowCount(); r++)
			if (!((String) columnModel.getValueAt(r, 0)).equals(""))
				names.addElement(columnModel.getValueAt(r, 0));
		return names;
	}

	/**
	 * Follows the named columns in the primary key table and the foreign key's check list.
	 */
	private void refreshKeys()
	{
		Vector names = columnNames();
		// retainAll also drops the "" slots, since names holds no "". Example: names [ID, NAME]
		// and key [ID, ""] give [ID], then padding gives [ID, ""]; renaming ID to KEY instead
		// gives [""] and then ["", ""].
		primaryKey.retainAll(names);
		while (primaryKey.size() < names.size())
			primaryKey.addElement("");
		primaryKeyTable.setModel(new PrimaryKeyListModel(this, primaryKey, true, names.size()));
		Vector choices = new Vector(names);
		choices.insertElementAt("<NONE>", 0);
		pickFrom(primaryKeyTable, choices);
		// An item stays checked if a checked old item has the same name, so renaming a column
		// unchecks it.
		Vector items = new Vector();
		for (Object name : names)
		{
			SelectableItem item = new SelectableItem(this, name);
			for (int i = 0; i < keyColumnList.getModel().getSize(); i++)
			{
				SelectableItem old = (SelectableItem) keyColumnList.getModel().getElementAt(i);
				item.setSelected(item.isSelected() || (old.isSelected() && old.getItem().equals(name)));
			}
			items.addElement(item);
		}
		keyColumnList.setListData(items);
		refreshReferencedColumns();
	}

	/**
	 * The checked columns of the foreign key being made.
	 */
	private Vector keyColumns()
	{
		Vector columns = new Vector();
		for (int i = 0; i < keyColumnList.getModel().getSize(); i++)
			if (((SelectableItem) keyColumnList.getModel().getElementAt(i)).isSelected())
				columns.addElement(((SelectableItem) keyColumnList.getModel().getElementAt(i)).getItem());
		return columns;
	}

	/**
	 * One referenced column a checked column, picked from the referenced table's columns.
	 */
	private void refreshReferencedColumns()
	{
		// setSize cuts entries from the end or pads with null, which the next line turns into "".
		// Example: [A, B] with one column unchecked becomes [A], whichever column it was.
		referencedColumns.setSize(keyColumns().size());
		Collections.replaceAll(referencedColumns, null, "");
		referencedColumnTable.setModel(new ColumnNameListModel(this, referencedColumns, true));
		Vector choices = new Vector();
		try
		{
			if (referencedTable[1] != null)
				for (ResultSet rs = console.getConnection().getMetaData().getColumns(null, referencedTable[0], referencedTable[1], null); rs.next();)
					choices.addElement(rs.getString("COLUMN_NAME"));
		}
		catch (SQLException e)
		{
			// On a metadata error the editor still gets the choices read so far.
			console.handleSQLException(e);
		}
		pickFrom(referencedColumnTable, choices);
	}

	/**
	 * The tree of the schemas and their tables that a foreign key can reference.
	 */
	private void loadReferencedTables()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		try
		{
			DatabaseMetaData dbm = console.getConnection().getMetaData();
			// Each schema node lists that schema's tables of type TABLE.
			for (ResultSet schemas = dbm.getSchemas(); schemas.next();)
			{
				Vector tables = new Vector();
				for (ResultSet rs = dbm.getTables(null, schemas.getString("TABLE_SCHEM"), null, new String[] { "TABLE" }); rs.next();)
					tables.addElement(new TypedNode(this, rs.getString("TABLE_NAME"), TypedNode.KIND_TABLE, null));
				TypedNode schemaNode = new TypedNode(this, schemas.getString("TABLE_SCHEM"), TypedNode.KIND_SCHEMA, tables);
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(schemaNode);
				for (Object table : schemaNode.getChildren())
					node.add(new DefaultMutableTreeNode(table, false));
				root.add(node);
			}
		}
		catch (SQLException e)
		{
			console.handleSQLException(e);
		}
		referencedTableTree.setModel(new DefaultTreeModel(root));
		// With the root hidden, schemas are the top level, which chooseReferencedTable relies on.
		referencedTableTree.setRootVisible(false);
	}

	/**
	 * Only a table can be chosen: choosing a schema clears the choice.
	 */
	private void chooseReferencedTable()
	{
		TreePath path = referencedTableTree.getSelectionPath();
		if (path == null)
			return;
		TypedNode node = (TypedNode) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
		if (!node.isTable())
		{
			referencedTableTree.clearSelection();
			return;
		}
		// A table's path is root, schema, table, so component 1 is its schema node.
		referencedTable = new String[] { ((TypedNode) ((DefaultMutableTreeNode) path.getPathComponent(1)).getUserObject()).getName(), node.getName() };
		refreshReferencedColumns();
	}

	private void showForeignKeys()
	{
		// The list model is rebuilt from foreignKeyNames after each add or remove.
		foreignKeyTable.setModel(new ForeignKeyListModel(this, foreignKeyNames, false, foreignKeyNames.size()));
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == addColumnButton)
			columnModel.addRow();
		else if (source == removeColumnButton && columnTable.getSelectedRow() != -1)
			columnModel.removeRow(columnTable.getSelectedRow());
		else if (source == addKeyButton)
		{
			String name = JOptionPane.showInputDialog(this, i18nManager.getString(bundle, "MSG_FK_Name"));
			// Cancel gives null and adds nothing; an empty name is still accepted.
			if (name == null)
				return;
			// The referenced columns are copied because this vector is resized and refilled as
			// checks and tables change; the rules are the combos' current choices.
			foreignKeys.addElement(new ForeignKeyInfo(this, name, keyColumns(), referencedTable[1], referencedTable[0], new Vector(referencedColumns),
				(String) updateRuleCombo.getSelectedItem(), (String) deleteRuleCombo.getSelectedItem(), null));
			foreignKeyNames.addElement(name);
			showForeignKeys();
		}
		else if (source == removeKeyButton && foreignKeyTable.getSelectedRow() != -1)
		{
			foreignKeys.removeElementAt(foreignKeyTable.getSelectedRow());
			// The table's model is replaced only by showForeignKeys below, so the selected row is
			// still the same index as in the line above.
			foreignKeyNames.removeElementAt(foreignKeyTable.getSelectedRow());
			showForeignKeys();
		}
		else if (source == cancelButton)
			dispose();
		else if (source == createButton)
		{
			// An open cell editor has not yet written its value to the model; stopping it first
			// lets the statement include the last edit.
			for (JTable table : new JTable[] { columnTable, primaryKeyTable, referencedColumnTable })
				if (table.isEditing())
					table.getCellEditor().stopCellEditing();
			try
			{
				// The console's getCatalogViewer is called only after the statement succeeds; on
				// SQLException the dialog stays open for changes.
				console.getConnection().createStatement().executeUpdate(createStatement());
				console.getCatalogViewer();
				dispose();
			}
			catch (SQLException ex)
			{
				console.handleSQLException(ex);
			}
		}
	}

	/**
	 * The CREATE TABLE statement of the dialog's table. The names that come from the database are
	 * quoted, and those typed in are written as they are.
	 */
	private String createStatement()
	{
		StringBuffer sql = new StringBuffer("CREATE TABLE " + quote(schema) + "." + tableNameField.getText() + " (");
		for (int r = 0; r < columnModel.getRowCount(); r++)
		{
			ColumnDefinition column = (ColumnDefinition) columnModel.rows.elementAt(r);
			// Example: ID, INTEGER, identity seed 1 and increment 1, not nullable, gives "ID
			// INTEGER GENERATED BY DEFAULT AS IDENTITY (START WITH 1, INCREMENT BY 1) NOT NULL".
			sql.append((r > 0) ? ", " : "").append(column.getName()).append(' ').append(column.getSqlType());
			// A scale is written only with a length: AMOUNT, DECIMAL, length 10, scale 2 gives
			// "AMOUNT DECIMAL(10, 2)", and a scale without a length is left out.
			if (column.getLength().length() > 0)
				sql.append('(').append(column.getLength()).append((column.getScale().length() > 0) ? ", " + column.getScale() : "").append(')');
			if (column.getDefaultValue().length() > 0)
				sql.append(" DEFAULT ").append(column.getDefaultValue());
			if (column.isIdentity())
				sql.append(" GENERATED BY DEFAULT AS IDENTITY (START WITH " + column.getIdentitySeed() + ", INCREMENT BY " + column.getIdentityIncrement() + ")");
			if (!column.isNullable())
				sql.append(" NOT NULL");
		}
		// A copy, so dropping the "" slots leaves primaryKey's length intact: [ID, ""] gives ",
		// PRIMARY KEY (ID)", and all "" slots give no clause.
		Vector key = new Vector(primaryKey);
		key.removeAll(Collections.singleton(""));
		if (!key.isEmpty())
			sql.append(", PRIMARY KEY (").append(String.join(", ", key)).append(')');
		for (Object k : foreignKeys)
		{
			ForeignKeyInfo fk = (ForeignKeyInfo) k;
			Vector columns = new Vector();
			// Only the referenced columns, read from metadata, are quoted here; the key's own
			// columns are typed names.
			for (Object column : fk.foreignColumns)
				columns.addElement(quote((String) column));
			// Example: FK1 on [CUST_ID] referencing PUBLIC.CUSTOMER [ID] gives ", CONSTRAINT FK1
			// FOREIGN KEY (CUST_ID) REFERENCES "PUBLIC"."CUSTOMER" ("ID") ON UPDATE " followed by
			// the update rule, then " ON DELETE " and the delete rule.
			sql.append(", CONSTRAINT ").append(fk.name).append(" FOREIGN KEY (").append(String.join(", ", fk.columns)).append(") REFERENCES ")
				.append(quote(fk.foreignSchema)).append('.').append(quote(fk.foreignTable)).append(" (").append(String.join(", ", columns))
				.append(") ON UPDATE ").append(fk.updateRule).append(" ON DELETE ").append(fk.deleteRule);
		}
		return sql.append(')').toString();
	}

	private static String quote(String name)
	{
		// A delimited identifier keeps the name's case exactly as the metadata gave it.
		return "\"" + name + "\"";
	}
}
