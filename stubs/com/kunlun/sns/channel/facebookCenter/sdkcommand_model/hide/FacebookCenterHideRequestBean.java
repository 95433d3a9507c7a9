// Stand-in for the Kunlun social SDK's request to hide the floating window.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

public class FacebookCenterHideRequestBean {
    @Override
    public String toString() {
        return "hide floating window";
    }
}
