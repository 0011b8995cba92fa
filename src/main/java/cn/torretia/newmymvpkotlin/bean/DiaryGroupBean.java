/*
 * Groups one month's diaries for a banner card, whose picture is the first diary's first image.
 */
package cn.torretia.newmymvpkotlin.bean;

import java.util.List;

/**
 * The diaries of one month (month name such as 叁月), one banner card of the diary home.
 */
public class DiaryGroupBean extends BaseSimpleBannerInfo {

    private String month;
    private List<DiaryBean> diaryBeans;

    public DiaryGroupBean(String month, List<DiaryBean> diaryBeans) {
        this.month = month;
        this.diaryBeans = diaryBeans;
    }

    public String getMonth() {
        return month;
    }

    public List<DiaryBean> getDiaryBeans() {
        return diaryBeans;
    }

    /** The first diary's first picture, null when the month has none. */
    @Override
    public Object getXBannerUrl() {
        // Only emptiness is checked; a null list would throw here, so the constructor needs a
        // list.
        return diaryBeans.isEmpty() ? null : diaryBeans.get(0).getFirstImagePath();
    }
}
