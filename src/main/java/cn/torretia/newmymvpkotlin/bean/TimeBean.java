/*
 * A grid item whose top flag has a getter but no setter here.
 */
package cn.torretia.newmymvpkotlin.bean;

/**
 * A grid item; a top item spans a whole row.
 */
public class TimeBean {

    private boolean top;

    public boolean isTop() {
        return top;
    }
}
