/*
 * Declares the contract for a WebSocket connection manager: start and stop the connection, send
 * text or binary frames, and report or set an integer status.
 */
package com.priroria.power.shudian.model.tcp;

import okhttp3.WebSocket;

import okio.ByteString;

public interface IWsManager {

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    WebSocket getWebSocket();
}
