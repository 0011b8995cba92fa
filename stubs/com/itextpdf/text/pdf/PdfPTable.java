// Stand-in for iText 5 com.itextpdf.text.pdf.PdfPTable, on OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {
    public PdfPTable(int numColumns) {
        super(numColumns);
    }

    public PdfPTable(float[] relativeWidths) {
        super(relativeWidths);
    }

    /** Writes rows rowStart..rowEnd (-1: to the last) with the top left corner at x, y; gives the y below them. */
    public float writeSelectedRows(int rowStart, int rowEnd, float xPos, float yPos, PdfContentByte canvas) {
        return writeSelectedRows(rowStart, rowEnd, xPos, yPos, canvas.content);
    }
}
