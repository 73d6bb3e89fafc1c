/*
 * Pairs an object with a selection flag that starts cleared and can be set directly or flipped.
 */
package com.taldevex.tools;

class SelectableItem {

    public SelectableItem(TableEditor owner, Object item) {
        this.owner = owner;
        this.item = item;
        this.selected = false;
    }

    public Object getItem() {
        return (item);
    }

    public void setSelected(boolean flag) {
        this.selected = flag;
    }

    public void toggleSelected() {
        this.selected = this.selected ? false : true;
    }

    public boolean isSelected() {
        return (selected);
    }

    /**
     * Casts the item, so display needs the wrapped object to be a String.
     */
    public String toString() {
        return ((String) item);
    }

    ///////////////////////////////////////////////////////////////////////////
    protected Object item;
    protected boolean selected;
    private final TableEditor owner;
}
