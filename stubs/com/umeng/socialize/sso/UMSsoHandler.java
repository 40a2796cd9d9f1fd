// Stand-in for Umeng's share SDK: a platform's sign-in handler, found by the share service once added.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMSsoHandler {
    public static final Map<SHARE_MEDIA, UMSsoHandler> added = new EnumMap<>(SHARE_MEDIA.class);
    protected SHARE_MEDIA platform;
    public final String appId;
    public final int requestCode;
    public boolean authorized;

    protected UMSsoHandler(SHARE_MEDIA platform, String appId, int requestCode) {
        this.platform = platform;
        this.appId = appId;
        this.requestCode = requestCode;
    }

    public void addToSocialSDK() {
        added.put(platform, this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        authorized = resultCode == Activity.RESULT_OK;
    }
}
