// Stand-in for the Kunlun social SDK's answer to hiding the floating window.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

public class FacebookCenterHideRespondBean {
}
