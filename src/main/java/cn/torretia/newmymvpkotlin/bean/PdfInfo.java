/*
 * A stored record of an exported PDF, filled through setters and read back by its getters.
 */
package cn.torretia.newmymvpkotlin.bean;

/**
 * An exported PDF: where it is, its name, its size for people and how many diaries it holds.
 */
public class PdfInfo extends BaseLitePalSupport {

    /**
     * A fresh object starts at -1, and only a getter is offered.
     */
    private long id = -1;
    private String fileName;
    private String filePath;
    /**
     * Holds display text rather than a byte count, so it cannot be summed or compared numerically.
     */
    private String size;
    /**
     * Counts the diaries in the file, not pages.
     */
    private int pdfCount;

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPdfCount() {
        return pdfCount;
    }

    public void setPdfCount(int pdfCount) {
        this.pdfCount = pdfCount;
    }
}
