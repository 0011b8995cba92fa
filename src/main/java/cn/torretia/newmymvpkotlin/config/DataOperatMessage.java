/*
 * An immutable EventBus event that is posted after the stored diaries change.
 */
package cn.torretia.newmymvpkotlin.config;

import cn.torretia.newmymvpkotlin.bean.DiaryBean;

/**
 * EventBus message about a change of the stored diaries: code 1 deleted, 2 added, 3 edited from a
 * list, 5 edited from a search or the calendar; position is the list row, diaryBean the diary.
 */
public class DataOperatMessage {
    public final int code;
    public final int position;
    public final DiaryBean diaryBean;

    /**
     * For codes that need no row or diary: position becomes 0 and diaryBean null.
     */
    public DataOperatMessage(int code) {
        this(code, 0, null);
    }

    public DataOperatMessage(int code, int position, DiaryBean diaryBean) {
        this.code = code;
        this.position = position;
        this.diaryBean = diaryBean;
    }
}
