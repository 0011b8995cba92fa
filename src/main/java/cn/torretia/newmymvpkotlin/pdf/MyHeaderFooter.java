/*
 * iText page event that draws a one-column header table at the top of each A4 page as the page
 * closes. From page three on, the header shows the app name in the primary color with only a
 * bottom border. Pages one and two get a borderless empty cell. Colors come from the static
 * getColor, and fonts come from PdfUtils.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import cn.torretia.newmymvpkotlin.R;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

public class MyHeaderFooter extends PdfPageEventHelper {
    /**
     * Created in onOpenDocument as a 30 by 16 point template on the writer's direct content.
     */
    PdfTemplate totalPage;

    Context context;
    String appName;

    public MyHeaderFooter(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    /**
     * 打开文档时，创建一个模板
     */
    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        totalPage = writer.getDirectContent().createTemplate(30, 16);
    }

    /**
     * 关闭每页的时候，写入页眉或页脚
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfPTable table = new PdfPTable(1);
        BaseFont baseFont = PdfUtils.getBaseFont();
        try {
            // A4 is 595 points wide, so the table is 495 wide; drawn at x = 50, it leaves 50-point
            // margins on both sides.
            table.setTotalWidth(PageSize.A4.getWidth() - 100);
            table.setLockedWidth(true);
            table.getDefaultCell().setFixedHeight(-10);
            // Page numbers start at 1, so only the third and later pages get the visible header.
            if (writer.getPageNumber() > 2) {

                //设置border边框，只保留底边
                table.getDefaultCell().disableBorderSide(Rectangle.TOP
                        + Rectangle.LEFT + Rectangle.RIGHT);
                table.getDefaultCell().setBorderColor(PdfUtils.getBaseColor(getColor(context,R.color.colorPrimary)));
                //设置水平居左
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
                table.getDefaultCell().setPadding(3);
                table.addCell(new Paragraph(appName, PdfUtils.getFont(baseFont, 14, getColor(context,R.color.colorPrimary))));
            } else {
                //不显示border边框
                table.getDefaultCell().disableBorderSide(Rectangle.TOP
                        + Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
                // An empty paragraph still gives the table a row, so writeSelectedRows has
                // something to draw.
                table.addCell(new Paragraph("", PdfUtils.getFont(baseFont, 14, getColor(context,R.color.colorPrimary))));
            }

            // Rows 0 to -1 means all rows; the top-left corner sits at x 50 and y 842 - 20 = 822,
            // measured from the bottom of an A4 page.
            table.writeSelectedRows(0, -1, 50, PageSize.A4.getHeight() - 20, writer.getDirectContent());
        } catch (Exception e) {
            // onEndPage cannot throw checked exceptions, so any failure is rethrown as iText's
            // unchecked ExceptionConverter.
            throw new ExceptionConverter(e);
        }
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
    }


    public static final int getColor(Context context, int id) {
        // API 23 and later resolve the color through ContextCompat; older versions read it
        // directly from Resources.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
