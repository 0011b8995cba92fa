/*
 * Static helpers that build the iText pieces PdfHelper uses: a base font for Chinese text and
 * fonts made from it, conversion of Android colour ints, preconfigured tables and cells, and the
 * cover page. setCover draws the launcher icon into a bitmap with drawableToBitmap and turns it
 * into an Image through PNG bytes. It then adds a title table, a blank line and a picture/date
 * table to the given document, so that document must already be open. getSavePath supplies the
 * output file name.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.tool.DateUtils;
import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.ByteArrayOutputStream;

public class PdfUtils {

    /**
     * The left and right margins set the width of getBorderTable tables: 595 - 57 - 57 = 481
     * points.
     */
    private static final int MARGIN_LEFT = 57;
    private static final int MARGIN_RIGHT = 57;
    private static final int MARGIN_TOP = 36;
    private static final int MARGIN_BOTTOM = 36;
    private static final int A4_HEIGHT = 842;
    private static final int A4_WIDTH = 595;
    public static String getSavePath(Context context){
        // The file name is DateUtils' current time string plus ".pdf", placed under the public
        // Downloads path that FileUtils returns.
        return FileUtils.getExternalStoragePublicePath(context, Environment.DIRECTORY_DOWNLOADS) + DateUtils.getCurStrWithSeparation() + ".pdf";
    }

    public static BaseFont getBaseFont() {
        BaseFont bfChinese = null;

        try {
            // IDENTITY_H lets the TrueType font address any glyph, which Chinese text needs. Any
            // loading failure leaves the result null.
            bfChinese = BaseFont.createFont("assets/tsong.ttf", BaseFont.IDENTITY_H, false);
        } catch (Exception exception) {

        }
        return bfChinese;
    }

    public static Font getFont(BaseFont baseFont, float size) {
        return new Font(baseFont, size, Font.NORMAL);
    }

    public static Font getFont(BaseFont baseFont, float size, int color) {
        return new Font(baseFont, size, Font.NORMAL, getBaseColor(color));
    }


    public static PdfPTable getNoBorderTable() {
        return getBorderTable(1, Rectangle.NO_BORDER, null);
    }

    public static BaseColor getBaseColor(int color) {
        // Shifts out the red, green and blue bytes of an ARGB int and scales each to 0..1,
        // dropping alpha. For example, 0xFF3F51B5 gives about (0.247, 0.318, 0.710).
        return new BaseColor((color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f);
    }

    public static PdfPTable getBorderTable(int colNum, int borderSides, BaseColor color) {
        PdfPTable table = new PdfPTable(colNum);
        table.setSpacingBefore(4);
        table.setSpacingAfter(4);
        table.setTotalWidth(getTableWidth());
        table.setLockedWidth(true);
        // These default-cell settings apply to content added through addCell with an Element or
        // Phrase, not to PdfPCell objects passed in.
        table.getDefaultCell().setBorder(borderSides);
        if(null != color)table.getDefaultCell().setBorderColor(color);
        table.getDefaultCell().setMinimumHeight(24);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        return table;
    }

    public static float getTableWidth() {
        return A4_WIDTH-MARGIN_LEFT-MARGIN_RIGHT;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Needs positive intrinsic sizes, because Bitmap.createBitmap throws for zero or negative
        // ones, such as a drawable reporting -1. Opaque drawables get RGB_565, which uses 2 bytes
        // per pixel instead of 4.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);  // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void setCover(Context context, Document indexDocument, String title) throws Exception {
        // 获取图片
        Bitmap bitmap = PdfUtils.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_launcher_diary));
        // 获得位图的字节流
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // 通过字节流得到Image对象，接下来就可以把图片加入到PDF文档中了
        Image img = Image.getInstance(stream.toByteArray());
        //以下表格居中显示
        PdfPTable titleTable = PdfUtils.getNoBorderTable();
        titleTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // The title row is fixed at 50 points.
        titleTable.getDefaultCell().setFixedHeight(50);
        Paragraph titleP = new Paragraph(title, PdfUtils.getFont(PdfUtils.getBaseFont(), 30, PdfUtils.getColor(context, R.color.colorPrimary)));
        titleTable.addCell(titleP);

        PdfPTable titlePic = PdfUtils.getNoBorderTable();
        titlePic.getDefaultCell().setVerticalAlignment(Element.ALIGN_BOTTOM);
        titlePic.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // The image row is 100 points high and bottom-aligned. The empty 450-point spacer cell
        // after it pushes the date rows far down the cover.
        titlePic.getDefaultCell().setFixedHeight(100);
        titlePic.addCell(img);

        //插入到表格中
        PdfPCell addSpan = new PdfPCell();
        addSpan.setBorder(Rectangle.NO_BORDER);
        addSpan.setMinimumHeight(450);
        titlePic.addCell(addSpan);
        // The height changes only after the image row, so 30 points applies to the day and week
        // rows alone.
        titlePic.getDefaultCell().setFixedHeight(30);
        String time = DateUtils.getCurTimeStrWithChina();
        // Expects at least two space-separated parts, date first and weekday second; fewer parts
        // throw ArrayIndexOutOfBoundsException.
        String day = time.split( " ")[0];
        String week = time.split(" ")[1];
        titlePic.addCell(new Paragraph(day, PdfUtils.getFont(PdfUtils.getBaseFont(), 26, PdfUtils.getColor(context, R.color.colorPrimary))));
        titlePic.addCell(new Paragraph(week, PdfUtils.getFont(PdfUtils.getBaseFont(), 26, PdfUtils.getColor(context, R.color.colorPrimary))));


        indexDocument.add(titleTable);
        indexDocument.add(new Paragraph("\n"));
        indexDocument.add(titlePic);
    }

    public static Font setFont(Float size) {
        // If the asset cannot be loaded, the default Font is returned, so callers always get a
        // Font.
        Font mfont = new Font();
        try {
            BaseFont bfChinese = BaseFont.createFont("assets/tsong.ttf", BaseFont.IDENTITY_H, false);
            mfont = new Font(bfChinese, size, Font.NORMAL, BaseColor.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mfont;
    }


    public static PdfPTable createTable(int colNumber) {
        PdfPTable table = new PdfPTable(colNumber);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        // The width is locked at 400 points and centred, independent of the page margins.
        table.setTotalWidth(400);
        table.setLockedWidth(true);
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        return table;
    }

    public static PdfPTable createTable(float[] widths, int alignment, boolean isAddBorder) {
        PdfPTable table = new PdfPTable(widths);
        try {
            // The width is locked to the full A4 width of 595 points.
            table.setTotalWidth(A4_WIDTH);
            table.setLockedWidth(true);
            table.setHorizontalAlignment(alignment);
            // With a border, only the top edge is drawn; without one, all four sides are removed
            // from the default cell.
            if (isAddBorder) {
                table.getDefaultCell().setBorder(Rectangle.TOP);
            } else {
                table.getDefaultCell().disableBorderSide(Rectangle.BOX);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }


    public static PdfPCell createDiaryCell(Image img) {
        PdfPCell cell = new PdfPCell();
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The 12-point height matches the 12x12 icons PdfHelper places in these cells.
        cell.setFixedHeight(12f);
        cell.setImage(img);
        cell.disableBorderSide(Rectangle.BOX);
        return cell;
    }

    public static PdfPCell createCell(Image img, int align, int colspan, int rowspan) {
        PdfPCell cell = new PdfPCell();
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setFixedHeight(12f);
        cell.setImage(img);
        return cell;
    }

    public static PdfPCell createCell(Element el) {
        PdfPCell cell = new PdfPCell();
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // A zero border width hides all edges of this cell.
        cell.setBorderWidth(0);
        cell.addElement(el);
        return cell;
    }

    public static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
