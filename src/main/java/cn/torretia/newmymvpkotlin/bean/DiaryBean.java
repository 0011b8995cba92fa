/*
 * Diary entry persisted through LitePal, with static queries for the non-deleted entries overall,
 * in one month or in one year. Deletion is soft: rows whose deletedState is 1 are excluded by
 * every query here. Dates are strings compared through SQLite DATE(), so createDate must be stored
 * in a form DATE() accepts, such as yyyy-MM-dd. getDiaryMonth builds on getDiaryYear and
 * changeNumberRMB to group a year's entries by month.
 */
package cn.torretia.newmymvpkotlin.bean;

import androidx.annotation.NonNull;

import cn.torretia.newmymvpkotlin.tool.DateUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;

public class DiaryBean extends BaseLitePalSupport {

    private long id = -1;

    /**
     * 1:已删除数据
     */
    private int deletedState = 0; //日记删除状态

    public int getDeletedState() {
        return deletedState;
    }

    public void setDeletedState(int deletedState) {
        this.deletedState = deletedState;
    }


    private String content;//日记内容

    private String title;//日记标题

    /**
     * Used both in SQL DATE() range filters and parsed with the yyyy-MM-dd pattern in
     * getDiaryMonth, so it has to suit both.
     */
    private String createDate;//日记创建时间

    private String updateDate;//日记更新时间

    private String firstImagePath;//第一张图的路径

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    private String mood;
    private String position;
    private String weather;
    private String temperature;
    private String background;
    private int moodIcon;
    private String coverTitle;

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getMoodIcon() {
        return moodIcon;
    }

    public void setMoodIcon(int moodIcon) {
        this.moodIcon = moodIcon;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so every getter-backed field appears in the
        // output.
        return JSONObject.toJSON(this).toString();
    }


    /**
     * 从本地数据库中读取日记数据
     * @return 集合
     */
    public static List<DiaryBean> getDiaryBeans(){
        String deleteState = "deletedState != 1";
        return LitePal.where(deleteState).find(DiaryBean.class);
    }

    /**
     * 获取某月的日记
     * @param year 年
     * @param month 月
     * @return 日记列表
     */
    public static @NonNull List<DiaryBean> getDiaryMonthAndDay(int year, int month){
        String deleteState = "deletedState != 1";
        // month is 1-based and converted to DateUtils' 0-based month, matching getDiaryYear's 0
        // and 11; for month 2 the bounds come from (year,1,1) and (year,1,31). The upper day is 31
        // for every month.
        String startDate = "DATE(createDate) >= DATE(?) AND DATE( createDate) <= DATE(?)";
        //取出创建日期在某月第一天到某月最后一天的数据
        return LitePal.where(startDate+" AND "+ deleteState,
                DateUtils.getSplitDateStr(year,month-1,1),
                DateUtils.getSplitDateStr(year,month-1,31)).find(DiaryBean.class);
    }


    /**
     * 返回某年的所有日记
     *
     * @param year 年
     * @return 日记列表
     */
    public static @NonNull List<DiaryBean> getDiaryYear(int year){
        String deleteState = "deletedState != 1";
        String startDate = "DATE(createDate) >= DATE(?) AND DATE( createDate) <= DATE(?)";
        //取出创建日期在某年第一天到某年最后一天的数据
        return LitePal.where(startDate+" AND "+ deleteState,
                DateUtils.getSplitDateStr(year,0,1),
                DateUtils.getSplitDateStr(year,11,31)).find(DiaryBean.class);
    }

    public static @NonNull List<DiaryGroupBean> getDiaryMonth(int year){
        // Deleted entries are already filtered out by getDiaryYear.
        List<DiaryBean> diaryYear = getDiaryYear(year);
        Calendar strDateToCalendar;
        Map<String, List<DiaryBean>> map = new HashMap<>();
        for(DiaryBean bean: diaryYear){
            strDateToCalendar = DateUtils.getStrDateToCalendar(bean.getCreateDate(), "yyyy-MM-dd");

            // Calendar.MONTH is 0-based, so +1 turns the key into "1" to "12"; a March entry gives
            // 2, which becomes "3".
            String key = String.valueOf((strDateToCalendar.get(Calendar.MONTH))+1);
            List<DiaryBean> value;

            // Keys are only ever mapped to lists created in this loop, so the existing list is
            // reused and put back unchanged.
            if(map.containsKey(key)){
                value = map.get(key);
                if(value == null){
                    value = new ArrayList<>();
                }
            }else{
                value = new ArrayList<>();
            }
            value.add(bean);
            map.put(key,value);
        }

        List<DiaryGroupBean> result = new ArrayList<>();
        // HashMap iteration order is unspecified, so the month groups come back in no guaranteed
        // order; callers needing month order must sort.
        Set<String> strings = map.keySet();
        for(String s: strings){
            try{
                // An exception while building one month's group is printed and only that month is
                // dropped; the rest continue.
                result.add(new DiaryGroupBean(changeNumberRMB(s), map.get(s)));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将月份数字转为中文大写月份
     * @param s 月份
     * @return 中文月份
     */
    public static String changeNumberRMB(String s){
        // Maps "2" to "12" to their labels, so "11" gives 拾壹月; any other input, including "1", "0"
        // or "13", falls to the default January label.
        String  result ;
        switch (s){
            case "2":
                result  = "贰月";
                break;
            case "3":
                result  = "叁月";
                break;
            case "4":
                result  = "肆月";
                break;
            case "5":
                result  = "伍月";
                break;
            case "6":
                result  = "陆月";
                break;
            case "7":
                result  = "柒月";
                break;
            case "8":
                result  = "捌月";
                break;
            case "9":
                result  = "玖月";
                break;
            case "10":
                result  = "拾月";
                break;
            case "11":
                result  = "拾壹月";
                break;
            case "12":
                result  = "拾贰月";
                break;
            default:
                result  = "壹月";
                break;
        }
        return result ;
    }
}
