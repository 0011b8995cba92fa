/*
 * Checks DiaryBean's LitePal queries under Robolectric by saving rows with chosen dates and
 * comparing the cover titles that come back. A row marked deletedState 1 must drop out of the
 * month, year and grouped-month queries while staying in the table, and an update by id must
 * rewrite the row in place.
 */
package cn.torretia.newmymvpkotlin.bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiaryBeanTest {

    /**
     * Content uses the same font markup the editor writes; asserting on save() stops the test
     * right here if the insert fails.
     */
    private static DiaryBean diary(String date, String title) {
        DiaryBean bean = new DiaryBean();
        bean.setCreateDate(date);
        bean.setCoverTitle(title);
        bean.setContent("<font size=\"48\" color=\"#FF0000\" gravity=\"17\">" + title + "</font>");
        assertTrue(bean.save());
        return bean;
    }

    private static List<String> titles(List<DiaryBean> beans) {
        List<String> titles = new ArrayList<>();
        for (DiaryBean bean : beans) titles.add(bean.getCoverTitle());
        return titles;
    }

    @Test
    public void savedDiariesAreFoundByMonthAndYearButNotDeletedOnes() {
        DiaryBean feb10 = diary("2023-02-10", "deleted");
        // Dates sit on month and year edges: the last day of February, the first of March and the
        // last day of the previous year.
        diary("2023-02-28", "last of feb");
        diary("2023-03-01", "first of march");
        diary("2022-12-31", "last year");
        assertTrue(feb10.getId() > 0);

        // soft delete as the month list does it
        feb10.setDeletedState(1);
        // update(id) writes the changed flag onto the existing row instead of inserting a new one.
        feb10.update(feb10.getId());

        // day 31 of February means the 28th: a 31st rolled over would reach into March
        assertEquals(List.of("last of feb"), titles(DiaryBean.getDiaryMonthAndDay(2023, 2)));
        assertEquals(List.of("first of march"), titles(DiaryBean.getDiaryMonthAndDay(2023, 3)));
        // Three diaries fall in 2023; with the deleted one left out, two remain.
        assertEquals(2, DiaryBean.getDiaryYear(2023).size());
        // The soft-deleted row is still stored.
        assertEquals(1, LitePal.where("deletedState = 1").find(DiaryBean.class).size());

        List<DiaryGroupBean> months = DiaryBean.getDiaryMonth(2023);
        assertEquals(2, months.size());
        for (DiaryGroupBean group : months) {
            assertEquals(1, group.getDiaryBeans().size());
            // Month labels are written in formal Chinese numerals, so February and March get
            // different labels.
            String expected = group.getDiaryBeans().get(0).getCreateDate().startsWith("2023-02") ? "贰月" : "叁月";
            assertEquals(expected, group.getMonth());
        }
    }

    @Test
    public void updateRewritesTheSameRow() {
        // A leap-day date, so the February query must reach day 29.
        DiaryBean bean = diary("2024-02-29", "before");
        long id = bean.getId();
        bean.setCoverTitle("after");
        bean.setMood("开心");
        // update returns the number of rows changed, one here.
        assertEquals(1, bean.update(id));

        List<DiaryBean> found = DiaryBean.getDiaryMonthAndDay(2024, 2);
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());
        assertEquals("after", found.get(0).getCoverTitle());
        assertEquals("开心", found.get(0).getMood());
        // Fields that were not changed keep their stored values.
        assertEquals(bean.getContent(), found.get(0).getContent());
    }
}
