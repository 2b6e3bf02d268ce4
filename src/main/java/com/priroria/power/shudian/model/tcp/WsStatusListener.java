/*
 * Gives every WebSocket event, plus onReconnect, an empty default body, so a subclass overrides
 * only the callbacks it needs.
 */
package com.priroria.power.shudian.model.tcp;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {
    public void onOpen(Response response) {

    }

    public void onMessage(String text) {

    }

    public void onMessage(ByteString byteString) {

    }

    public void onReconnect() {

    }

    public void onClosing(int code, String reason) {

    }

    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }

}
