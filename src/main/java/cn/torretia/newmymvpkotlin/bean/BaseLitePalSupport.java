package cn.torretia.newmymvpkotlin.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * Base of the stored models; Serializable so they travel in bundles.
 */
public class BaseLitePalSupport extends LitePalSupport implements Serializable {
}
