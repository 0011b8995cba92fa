package cn.torretia.newmymvpkotlin.tool;

import android.graphics.Color;
import android.view.Gravity;

import com.sendtion.xrichtext.EditInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    private static final String STYLED = "<font size=\"48\" color=\"#FF0000\" gravity=\"17\">红色\n居中</font>";

    @Test
    public void styledPieceReadsBackIntoEditInfo() {
        EditInfo info = StringUtils.getEditInfoFormSrc(STYLED);
        assertEquals("红色\n居中", info.content);
        assertEquals(48, info.size);
        assertEquals(Color.RED, Color.parseColor(info.color));
        assertEquals(Gravity.CENTER, info.gravity);

        EditInfo reordered = StringUtils.getEditInfoFormSrc("<font gravity=\"5\" color=\"#00FF00\" size=\"30\">右</font>");
        assertEquals(30, reordered.size);
        assertEquals(Gravity.RIGHT, reordered.gravity);

        assertEquals("plain text", StringUtils.getEditInfoFormSrc("plain text").content);
    }
}
