// Stand-in for Umeng push's UTrack (com.umeng.umsdk:push, which can't run here): only the callback
// type PushAgent.setAlias takes.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
