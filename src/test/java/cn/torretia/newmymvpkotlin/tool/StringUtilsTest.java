/*
 * Checks StringUtils' handling of diary content, which mixes font-tagged styled text, img tags and
 * plain text. Content is cut into text and image pieces in order, image paths and texts are pulled
 * out, and a styled piece is read back into an EditInfo of text, size, color and gravity.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.graphics.Color;
import android.view.Gravity;

import com.sendtion.xrichtext.EditInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    private static final String STYLED = "<font size=\"48\" color=\"#FF0000\" gravity=\"17\">红色\n居中</font>";
    /**
     * The styled text holds a newline and one image path holds a space, so neither may break a
     * piece apart.
     */
    private static final String CONTENT = STYLED + "<img src=\"/data/a b.jpg\"/>plain text<img src=\"/data/b.jpg\"/>";

    @Test
    public void contentSplitsIntoTextAndImgPieces() {
        // Img tags come back whole, and the pieces keep their original order.
        List<String> pieces = StringUtils.cutStringByImgTag(CONTENT);
        assertEquals(List.of(STYLED, "<img src=\"/data/a b.jpg\"/>", "plain text", "<img src=\"/data/b.jpg\"/>"), pieces);
        assertEquals("/data/a b.jpg", StringUtils.getImgSrc(pieces.get(1)));
        // true returns the image paths, false the texts with their font tags removed.
        assertEquals(List.of("/data/a b.jpg", "/data/b.jpg"), StringUtils.getTextFromHtml(CONTENT, true));
        assertEquals(List.of("红色\n居中", "plain text"), StringUtils.getTextFromHtml(CONTENT, false));
    }

    @Test
    public void styledPieceReadsBackIntoEditInfo() {
        EditInfo info = StringUtils.getEditInfoFormSrc(STYLED);
        assertEquals("红色\n居中", info.content);
        assertEquals(48, info.size);
        assertEquals(Color.RED, Color.parseColor(info.color));
        // gravity="17" reads back as Gravity.CENTER, which has that value.
        assertEquals(Gravity.CENTER, info.gravity);

        // Attributes are found in any order: 5 is Gravity.RIGHT.
        EditInfo reordered = StringUtils.getEditInfoFormSrc("<font gravity=\"5\" color=\"#00FF00\" size=\"30\">右</font>");
        assertEquals(30, reordered.size);
        assertEquals(Gravity.RIGHT, reordered.gravity);

        // Text without a font tag becomes the content as it stands.
        assertEquals("plain text", StringUtils.getEditInfoFormSrc("plain text").content);
    }
}
