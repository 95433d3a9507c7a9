// Stand-in for the Kunlun social SDK's request to show the floating window.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

import android.app.Activity;

public class FacebookCenterShowRequestBean {
    private final FacebookCenterPositionEnum position;

    public FacebookCenterShowRequestBean(Activity activity, FacebookCenterPositionEnum position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "show floating window at " + position;
    }
}
