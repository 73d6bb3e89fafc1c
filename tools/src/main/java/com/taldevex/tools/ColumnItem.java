/*
 * Wraps one column name for the wizard's check box list, with a checked flag that starts off and
 * that toggle flips.
 */
package com.taldevex.tools;

class ColumnItem
{
	protected Object value;
	protected boolean selected;
	private final TriggerWizard owner;

	public ColumnItem(TriggerWizard wizard, Object value) {
		owner = wizard;
		this.value = value;
		selected = false;
	}

	public Object getValue() {
		return value;
	}

	public void setSelected(boolean newValue) {
		selected = newValue;
	}

	public void toggle() {
		selected = !selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public String toString() {
		// Casts the value to String, which holds for the column names loadColumnNames supplies.
		return (String)value;
	}
}
