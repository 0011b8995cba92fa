/*
 * A callback interface; each caller sets what type and object mean.
 */
package cn.torretia.newmymvpkotlin.listener;

/**
 * Reports a choice from a list or pager: its type (or position) and the chosen object.
 */
public interface IItemOnClickedListener {
    void onClick(int type, Object object);
}
