/*
 * Shows a Vector of string entries as a single-column Swing table whose visible length is capped,
 * and edits the caller's Vector in place. The cap and the editable flag are fixed at construction.
 * Cells past the cap or past the end read as empty strings.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ForeignKeyListModel extends AbstractTableModel {

	// CONSTRUCTORS ///////////////////////////////////////////////////////////
	public ForeignKeyListModel(TableEditor owner, Vector keys, boolean editable, int maxRows) {
	    this.owner = owner;
		columnNames = new String[1];
		columnNames[0] = i18nManager.getString(this.owner.bundle, "TableColNames_Names_Foreign");
		columnCount = columnNames.length;
		rowCount = 0;
		this.editable = true;
		rows = keys;
		// Row count is the smaller of the Vector size and maxRows: 5 entries with maxRows 3 give 3
		// rows, and 2 entries with maxRows 3 give 2.
		rowCount = (rows.size() < maxRows) ? rows.size() : maxRows;
		this.editable = editable;
		fireTableChanged(null);
	}

	// ABSTRACTTABLEMODEL METHODS /////////////////////////////////////////////
	public Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	}

	// METHODS ////////////////////////////////////////////////////////////////
	public int getRowCount() {
		return rowCount;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public String getColumnName(int c) {
			return columnNames[c];
	}

	public boolean isCellEditable(int r, int c) {
		return editable;
	}

	public Object getValueAt(int r, int c) {

		// rows outside the model read as empty
		if (r < 0 || r >= getRowCount()) {
			return "";
		}
			// Elements must be Strings, since each one is cast on the way out.
			return(String) rows.elementAt(r);
	}

	public void setValueAt(Object value, int r, int c) {
		// if "<NONE>" specified for a pick list, just set the field to empty
		if (((String)value).equals("<NONE>")) {
			rows.setElementAt("", r);
		} else {
			rows.setElementAt(value, r);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	String[] columnNames;
	protected Vector rows;
	protected int columnCount;
	protected int rowCount;
	protected boolean editable;
    private final TableEditor owner;
}
