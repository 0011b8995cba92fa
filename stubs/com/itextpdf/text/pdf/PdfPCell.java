// Stand-in for iText 5 com.itextpdf.text.pdf.PdfPCell, on OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell() {
    }
}
