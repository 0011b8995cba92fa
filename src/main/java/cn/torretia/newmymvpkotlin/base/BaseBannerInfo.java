package cn.torretia.newmymvpkotlin.base;

/**
 * Contract for a banner item: an image source plus an optional title.
 */
public interface BaseBannerInfo {

    /**
     * 轮播图片地址，必须实现
     * @return 图片地址
     */
    Object getXBannerUrl();

    /**
     * 轮播图片标题，可以为null
     */
    String getXBannerTitle();
}
