// Stands in for RxImagePicker's Image (com.rx.img.bean): one picked picture as a file path.
package com.rx.img.bean;

public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
