/*
 * Builds a diary PDF in two passes over the same chapters. createPDF first lays every diary out
 * into an in-memory document, where ContentEvent records the page on which each chapter title
 * lands. It then writes the real file with a cover, a catalogue built from those recorded pages,
 * and the same chapters again, while IndexEvent prints page numbers only once the body starts.
 * Each diary becomes one Chapter: a date title, a weather/position/mood icon table, then its HTML
 * content split into image and text parts. With nothing to export, createPDF shows a toast and
 * returns null.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.bean.PdfInfo;
import cn.torretia.newmymvpkotlin.tool.BitmapUtils;
import cn.torretia.newmymvpkotlin.tool.DateUtils;
import cn.torretia.newmymvpkotlin.tool.FileUtil;
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;
import cn.torretia.newmymvpkotlin.tool.StringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.DottedLineSeparator;
import com.sendtion.xrichtext.EditInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PdfHelper {

    /**
     * Diaries are exported in list order, and each chapter number is its position plus one.
     */
    List<DiaryBean> diaryBeanList;
    /**
     * Used for resources, colours, the save path and the header/footer, so createPDF needs it
     * non-null.
     */
    Context context;
    // 指定数据源
    public PdfHelper(Context context, List<DiaryBean> diaryBeanList) {
        this.context = context;
        this.diaryBeanList = diaryBeanList;
    }

    /**
     * 导出多篇文章
     * @param creator 作者名称
     */
    public PdfInfo createPDF(String creator) throws Exception {
        // 检查数据源
        if (diaryBeanList == null || diaryBeanList.size() == 0) {
            // A null or empty list stops here, so callers must handle a null result instead of a
            // PdfInfo.
            ToastUtils.showShort("当前没有日记！");
            return null;
        }
        //------------创建内容--------------//
        // 创建文档
        Document document = new Document(PageSize.A4, 48, 48, 60, 65);
        // 生成文档
        PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
        // The byte buffer this first pass writes to is never read; the pass exists so ContentEvent
        // sees onStartPage and onChapter and records each title's page. Its margins (48, 48, 60,
        // 65) match indexDocument's, so the same content breaks onto the same pages.
        ContentEvent contentEvent = new ContentEvent();
        writer.setPageEvent(contentEvent);
        // 加载文档，准备写入
        document.open();
        //---
        List<Chapter> chapters = new ArrayList<>();
        // 引入字体
        BaseFont baseFont = PdfUtils.getBaseFont();
        // Plain text segments share this 14pt font; styled segments build their own font in
        // addTextInDiary.
        Font font = PdfUtils.getFont(baseFont, 14.0f); // 14号字
        // The chapters are kept so the second pass can add the same objects again without
        // re-parsing the diaries.
        for (int i = 0; i < diaryBeanList.size(); i++) {
            Chapter chapter = addADiaryToPdf(document, baseFont, font, i);
            document.add(chapter);
            chapters.add(chapter);
        }
        // Closing finishes the last page, so ContentEvent has seen every chapter before the
        // catalogue is built.
        document.close();

        //--------------创建封面和索引--------------//
        Document indexDocument = new Document(PageSize.A4, 48, 48, 60, 65);
        // 生成文档
        String savePath = PdfUtils.getSavePath(context);
        FileOutputStream indexOutputStream =  new FileOutputStream(savePath);
        PdfWriter indexWriter = PdfWriter.getInstance(indexDocument, indexOutputStream);
        IndexEvent indexEvent = new IndexEvent();
        // When setPageEvent is called twice, iText forwards events to both handlers, so
        // IndexEvent's numbering and MyHeaderFooter both apply to every page.
        indexWriter.setPageEvent(indexEvent);
        indexWriter.setPageEvent(new MyHeaderFooter(context, creator+"的日记"));

        indexDocument.open();

        PdfUtils.setCover(context, indexDocument, creator+"的日记");

        // The cover and the catalogue end their pages while IndexEvent.body is still false, so
        // neither gets a page number.
        indexDocument.newPage();
        addCatalogue(contentEvent, baseFont, indexDocument);

        // Body numbering starts only here, so IndexEvent's first content page is 1, matching the
        // pages ContentEvent counted from the start of the first pass.
        addChapterContent(chapters, indexDocument, indexEvent);
        indexDocument.close();
        indexOutputStream.close();


        PdfInfo pdfInfo = new PdfInfo();
        pdfInfo.setFilePath(savePath);
        pdfInfo.setFileName(FileUtil.getFileNameWithOutSuffix(savePath));
        // The size is read after the stream is closed, so the file length is final.
        pdfInfo.setSize(FileUtil.getFileSize(new File(savePath).length()));
        return pdfInfo;
    }

    private void addChapterContent(List<Chapter> chapters, Document document, IndexEvent indexEvent) throws DocumentException {
        for (Chapter chapter : chapters) {
            // Only the first assignment changes anything, but it must happen before the first
            // chapter's pages end.
            indexEvent.body = true;
            document.add(chapter);
        }
    }
    /**
     * 文章目录
     * @throws DocumentException
     */
    private void addCatalogue(ContentEvent contentEvent, BaseFont baseFont, Document document) throws DocumentException {
        // 标题
        Paragraph indexParagraph = new Paragraph("目录\n", PdfUtils.getFont(baseFont, 20, getColor(context, R.color.colorPrimary)));
        indexParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        Chapter chapter = new Chapter(indexParagraph, 0);
        // A number depth below 1 keeps iText from prefixing a chapter number to the catalogue
        // heading.
        chapter.setNumberDepth(-1);
        // The LinkedHashMap keeps insertion order, so entries follow the order in which titles
        // were first reached. A title seen twice keeps its first position but stores the later
        // page.
        for (Map.Entry<String, Integer> entry : contentEvent.index.entrySet()) {
            // 内容
            String title = entry.getKey();
            float textSize = 18.0f;
            // Indent and size follow the dot count. Two dots (as in "1.2. x") indent 4 spaces at
            // 15pt, three dots indent 8 spaces at 12pt, and any other count stays unindented at
            // 18pt.
            if (countInString(title, ".") == 2) {
                title = "    " + title;
                textSize = 15.0f;
            } else if (countInString(title, ".") == 3) {
                title = "        " + title;
                textSize = 12.0f;
            }
            Paragraph contentPart = new Paragraph(title, PdfUtils.getFont(baseFont, textSize, getColor(context, R.color.colorPrimary)));
            // 虚线
            DottedLineSeparator dottedline = new DottedLineSeparator();
            // The dotted leader fills the line up to the page number, giving "title ....... 3".
            contentPart.add(new Chunk(dottedline));
            // 页数
            contentPart.add(new Chunk("" + entry.getValue()));
            chapter.add(contentPart);
        }
        document.add(chapter);
        document.newPage();
    }


    /**
     * 添加一篇
     * @param baseFont 字体
     * @param pos      按照顺序进行章节添加
     */
    private Chapter addADiaryToPdf(Document document, BaseFont baseFont, Font font, int pos) throws Exception {

        DiaryBean diaryBean = diaryBeanList.get(pos);
        // This date string is the chapter title and also the key under which ContentEvent stores
        // its page.
        String title = DateUtils.getDateFromDateStr(diaryBean.getCreateDate());
        // 章节
        Paragraph chapterTitle = new Paragraph(title, PdfUtils.getFont(baseFont, 18));
        Chapter chapter = new Chapter(chapterTitle, pos + 1);
        chapter.add(new Paragraph("\n"));
        // 正文
        String htmlStr = diaryBean.getContent();
        // The icon table goes right after the blank line, before the body text.
        createWeatherLocationInfo(baseFont, diaryBean, chapter);

        // 遍历内容片段，图片与文字分别添加到章节中
        List<String> strings = StringUtils.cutStringByImgTag(htmlStr);
        for (int i = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            // Only segments holding both "<img" and "src=" become images; everything else,
            // including empty segments, becomes a text paragraph.
            if (str.contains("<img") && str.contains("src=")) {
                addImageInDiary(document, chapter, str);
            } else {
                addTextInDiary(baseFont, font, chapter, str);
            }
        }
        return chapter;
    }

    private void createWeatherLocationInfo(BaseFont baseFont, DiaryBean diary, Chapter chapter) throws BadElementException, IOException {
        // Relative widths 12:120 give the icon column about 9% of the table. Each non-empty field
        // adds one row of two cells; if all three are empty, an empty table is still added.
        PdfPTable iconTable = PdfUtils.createTable(new float[]{12, 120}, Element.ALIGN_LEFT, false);
        // 天气
        if (!TextUtils.isEmpty(diary.getWeather())) {
            writeDiaryWeatherInfo(baseFont, iconTable, R.mipmap.icon_the_weather_sel, diary.getWeather());
        }
        // 位置
        if (!TextUtils.isEmpty(diary.getPosition())) {
            writeDiaryWeatherInfo(baseFont, iconTable, R.mipmap.icon_positioning_sel, diary.getPosition());
        }
        //心情
        if (!TextUtils.isEmpty(diary.getMood())) {
            writeDiaryWeatherInfo(baseFont, iconTable, R.mipmap.icon_mood_sel, diary.getMood());
        }
        chapter.add(iconTable);
    }

    private void writeDiaryWeatherInfo(BaseFont baseFont, PdfPTable iconTable, int resId, String text) throws BadElementException, IOException {
        Bitmap bitmap = BitmapUtils.getBitmapFromResource(context, resId);
        // 获得位图的字节流
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the bytes only carry the bitmap
        // into iText's Image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // 通过字节流得到Image对象，接下来就可以把图片加入到PDF文档中了
        Image icon = Image.getInstance(stream.toByteArray());
        // The 12x12 point size matches the 12-point fixed cell height and the 12pt text beside it.
        icon.scaleAbsolute(12, 12);
        iconTable.addCell(PdfUtils.createDiaryCell(icon));
        iconTable.addCell(PdfUtils.createCell(new Paragraph(text, PdfUtils.getFont(baseFont, 12.0f, getColor(context, R.color.text_gray)))));
    }


    private void addTextInDiary(BaseFont baseFont, Font font, Chapter chapter, String str) throws Exception {
        // A segment counts as styled only with both "<font" and "font>". The pixel size is
        // converted to dip and used as the point size, and Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse, which aborts the export.
        if (str.contains("<font") && str.contains("font>")) {//判断是否带有字体样式
            EditInfo editInfo = StringUtils.getEditInfoFormSrc(str);
            Font mfont = PdfUtils.getFont(baseFont, GraphicUtils.px2dip(context, editInfo.size), Color.parseColor(editInfo.color));
            addTextParagraph(chapter, editInfo.content, mfont);
        } else {
            addTextParagraph(chapter, str, font);
        }
    }

    private void addImageInDiary(Document document, Chapter chapter, String str) throws BadElementException, IOException {
        Image image = Image.getInstance(StringUtils.getImgSrc(str));
        //缩放图片---图片区
        float w = PageSize.A4.getWidth() -document.leftMargin()-document.rightMargin() ;
        float h = PageSize.A4.getHeight()-document.topMargin()-document.bottomMargin();
        // The usable area is 595 - 48 - 48 = 499 wide and 842 - 60 - 65 = 717 high, and only
        // images exceeding either limit are scaled. scaleToFit keeps the aspect ratio, so 1000x500
        // becomes 499x249.5, while smaller images keep their natural size.
        if (image.getWidth() > w || image.getHeight() > h) {
            //将图片放入矩形的容器装好，比较适配幅面，才放入页中
            Rectangle r=new Rectangle(document.leftMargin(), document.topMargin(), PageSize.A4.getWidth()-document.rightMargin(), PageSize.A4.getHeight()-document.bottomMargin());
            image.scaleToFit(r);
        }
        image.setAlignment(Image.ALIGN_CENTER);
        chapter.add(image);
    }




    /**
     * 截取前10个字符（去掉换行）作为标题
     */
    public String getSubTitle(String richText) {
        if (richText == null) {
            return "";
        } else {
            // The text is cut before the newlines are removed, so the result can be shorter than
            // 10: "ab\ncdefghijk" gives "abcdefghi". Null gives "".
            if (richText.length() >= 10) {
                return richText.substring(0, 10).replace("\n","");
            } else {
                return richText.replace("\n","");
            }
        }

    }

    /*
        添加文字
     */
    public static void addTextParagraph(Chapter chapter, String text, Font font) throws Exception {
        Paragraph paragraph = new Paragraph(text, font);
        paragraph.setAlignment(Element.ALIGN_LEFT);
        chapter.add(paragraph);
    }

    public static int countInString(String s, String key) {
        int count = 0;
        // Counts non-overlapping matches from left to right: a match drops the whole key,
        // otherwise one character is dropped. For example, "a...b" with key ".." counts 1, and a
        // null string counts 0.
        while (s != null && s.length() >= key.length()) {
            if (s.indexOf(key) == 0) {
                count++;
                s = s.substring(key.length());
            } else {
                s = s.substring(1);
            }
        }
        return count;
    }

    public static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // From API 23 ContextCompat resolves the colour with the context's theme; older versions
        // read it straight from Resources.
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * page counts the pages started so far in the first pass, so it holds the current page when a
     * title is written. index maps each title's text to that page.
     */
    private static class ContentEvent extends PdfPageEventHelper {
        private int page;
        Map<String, Integer> index = new LinkedHashMap<>();

        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            page++;
        }

        @Override
        public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title) {
            index.put(title.getContent(), page);
        }

        @Override
        public void onSection(PdfWriter writer, Document document, float paragraphPosition, int depth, Paragraph title) {
            // Sections are recorded the same way as chapters, so nested titles would also enter
            // the catalogue.
            onChapter(writer, document, paragraphPosition, title);
        }
    }

    /**
     * page counts only pages ending while body is true, which skips the cover and catalogue.
     */
    private static class IndexEvent extends PdfPageEventHelper {
        private int page;
        private boolean body;
        PdfTemplate totalPage;

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            if(body) {
                page++;
                // x is the centre of the text area shifted 4 points left; y is 40 below the bottom
                // margin, i.e. 65 - 40 = 25 points from the page edge.
                float x = (document.right() + document.left()) / 2 -4;
                ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER, new
                        Phrase(page+""), x, document.bottom() - 40, 0);
            }
        }
    }


}
