/*
 * Pairs an item id, fixed at construction, with a selection flag that callers can toggle.
 */
package vn.com.fensarel.adapter;

public class ItemAdapter {
    private long id;
    private boolean selected;

    public ItemAdapter(long id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
