/*
 * Shows primary-key column names as a single-column Swing table with a row cap and a fixed
 * editable flag. It can be built from an array, which is copied into a new Vector, or from a
 * Vector, which is used and edited in place. Reads beyond the capped row count return empty
 * strings, and writes go straight into the backing Vector.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class PrimaryKeyListModel extends AbstractTableModel {

	// CONSTRUCTORS ///////////////////////////////////////////////////////////
	public PrimaryKeyListModel(TableEditor owner, String[] keys, boolean editable, int maxRows) {
	    this.owner = owner;
		columnNames = new String[1];
		columnNames[0] = i18nManager.getString(this.owner.bundle, "TableColNames_Names_Primary");
		columnCount = columnNames.length;
		rowCount = 0;
		this.editable = true;
		rows = new Vector();
		// Copying the array means setValueAt changes this model's Vector, never the caller's
		// array.
		for (int i = 0; i < keys.length; i++) {
			rows.addElement(keys[i]);
		}
		// The cap counts against the array length: 4 keys with maxRows 2 show 2 rows, though all 4
		// are stored.
		rowCount = (keys.length < maxRows) ? keys.length : maxRows;
		this.editable = editable;
		fireTableChanged(null);
	}

	// CONSTRUCTORS ///////////////////////////////////////////////////////////
	public PrimaryKeyListModel(TableEditor owner, Vector keys, boolean editable, int maxRows) {
	    this.owner = owner;
		columnNames = new String[1];
		columnNames[0] = i18nManager.getString(this.owner.bundle, "TableColNames_Names_Primary");
		columnCount = columnNames.length;
		rowCount = 0;
		this.editable = true;
		rows = keys;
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
			return (String) rows.elementAt(r);
	}

	/**
	 * value must be a non-null String, and r a valid index into the backing Vector; "<NONE>" from
	 * a pick list is saved as an empty string.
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
