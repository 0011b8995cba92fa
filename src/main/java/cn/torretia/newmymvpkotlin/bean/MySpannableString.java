package cn.torretia.newmymvpkotlin.bean;

import java.io.Serializable;

/**
 * Dialog text that travels in a bundle.
 */
public class MySpannableString implements Serializable {

    private final String text;

    public MySpannableString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
