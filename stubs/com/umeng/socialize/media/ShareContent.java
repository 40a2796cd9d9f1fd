// Stand-in for Umeng's share SDK: what a platform's post holds.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareContent {
    public final SHARE_MEDIA platform;
    public String text;
    public String title;
    public String url;
    public UMImage image;

    protected ShareContent(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String url) {
        this.url = url;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
