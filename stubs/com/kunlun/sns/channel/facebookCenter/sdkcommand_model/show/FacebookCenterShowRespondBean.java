// Stand-in for the Kunlun social SDK's answer to showing the floating window.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

public class FacebookCenterShowRespondBean {
}
