// Stand-in for iText 5 com.itextpdf.text.BadElementException.
package com.itextpdf.text;

public class BadElementException extends DocumentException {
}
