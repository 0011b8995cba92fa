package cn.torretia.newmymvpkotlin.bean;

import java.io.Serializable;

/**
 * Dialog text that travels in a bundle (a CommonTTypeDialog.newInstance parameter no caller passes).
 */
public class MySpannableString implements Serializable {
}
