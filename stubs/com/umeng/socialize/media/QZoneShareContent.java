// Stand-in for Umeng's share SDK: a QZONE post.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneShareContent extends ShareContent {
    public QZoneShareContent() {
        super(SHARE_MEDIA.QZONE);
    }
}
