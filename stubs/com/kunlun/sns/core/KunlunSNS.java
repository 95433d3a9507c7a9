// Stand-in for the Kunlun social SDK: it starts once, and then answers each request with that
// request's respond bean; before it is started every request fails.
package com.kunlun.sns.core;

import android.app.Activity;
import android.util.Log;

import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRespondBean;
import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;

public class KunlunSNS {
    private static final String TAG = "KunlunSNS";
    public static final KunlunSNS getInstance = new KunlunSNS();

    private boolean inited;

    public boolean hasInited() {
        return inited;
    }

    /** For tests: back to not started. */
    public void reset() {
        inited = false;
    }

    public void initSDK(Activity activity, IRespondBeanAsyncResponseListener<String> listener) {
        inited = true;
        Log.i(TAG, "initSDK");
        listener.onSuccess("inited");
    }

    @SuppressWarnings("unchecked")
    public <T> void requestCommand(Object request, IRespondBeanAsyncResponseListener<T> listener) {
        if (!inited) {
            Log.i(TAG, "not inited, refused: " + request);
            listener.onFailure(new KunlunSNSErrorBean(-1, "KunlunSNS is not inited"));
            return;
        }
        Log.i(TAG, "request " + request);
        Object respond = request instanceof FacebookCenterShowRequestBean ? new FacebookCenterShowRespondBean()
                : request instanceof FacebookCenterHideRequestBean ? new FacebookCenterHideRespondBean()
                : new FacebookCenterUpdateRoleInfoRespondBean();
        listener.onSuccess((T) respond);
    }
}
