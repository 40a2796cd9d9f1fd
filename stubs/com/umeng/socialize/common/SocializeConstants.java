// Stand-in for Umeng's share SDK: the app's Umeng key.
package com.umeng.socialize.common;

public class SocializeConstants {
    public static String APPKEY;
}
