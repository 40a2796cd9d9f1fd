// Stand-in for Umeng's share SDK: what a finished post hands its listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
