package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platform a share goes to.
 */
public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; UMeng's enum lists many more platforms.
     */
    WEIXIN
}
