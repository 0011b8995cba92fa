// Stand-in for iText 5 com.itextpdf.text.pdf.PdfPageEventHelper: the page events PdfWriter hands on from OpenPDF.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;

/**
 * iText's onParagraph, onParagraphEnd, onChapterEnd, onSectionEnd and onGenericTag have no
 * counterpart here.
 */
public class PdfPageEventHelper {
    public void onOpenDocument(PdfWriter writer, Document document) {
    }

    public void onStartPage(PdfWriter writer, Document document) {
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }

    public void onCloseDocument(PdfWriter writer, Document document) {
    }

    public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title) {
    }

    public void onSection(PdfWriter writer, Document document, float paragraphPosition, int depth, Paragraph title) {
    }
}
