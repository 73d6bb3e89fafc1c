package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for the column definitions being edited, with one ColumnDefinition per row. The nine
 * columns are name, type, length, scale, nullable, default, identity, seed and increment, and
 * every index below depends on that order.
 */
class ColumnDefinitionModel extends AbstractTableModel {

	// CONSTRUCTORS ///////////////////////////////////////////////////////////
	public ColumnDefinitionModel(TableEditor owner) {
	    this.owner = owner;
		columnNames = new String[9];
		columnNames[0] = i18nManager.getString(this.owner.bundle, "TableColNames_Name");
		columnNames[1] = i18nManager.getString(this.owner.bundle, "TableColNames_SQLType");
		columnNames[2] = i18nManager.getString(this.owner.bundle, "TableColNames_Length");
		columnNames[3] = i18nManager.getString(this.owner.bundle, "TableColNames_Scale");
		columnNames[4] = i18nManager.getString(this.owner.bundle, "TableColNames_Null");
		columnNames[5] = i18nManager.getString(this.owner.bundle, "TableColNames_Default");
		columnNames[6] = i18nManager.getString(this.owner.bundle, "TableColNames_Identity");
		columnNames[7] = i18nManager.getString(this.owner.bundle, "TableColNames_Identity_Seed");
		columnNames[8] = i18nManager.getString(this.owner.bundle, "TableColNames_Identity_Increment");
		columnCount = columnNames.length;
		rows = new Vector();
	}

	// ABSTRACTTABLEMODEL METHODS /////////////////////////////////////////////
	public Class getColumnClass(int c) {
		// The renderer class comes from row 0. With no rows every column reports String, while
		// with rows columns 4 and 6 report Boolean.
		return getValueAt(0, c).getClass();
	}

	// METHODS ////////////////////////////////////////////////////////////////
	public int getRowCount() {
		// The count tracks the Vector directly, so addRow and removeRow need no separate counter.
		return (rows == null) ? 0 : rows.size();
	}

	public int getColumnCount() {
		return columnCount;
	}

	public String getColumnName(int c) {
		return columnNames[c];
	}

	public boolean isCellEditable(int r, int c) {

		switch (c) {

			// name, sqltype, length, scale, nullable, default, identity,seed,incr

			case 0: // names are always editable
			{
				return true;
			}

			case 1: // type and default are not editable while the name is blank
			case 5:
			{
				// is the name empty?
				if (((String) getValueAt(r, 0)).equals(""))
				    return false;

				// otherwise allow
				return true;
			}

			case 2: // length is only editable when the column is compatible
			{
			    // A blank type also locks length, so a row needs a type before a length can be
			    // entered.
			    String type = (String) getValueAt(r, 1);
                if (type.equalsIgnoreCase("") ||
                    type.equalsIgnoreCase("INTEGER") ||
                    type.equalsIgnoreCase("SMALLINT") ||
                    type.equalsIgnoreCase("BIGINT") ||
                    type.equalsIgnoreCase("DOUBLE PRECISION") ||
                    type.equalsIgnoreCase("DATE") ||
                    type.equalsIgnoreCase("TIME") ||
                    type.equalsIgnoreCase("TIMESTAMP") ||
                    type.equalsIgnoreCase("BOOLEAN"))
                    return false;

				// otherwise allow
				return true;
			}

			case 3: // scale is only editable when the column is compatible
			{

			    // Scale opens only for types not in this list, for example NUMERIC or DECIMAL.
			    String type = (String) getValueAt(r, 1);
                if (type.equalsIgnoreCase("") ||
                    type.equalsIgnoreCase("INTEGER") ||
                    type.equalsIgnoreCase("SMALLINT") ||
                    type.equalsIgnoreCase("BIGINT") ||
                    type.equalsIgnoreCase("DOUBLE PRECISION") ||
                    type.equalsIgnoreCase("DATE") ||
                    type.equalsIgnoreCase("TIME") ||
                    type.equalsIgnoreCase("TIMESTAMP") ||
                    type.equalsIgnoreCase("BOOLEAN") ||
                    type.equalsIgnoreCase("CHARACTER") ||
                    type.equalsIgnoreCase("VARCHAR") ||
                    type.equalsIgnoreCase("FLOAT") ||
                    type.equalsIgnoreCase("REAL") ||
                    type.equalsIgnoreCase("BLOB") ||
                    type.equalsIgnoreCase("CLOB"))
                    return false;

				// otherwise allow
				return true;
			}

			case 6: // identity is only editable when the column is numeric
			{
                String type = (String) getValueAt(r, 1);
                // The match ignores case. A type change through setValueAt clears identity, so a
                // checked identity never stays on a type outside this list.
                if (type.equalsIgnoreCase("INTEGER") ||
                    type.equalsIgnoreCase("SMALLINT") ||
                    type.equalsIgnoreCase("BIGINT") ||
                    type.equalsIgnoreCase("NUMERIC") ||
                    type.equalsIgnoreCase("DECIMAL"))
                    return true;

				// otherwise disallow
				return false;
			}

			case 7: // identity seed is only editable when the column is checked
			{
				// r must be a model row. Outside the model getValueAt returns "", and the Boolean
				// cast throws.
				if ((Boolean) getValueAt(r, 6))
				    return true;

				// otherwise disallow
				return false;
			}

			case 8: // identity increment is only editable when the column is checked
			{
				if ((Boolean) getValueAt(r, 6))
				    return true;

				// otherwise disallow
				return false;
			}

			// Column 4 (nullable) has no case of its own, so it lands here and is always editable.
			default: // all others are editable
			{
			    return true;
			}
		}
	}

	public Object getValueAt(int r, int c) {
		// rows outside the model read as empty
		if (r < 0 || r >= getRowCount())
			return "";

		// Each element must be a ColumnDefinition, as addRow creates.
		ColumnDefinition colDef = (ColumnDefinition) rows.elementAt(r);

		switch (c) {
			case 0: // name
			{
				return colDef.name;
			}

			case 1: // sqltype
			{
				return colDef.sqlType;
			}

			case 2: // length
			{
				return colDef.length;
			}

			case 3: // scale
			{
				return colDef.scale;
			}

			case 4: // nullable
			{
				return colDef.nullable;
			}

			case 5: // default
			{
				return colDef.defaultValue;
			}

			case 6: // identity
			{
                return colDef.identity;
			}

			case 7: // seed
			{
                return colDef.identitySeed;
			}

			case 8: // increment
			{
                return colDef.identityIncrement;
			}
			default:
			{
				return "";
			}
		}
	}

	/**
	 * Each edit builds a new ColumnDefinition from the current cells with one value replaced, then
	 * swaps it into the row, and the row is reported updated, since a type change clears other cells.
	 * An unknown column index changes nothing.
	 */
	public void setValueAt(Object value, int r, int c) {
        ColumnDefinition col;

		// name, sqltype, length, scale, nullable, default, identity, seed, increment
		switch (c) {

			case 0: // name
			{
		        // Cells are cast back to their stored types: Boolean for nullable and identity,
		        // String for all the others. A value of another type throws ClassCastException.
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) value, // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 1: // type
			{
		        // Changing the type blanks length, scale, seed and increment and turns identity
		        // off, so the fields that depend on the type start over. Name, nullable and
		        // default are kept.
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) value, // sqltype
		                "", // length
		                "", // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                new Boolean(false), // identity
		                "", // seed
		                ""); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 2: // length
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) value, // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 3: // scale
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) value, // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 4: // nullable
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) value, // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 5: // default
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) value, // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 6: // identity
			{
		        // Turning identity off keeps seed and increment. isCellEditable then locks them.
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) value, // identity
		                (String) getValueAt(r, 7), // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 7: // seed
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) value, // seed
		                (String) getValueAt(r, 8)); // increment
            	rows.setElementAt(col, r);
				break;
			}

			case 8: // increment
			{
		        col =
		            new ColumnDefinition(
                        this.owner,
		                (String) getValueAt(r, 0), // name
		                (String) getValueAt(r, 1), // sqltype
		                (String) getValueAt(r, 2), // length
		                (String) getValueAt(r, 3), // scale
		                (Boolean) getValueAt(r, 4), // nullable
		                (String) getValueAt(r, 5), // default
		                (Boolean) getValueAt(r, 6), // identity
		                (String) getValueAt(r, 7), // seed
		                (String) value); // increment
            	rows.setElementAt(col, r);
				break;
			}
		}
		fireTableRowsUpdated(r, r);

	} // setValueAt()

	public void addRow() {
		// A new row has blank name and type, nullable true and identity false. Until a name and a
		// type are entered, only name and nullable are editable.
		rows.addElement(new ColumnDefinition(this.owner, "", "", "", "", new Boolean(true), "", new Boolean(false), "", ""));
		fireTableChanged(null);
	}

	public void removeRow(int r) {
		// An index outside the rows makes the Vector throw.
		rows.removeElementAt(r);
		fireTableChanged(null);
	}

	public void fireTableChanged(TableModelEvent e) {
		super.fireTableChanged(e);
	}

	///////////////////////////////////////////////////////////////////////////
	String[] columnNames;
	protected Vector rows;
	protected int columnCount;
    private final TableEditor owner;
}
