// Stand-in for the Kunlun platform SDK's login result: the session token.
package com.kunlun.platform.android;

public class KunlunEntity {
    private final String klsso;

    KunlunEntity(String klsso) {
        this.klsso = klsso;
    }

    public String getKLSSO() {
        return klsso;
    }
}
