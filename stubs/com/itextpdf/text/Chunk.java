// Stand-in for iText 5 com.itextpdf.text.Chunk, on OpenPDF's.
package com.itextpdf.text;

import com.lowagie.text.pdf.draw.DrawInterface;

public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(String content) {
        super(content);
    }

    /** A separator (e.g. a dotted leader) that fills the rest of the line. */
    public Chunk(DrawInterface separator) {
        super(separator);
    }
}
