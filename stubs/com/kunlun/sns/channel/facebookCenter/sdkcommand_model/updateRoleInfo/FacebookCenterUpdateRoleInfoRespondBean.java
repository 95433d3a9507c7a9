// Stand-in for the Kunlun social SDK's answer to a role update.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo;

public class FacebookCenterUpdateRoleInfoRespondBean {
}
