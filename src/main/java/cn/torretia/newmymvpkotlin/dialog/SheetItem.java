/*
 * Holds one action-sheet row: its label, its color choice and the listener to run when that row is
 * picked.
 */
package cn.torretia.newmymvpkotlin.dialog;

public class SheetItem {
    String name;
    /**
     * Package-private, as are the other fields, so they are set only through the constructor and
     * read within this package.
     */
    ActionSheetDialog.OnSheetItemClickListener  itemClickListener;
    ActionSheetDialog.SheetItemColor color;

    public SheetItem(String name, ActionSheetDialog.SheetItemColor color, ActionSheetDialog.OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
    }
}
