/*
 * Supplies the icons and titles of the 我的 list as two lists paired by index.
 */
package cn.torretia.newmymvpkotlin.tool;

import cn.torretia.newmymvpkotlin.R;

import java.util.Arrays;
import java.util.List;

/**
 * The entries of the 我的 list. Their order is the one MyFragment.startPosition maps to screens:
 * 0 意见反馈, 1 联系我们, 2 关于我们, 3 设置.
 */
public class GetTypeTool {

    public static List<Integer> getMyItemHeadList() {
        // Both lists must keep the same length and order, since entry i pairs icon i with title i;
        // Arrays.asList gives fixed-size lists.
        return Arrays.asList(R.mipmap.icon_my_feedback, R.mipmap.icon_my_contact, R.mipmap.icon_my_about, R.mipmap.icon_my_setting);
    }

    public static List<String> getMyItemTitleList() {
        return Arrays.asList("意见反馈", "联系我们", "关于我们", "设置");
    }
}
