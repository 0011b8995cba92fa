/*
 * Takes stored diary content apart along its img and font tags with regular expressions.
 * cutStringByImgTag is the base split. getTextFromHtml walks its pieces, sending picture tags to
 * getImgSrc and text pieces to getEditInfoFormSrc, which rebuilds an xrichtext EditInfo from the
 * font attributes. cutStringWithoutTag splits on both tag kinds at once for searching.
 */
package cn.torretia.newmymvpkotlin.tool;

import com.sendtion.xrichtext.EditInfo;
import com.sendtion.xrichtext.Font;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the stored diary content: text pieces, pictures as {@code <img src="path"/>}, and styled
 * text pieces as {@code <font size="48" color="#FF0000" gravity="17">text</font>} (size in px,
 * color for Color.parseColor, gravity as android.view.Gravity flags; attributes in any order).
 */
public class StringUtils {

    /**
     * Needs whitespace after "img", so a bare "<img>" stays text.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img\\s[^>]*>");
    private static final Pattern SRC = Pattern.compile("src=\"([^\"]*)\"");
    /**
     * Matches opening font tags with attributes, a bare "<font>", and closing tags; all three are
     * stripped from text.
     */
    private static final Pattern FONT_TAG = Pattern.compile("<font\\s[^>]*>|<font>|</font>");
    private static final Pattern FONT_OPEN = Pattern.compile("<font(\\s[^>]*)?>");
    private static final Pattern ANY_TAG = Pattern.compile(IMG_TAG.pattern() + "|" + FONT_TAG.pattern());

    /** Splits content into text pieces and whole img tags, in order; empty text is left out. */
    public static List<String> cutStringByImgTag(String content) {
        List<String> pieces = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(content);
        int start = 0;
        while (matcher.find()) {
            // Adds the text before each tag. "a<img src=\"p\"/>b" gives "a", the tag, then "b",
            // and two tags side by side give no empty piece between them.
            addIfNotEmpty(pieces, content.substring(start, matcher.start()));
            pieces.add(matcher.group());
            start = matcher.end();
        }
        addIfNotEmpty(pieces, content.substring(start));
        return pieces;
    }

    /** The path in an img tag's src, or "" when there is none. */
    public static String getImgSrc(String imgTag) {
        Matcher matcher = SRC.matcher(imgTag);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * A text piece back into its text and style. A piece without a font tag reads back as its own
     * text with the default style of a new Font.
     */
    public static EditInfo getEditInfoFormSrc(String piece) {
        Font font = new Font();
        Matcher tag = FONT_OPEN.matcher(piece);
        // Only the first opening font tag's attributes are read; a later tag in the same piece
        // adds no style.
        if (tag.find() && tag.group(1) != null) {
            String attributes = tag.group(1);
            String size = attribute(attributes, "size");
            String color = attribute(attributes, "color");
            String gravity = attribute(attributes, "gravity");
            // A size or gravity that is not a whole number throws NumberFormatException.
            if (size != null) font.size = Integer.parseInt(size);
            if (color != null) font.color = color;
            if (gravity != null) font.gravity = Integer.parseInt(gravity);
        }
        // For example, "<font size=\"48\">Hi</font>" gives content "Hi" with size 48 and the new
        // Font's color and gravity.
        return new EditInfo(FONT_TAG.matcher(piece).replaceAll(""), font.size, font.color, font.gravity);
    }

    /**
     * With isImage the src of every picture in content, in order; otherwise the text of every text
     * piece, without its font tags.
     */
    public static List<String> getTextFromHtml(String content, boolean isImage) {
        List<String> result = new ArrayList<>();
        for (String piece : cutStringByImgTag(content)) {
            // matches() needs the whole piece to be one tag, which holds for the tag pieces
            // cutStringByImgTag produces.
            boolean image = IMG_TAG.matcher(piece).matches();
            if (isImage && image) {
                result.add(getImgSrc(piece));
            } else if (!isImage && !image) {
                result.add(getEditInfoFormSrc(piece).content);
            }
        }
        return result;
    }

    /** The texts between the img and font tags of content, so a search never matches inside a tag. */
    public static List<String> cutStringWithoutTag(String content) {
        List<String> result = new ArrayList<>();
        // split drops trailing empty strings but gives a leading one when content starts with a
        // tag, and addIfNotEmpty drops it. "<font>a</font><img src=\"p\"/>b" gives "a" and "b".
        for (String piece : ANY_TAG.split(content)) {
            addIfNotEmpty(result, piece);
        }
        return result;
    }

    private static String attribute(String attributes, String name) {
        // \b keeps a name from matching inside a longer one, such as size inside fontsize.
        Matcher matcher = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void addIfNotEmpty(List<String> list, String piece) {
        if (!piece.isEmpty()) {
            list.add(piece);
        }
    }
}
