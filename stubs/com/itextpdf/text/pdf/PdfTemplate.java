// Stand-in for iText 5 com.itextpdf.text.pdf.PdfTemplate: OpenPDF's template.
package com.itextpdf.text.pdf;

public class PdfTemplate extends PdfContentByte {
    PdfTemplate(com.lowagie.text.pdf.PdfTemplate template) {
        super(template);
    }
}
