// Stand-in for iText 5 com.itextpdf.text.pdf.PdfContentByte: hands on to OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfContentByte {
    final com.lowagie.text.pdf.PdfContentByte content;

    /**
     * Built by wrapping an OpenPDF content byte, whereas iText 5 builds a PdfContentByte from a
     * PdfWriter.
     */
    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public PdfTemplate createTemplate(float width, float height) {
        return new PdfTemplate(content.createTemplate(width, height));
    }
}
