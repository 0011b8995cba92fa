/*
 * Serializable banner base whose title is always null, so subclasses only supply getXBannerUrl.
 */
package cn.torretia.newmymvpkotlin.bean;

import java.io.Serializable;

public abstract class BaseSimpleBannerInfo implements Serializable, BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
