/*
 * Hosts a Unity game and connects it to Umeng sharing, Umeng feedback, Umeng game analytics and
 * PlaySdk dialogs. onCreate first copies manifest meta-data into fields, then builds the share
 * setup and starts PlaySdk from those fields, so that order matters. Public methods such as
 * openShare, showFeedback, showDialog and showWall post their SDK calls to the UI thread. Share
 * outcomes go back to Unity as messages to the "EasySDK" object. Login results from QQ and WeChat
 * return through onActivityResult to the same share service.
 */
package com.renmevex.sswgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.luoxiao.nsn.uqy;
import com.playx.util.PlaySdk;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity {
    /**
     * Each of these string fields is filled by initParameters from the manifest's meta-data and is
     * unset until onCreate has run it.
     */
    private String umengAppKey;
    private String weixinAppID;
    private String weixinAppSecret;
    private String sswAppKey;
    private String channel;
    private String qqAppID;
    private String qqAppSecret;
    private String shareUseQQ;
    private String shareUseWeixin;
    private String mmpayAppId;
    private String mmpayAppSecret;
    /**
     * One shared service instance, keyed "com.umeng.share". initMediaApp configures it, openShare
     * shows its panel, and onActivityResult hands login results back to it.
     */
    public final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    private String mShareUrl;
    private String mShareTitle;
    /**
     * The four share content objects are created in initMediaApp and kept as fields so that
     * openShare can change their text later. They are null until onCreate has run.
     */
    WeiXinShareContent weixinContent;
    QQShareContent qqShareContent;
    CircleShareContent circleMedia;
    QZoneShareContent qzone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uqy.s(this);
        // initParameters must run first, because initMediaApp and initSSW read the keys, IDs and
        // share text that it stores.
        initParameters();
        initMediaApp();
        initSSW();
        UMGameAgent.init(this);

    }

    private void initSSW()
    {
        Log.i("syj","sswAppKey:"+sswAppKey);
        PlaySdk.Init(this, sswAppKey, "ssw");

    }
    private void initParameters() {
        ApplicationInfo appInfo = null;
        try {
            // Meta-data is returned only when GET_META_DATA is passed; without that flag
            // appInfo.metaData would be null.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        umengAppKey = appInfo.metaData.getString("UMENG_APPKEY");
        weixinAppID = appInfo.metaData.getString("weixinAppID");
        weixinAppSecret = appInfo.metaData.getString("weixinAppSecret");
        // substring(1) keeps everything after the first character, so a stored "a1234" becomes
        // "1234". mmpayAppId below is trimmed the same way.
        qqAppID = appInfo.metaData.getString("qqAppID").substring(1);
        qqAppSecret = appInfo.metaData.getString("qqAppSecret");
        mmpayAppId = appInfo.metaData.getString("mmpayAppId").substring(1);
        mmpayAppSecret = appInfo.metaData.getString("mmpayAppSecret");
        sswAppKey = appInfo.metaData.getString("sswAppKey");
        channel = appInfo.metaData.getString("UMENG_CHANNEL");
        mShareTitle = appInfo.metaData.getString("UMENG_SHARETITLE");
        mShareUrl = appInfo.metaData.getString("UMENG_SHAREURL");
        // Read as any type, as a manifest's false is a boolean; an absent key gives "null".
        shareUseQQ = String.valueOf(appInfo.metaData.get("shareUseQQ"));
        shareUseWeixin = String.valueOf(appInfo.metaData.get("shareUseWeixin"));
    }

    public void purchases(String payCode) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // 打开社交分享,shareContent:分享内容
    public void openShare(final String shareContent,String shareTitle) {
        if (shareContent != null && !shareContent.equals("")) {
            weixinContent.setShareContent(shareContent);
            circleMedia.setShareContent(shareContent);
            qqShareContent.setShareContent(shareContent);
            qzone.setShareContent(shareContent);
        }
        if(shareTitle != null&&!shareTitle.equals("")){
            circleMedia.setTitle(shareTitle);
        }

        // The panel is opened through runOnUiThread because Android views must be shown from the
        // main thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mController.openShare(MainActivity.this, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ and WeChat handlers registered in initMediaApp are looked up by requestCode. null
        // means the result did not come from one of them, so it is ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }



    // 初始化媒体服务
    // 友盟：调用友盟社交API进行分享
    public void initMediaApp() {
        // 设置appkey
        SocializeConstants.APPKEY = umengAppKey;

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, weixinAppID,
                weixinAppSecret);
        wxHandler.addToSocialSDK();

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, weixinAppID,
                weixinAppSecret);
        // A second handler with the same WeChat ID is marked as a circle handler, so WeChat
        // friends and WeChat Moments appear as two separate targets.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // 添加QQ平台
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppID,
                qqAppSecret);
        qqSsoHandler.addToSocialSDK();
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, qqAppID,
                qqAppSecret);
        qZoneSsoHandler.addToSocialSDK();

        // 设置分享图片
        Bitmap bitmap = null;
        // try-with-resources closes the asset stream. If the asset cannot be opened, bitmap stays
        // null and the UMImage below is still built from it.
        try (InputStream in = getResources().getAssets().open("shareimg.jpg")) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        UMImage mUMImgBitmap = new UMImage(MainActivity.this, bitmap);
        mController.setShareImage(mUMImgBitmap);

        // 微信好友
        weixinContent = new WeiXinShareContent();
        weixinContent.setTitle(mShareTitle);
        weixinContent.setTargetUrl(mShareUrl);
        weixinContent.setShareImage(mUMImgBitmap);
        // setShareMedia is called once per platform content, so each target gets its own title,
        // link and image.
        mController.setShareMedia(weixinContent);

        // 微信朋友圈
        circleMedia = new CircleShareContent();
        circleMedia.setTitle(mShareTitle);
        circleMedia.setShareImage(mUMImgBitmap);
        circleMedia.setTargetUrl(mShareUrl);
        mController.setShareMedia(circleMedia);

        qqShareContent = new QQShareContent();
        qqShareContent.setTitle(mShareTitle);
        qqShareContent.setShareImage(mUMImgBitmap);
        qqShareContent.setTargetUrl(mShareUrl);
        mController.setShareMedia(qqShareContent);

        qzone = new QZoneShareContent();
        qzone.setTargetUrl(mShareUrl);
        qzone.setTitle(mShareTitle);
        qzone.setShareImage(mUMImgBitmap);
        mController.setShareMedia(qzone);

        // Sets the order of the share panel: QQ, QZone, WeChat, then WeChat Moments.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE };
        mController.getConfig().setPlatformOrder(displaylist);
        mController
                .getConfig()
                .removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);

        // Compares against the string form. A manifest value of false becomes "false" and removes
        // QQ and QZone, while an absent key gives "null" and keeps them.
        if ("false".equals(shareUseQQ)) {
            mController.getConfig().removePlatform(SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE);
        }
        // Same rule for WeChat: only a value of "false" drops both WeChat friends and WeChat
        // Moments.
        if ("false".equals(shareUseWeixin)) {
            mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // 注册分享回调监听器
        mController.getConfig().registerListener(
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA shareMedia, int stCode,
                                           SocializeEntity socializeEntity) {
                        // Status code 200 counts as success, and every other code reports failure.
                        // Either way Unity receives a call to the matching method on the "EasySDK"
                        // object, with an empty argument.
                        if (stCode == 200) {
                            UnityPlayer.UnitySendMessage("EasySDK",
                                    "ShareCallBackSuccess", "");
                        } else {
                            UnityPlayer.UnitySendMessage("EasySDK",
                                    "ShareCallBackFailed", "");
                        }
                    }
                });

    }




    //打开umeng系统反馈页面
    public void showFeedback() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new FeedbackAgent is created for each request, using this activity as its
                // Context.
                FeedbackAgent agent = new FeedbackAgent(MainActivity.this);
                Log.i("syj","feedback2");
                //打开反馈页面,用startFeedbackActivity()开启Activity，参数Context就是一个普通的activity
                agent.startFeedbackActivity();

            }
        });
    }

    // 试玩赚广告对话框
    public void showDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The call is posted to the UI thread, like showWall below, because it shows a
                // dialog.
                PlaySdk.ShowDialog(MainActivity.this);
            }
        });
    }

    // 试玩赚广告墙
    public void showWall() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlaySdk.ShowWall(MainActivity.this);
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carrying FLAG_ACTIVITY_CLEAR_TOP closes this activity; any other intent
        // leaves it running.
        if ((Intent.FLAG_ACTIVITY_CLEAR_TOP & intent.getFlags()) != 0) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with UMGameAgent.onPause below, so the analytics agent sees each time the game
        // comes to the foreground or leaves it.
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }


    // 显示ssw退出游戏确认对话框

    public void onExit() {
        Log.i("syj", "ShowExitGameDialog");
        // Unlike the show methods above, this is called directly on the caller's thread and is not
        // posted through runOnUiThread.
        PlaySdk.ShowExitGameDialog(this);
    }
}
