// Stand-in for the Kunlun social SDK's error answer.
package com.kunlun.sns.net_engine.my_network_engine.net_error_handle;

public class KunlunSNSErrorBean {
    private final int code;
    private final String msg;

    public KunlunSNSErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
