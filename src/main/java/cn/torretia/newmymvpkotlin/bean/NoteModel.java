/*
 * A stored to-do model that is read and changed through its accessors.
 */
package cn.torretia.newmymvpkotlin.bean;

/**
 * A to-do item: its text, an optional reminder text and whether it is finished (1) or not (0).
 */
public class NoteModel extends BaseLitePalSupport {

    /**
     * A fresh object starts at -1, and this class offers no setter for it.
     */
    private long id = -1;
    private String note;
    /**
     * Empty rather than null when no reminder is set; there is no setter here either.
     */
    private String notify = "";
    private int isfinish;

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNotify() {
        return notify;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(int isfinish) {
        this.isfinish = isfinish;
    }
}
