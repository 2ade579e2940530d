package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for UMeng share's ShareAction (com.umeng.socialize). No WeChat client or UMeng service exists
 * here, so the share goes to the system's share sheet: the text, followed by the image's URL.
 */
public class ShareAction {

    private final Activity activity;
    private String text = "";
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The platform is ignored here; UMeng sends the share to it.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, image == null ? text : text + "\n" + image.toUrl());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
