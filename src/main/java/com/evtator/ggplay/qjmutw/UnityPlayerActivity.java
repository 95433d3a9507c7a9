/*
 * Inherits everything from UnityPlayerNativeActivity and adds no members.
 */
package com.evtator.ggplay.qjmutw;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
