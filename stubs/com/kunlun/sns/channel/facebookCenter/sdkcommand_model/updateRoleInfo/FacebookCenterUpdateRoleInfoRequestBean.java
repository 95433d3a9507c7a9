// Stand-in for the Kunlun social SDK's request to update the player's role.
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo;

import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;

import java.util.EnumMap;
import java.util.Map;

public class FacebookCenterUpdateRoleInfoRequestBean {
    private final Map<KunlunSNSRoleInfoEnum, String> roleInfos;

    public FacebookCenterUpdateRoleInfoRequestBean(Map<KunlunSNSRoleInfoEnum, String> roleInfos) {
        this.roleInfos = new EnumMap<KunlunSNSRoleInfoEnum, String>(roleInfos);
    }

    @Override
    public String toString() {
        return "update role info " + roleInfos;
    }
}
