/*
 * One tag's icon, id and name as public mutable fields, all set by the constructor.
 */
package cn.torretia.newmymvpkotlin.custom.labelselector;

/**
 * One tag of a flow layout: its icon, id and name.
 */
public class LabelViewGroupItem {
    public int icon;
    public String id;
    public String name;

    public LabelViewGroupItem(int icon, String id, String name) {
        this.icon = icon;
        this.id = id;
        this.name = name;
    }
}
