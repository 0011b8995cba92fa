// Stand-in for iText 5 com.itextpdf.text.pdf.PdfWriter: OpenPDF's writer, its page events handed on.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;

import java.io.OutputStream;

public class PdfWriter {
    private final com.lowagie.text.pdf.PdfWriter writer;
    private final Document document;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer, Document document) {
        this.writer = writer;
        this.document = document;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os), document);
    }

    /** A further event is added to the ones set before. */
    public void setPageEvent(final PdfPageEventHelper event) {
        writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onOpenDocument(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onOpenDocument(PdfWriter.this, document);
            }

            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onStartPage(PdfWriter.this, document);
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onEndPage(PdfWriter.this, document);
            }

            @Override
            public void onCloseDocument(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onCloseDocument(PdfWriter.this, document);
            }

            @Override
            public void onChapter(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d, float position,
                                  com.lowagie.text.Paragraph title) {
                event.onChapter(PdfWriter.this, document, position, new Paragraph(title));
            }

            @Override
            public void onSection(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d, float position,
                                  int depth, com.lowagie.text.Paragraph title) {
                event.onSection(PdfWriter.this, document, position, depth, new Paragraph(title));
            }
        });
    }

    public PdfContentByte getDirectContent() {
        // Each call wraps the OpenPDF direct content in a new PdfContentByte, so two calls give
        // two different objects, unlike iText 5, where getDirectContent returns the same one each
        // time.
        return new PdfContentByte(writer.getDirectContent());
    }

    public int getPageNumber() {
        return writer.getPageNumber();
    }
}
