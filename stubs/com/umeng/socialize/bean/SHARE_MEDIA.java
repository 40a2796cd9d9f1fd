// Stand-in for Umeng's share SDK: the platforms it shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, RENREN, DOUBAN, SINA, TENCENT
}
