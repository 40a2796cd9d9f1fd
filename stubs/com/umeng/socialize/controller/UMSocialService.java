// Stand-in for Umeng's share SDK: the share service and its config. A post is only logged.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
    private SHARE_MEDIA[] order = {};
    private final List<SHARE_MEDIA> removed = new ArrayList<>();
    private final List<SnsPostListener> listeners = new ArrayList<>();
    private final Map<SHARE_MEDIA, ShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);
    private UMImage image;

    public UMSocialService getConfig() {
        return this;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public void setShareMedia(ShareContent content) {
        contents.put(content.platform, content);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        List<SHARE_MEDIA> shown = new ArrayList<>(Arrays.asList(order));
        shown.removeAll(removed);
        new AlertDialog.Builder(activity).setTitle("Share")
                .setItems(shown.stream().map(Enum::name).toArray(String[]::new),
                        (dialog, which) -> post(shown.get(which))).show();
    }

    private void post(SHARE_MEDIA platform) {
        ShareContent content = contents.get(platform);
        UMImage shared = content.image != null ? content.image : image;
        UMSsoHandler handler = UMSsoHandler.added.get(platform);
        String appId = handler == null ? null : handler.appId;
        Log.i("UMSocialService", "post to " + platform + ": appId=" + appId + ", title="
                + content.title + ", text=" + content.text + ", url=" + content.url + ", image="
                + (shared != null && shared.bitmap != null));
        for (SnsPostListener listener : listeners) {
            listener.onStart();
            listener.onComplete(platform, TextUtils.isEmpty(appId) ? -1 : 200, new SocializeEntity());
        }
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return UMSsoHandler.added.values().stream()
                .filter(handler -> handler.requestCode == requestCode).findFirst().orElse(null);
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        order = platforms;
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removed.addAll(Arrays.asList(platforms));
    }

    public void registerListener(SnsPostListener listener) {
        listeners.add(listener);
    }
}
