// Stand-in for iText 5 com.itextpdf.text.Image: a copy of the image OpenPDF reads.
package com.itextpdf.text;

import java.io.IOException;

public class Image extends com.lowagie.text.Image {
    /** A copy; OpenPDF copies images (e.g. into table cells) through this constructor. */
    public Image(com.lowagie.text.Image image) {
        super(image);
    }

    public static Image getInstance(byte[] imgb) throws BadElementException, IOException {
        return new Image(com.lowagie.text.Image.getInstance(imgb));
    }

    /** A file path or URL. */
    public static Image getInstance(String filename) throws BadElementException, IOException {
        return new Image(com.lowagie.text.Image.getInstance(filename));
    }

    public void scaleToFit(Rectangle rectangle) {
        scaleToFit(rectangle.getWidth(), rectangle.getHeight());
    }
}
