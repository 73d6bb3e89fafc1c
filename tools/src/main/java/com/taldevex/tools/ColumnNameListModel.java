/*
 * Presents a Vector of column-name strings as a one-column Swing table. It reads and writes the
 * caller's Vector itself rather than a copy. The row count is taken once from the Vector's size,
 * and the editable flag passed in applies to every cell alike.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ColumnNameListModel extends AbstractTableModel {

	// CONSTRUCTORS ///////////////////////////////////////////////////////////
	public ColumnNameListModel(TableEditor owner, Vector rows, boolean editable) {
	    this.owner = owner;
		columnNames = new String[1];
		columnNames[0] = i18nManager.getString(this.owner.bundle, "TableColNames_Names");
		columnCount = columnNames.length;
		rowCount = 0;
		this.editable = true;
		this.rows = rows;
		// Later growth or shrinking of the shared Vector is not reflected, because rowCount is not
		// updated after this.
		rowCount = rows.size();
		this.editable = editable;
		fireTableChanged(null);
	}

	// ABSTRACTTABLEMODEL METHODS /////////////////////////////////////////////
	public Class getColumnClass(int c) {
		// With no rows, getValueAt returns an empty string, so the class reported is String.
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
			return (String) rows.elementAt(r);
	}

	/**
	 * value must be a non-null String; the pick-list entry "<NONE>" is stored as an empty string.
	 */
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
