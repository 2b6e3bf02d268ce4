/*
 * Keeps one WebSocket open to wsUrl and tracks its state in currentStatus, which every read and
 * write guards with the instance lock. OkHttp calls webSocketListener on its own threads. Each
 * callback first updates the state under the lock and then hands the event to WsStatusListener
 * through runOnMain. Failures, including a failed send, call tryReconnect, which posts
 * reconnectRunnable on the main Handler. That runnable runs buildConnect again. isManualClose is
 * set by stopConnect and cleared by startConnect, and it stops both buildConnect and tryReconnect.
 * Create the manager with Builder, then call startConnect, because build alone opens nothing.
 */
package com.priroria.power.shudian.model.tcp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One OkHttp WebSocket connection to wsUrl. The WsStatusListener callbacks are delivered on the
 * main thread, so a screen may touch its views in them. With needReconnect(true) a failed
 * connection is opened again after a growing delay, until stopConnect is called.
 */
public class WsManager implements IWsManager {

    // 连接状态
    public static final int CONNECTED = 1;
    /**
     * Set by buildConnect before newWebSocket is called. While the status is CONNECTING or
     * CONNECTED, a second buildConnect returns at once.
     */
    public static final int CONNECTING = 0;
    /**
     * Set while a delayed reconnect is pending. buildConnect accepts this state, because it stops
     * only on CONNECTED or CONNECTING.
     */
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;

    /**
     * In milliseconds: the delay is reconnectCount times this, so a count of 3 gives 30000 ms.
     */
    private static final int RECONNECT_INTERVAL = 10 * 1000;    // 重连自增步长
    /**
     * The cap is first reached at a count of 12 (12 × 10000 = 120000), and every later attempt
     * also waits 120 s.
     */
    private static final long RECONNECT_MAX_TIME = 120 * 1000;  // 最大重连间隔

    private final Context context;
    private final String wsUrl;
    private final boolean isNeedReconnect;
    private OkHttpClient okHttpClient;
    private WebSocket webSocket;
    private int currentStatus = DISCONNECTED;
    /**
     * True after stopConnect. It keeps buildConnect and tryReconnect from reopening the socket
     * until startConnect clears it.
     */
    private boolean isManualClose;
    /**
     * Reset to 0 in onOpen and in stopConnect, so the next run of failures starts again from a
     * delay of 0.
     */
    private int reconnectCount;
    private WsStatusListener wsStatusListener;
    /**
     * The Handler does two jobs: it delivers the listener callbacks and schedules reconnects, so
     * both happen on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // onReconnect fires before buildConnect, even when buildConnect then returns early
            // because of isManualClose or the current state.
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (WsManager.this) {
                // Assigned again here so that webSocket matches the socket that actually opened;
                // the identity checks in onClosed and onFailure rely on it.
                webSocket = ws;
                setCurrentStatus(CONNECTED);
                reconnectCount = 0;
            }
            // Cancels any reconnect still queued, so an open connection is not followed by another
            // attempt.
            mainHandler.removeCallbacks(reconnectRunnable);
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            // Messages change no state; they are only forwarded to the main thread.
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            synchronized (WsManager.this) {
                // A callback from an older socket that buildConnect has since replaced must not
                // mark the current connection as disconnected.
                if (webSocket == ws) {
                    setCurrentStatus(DISCONNECTED);
                }
            }
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            boolean current;
            synchronized (WsManager.this) {
                // Only a failure of the current socket schedules a reconnect. The listener's
                // onFailure below still fires for stale sockets as well.
                current = webSocket == ws;
                if (current) {
                    setCurrentStatus(DISCONNECTED);
                }
            }
            if (current) {
                tryReconnect();
            }
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onFailure(t, response);
                }
            });
        }
    };

    /**
     * The constructor is private, so instances come only from Builder.build. okHttpClient may
     * still be null here; buildConnect creates one on first use.
     */
    private WsManager(Builder builder) {
        context = builder.context;
        wsUrl = builder.wsUrl;
        isNeedReconnect = builder.needReconnect;
        okHttpClient = builder.okHttpClient;
    }

    /**
     * The listener may be replaced or set to null at any time, because every callback checks for
     * null when it runs on the main thread.
     */
    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return currentStatus == CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        synchronized (this) {
            isManualClose = false;
        }
        // Calling this again while the socket is connecting or open does nothing, because
        // buildConnect returns early in those states.
        buildConnect();
    }

    /**
     * Closes the socket with the normal code 1000 and cancels a pending reconnect. Nothing is
     * reopened afterwards.
     */
    @Override
    public void stopConnect() {
        // Setting isManualClose under the lock also makes any later buildConnect or tryReconnect
        // return without doing anything.
        mainHandler.removeCallbacks(reconnectRunnable);
        synchronized (this) {
            isManualClose = true;
            reconnectCount = 0;
            if (webSocket != null) {
                // OkHttp reports the close later through onClosed. The status below is set at once
                // and does not wait for that callback.
                webSocket.close(1000, "normal close");
            }
            setCurrentStatus(DISCONNECTED);
        }
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    /**
     * False when the socket is not open or the message could not be queued; the latter counts as
     * a broken connection.
     */
    private boolean send(Object msg) {
        boolean isSend = false;
        synchronized (this) {
            // When the status is anything but CONNECTED, including RECONNECT, the method returns
            // false without queuing the message and without scheduling a reconnect.
            if (webSocket != null && currentStatus == CONNECTED) {
                if (msg instanceof String) {
                    isSend = webSocket.send((String) msg);
                } else if (msg instanceof ByteString) {
                    isSend = webSocket.send((ByteString) msg);
                }
                // OkHttp's send returns false when it cannot queue the frame. The status drops to
                // DISCONNECTED so that tryReconnect can take over.
                if (!isSend) {
                    setCurrentStatus(DISCONNECTED);
                }
            } else {
                return false;
            }
        }
        if (!isSend) {
            tryReconnect();
        }
        return isSend;
    }

    private void buildConnect() {
        synchronized (this) {
            // A socket that is opening or open is left alone. Only the DISCONNECTED and RECONNECT
            // states go on to open a new one.
            if (isManualClose || currentStatus == CONNECTED || currentStatus == CONNECTING) {
                return;
            }
            setCurrentStatus(CONNECTING);
            // The client is created once and then reused for every reconnect; a client passed to
            // the Builder is used as given.
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .build();
            }
            Request request = new Request.Builder().url(wsUrl).build();
            // newWebSocket returns at once. Whether the socket opened or failed arrives later
            // through webSocketListener.
            webSocket = okHttpClient.newWebSocket(request, webSocketListener);
        }
    }

    /**
     * Only with needReconnect(true) and not after stopConnect. The delay grows by
     * RECONNECT_INTERVAL per attempt (0, 10 s, 20 s, ...) up to RECONNECT_MAX_TIME.
     */
    private void tryReconnect() {
        long delay;
        synchronized (this) {
            // With needReconnect(false), a failure simply leaves the status DISCONNECTED.
            if (!isNeedReconnect || isManualClose) {
                return;
            }
            setCurrentStatus(RECONNECT);
            // Multiplying as a long keeps a large count from wrapping around int. For example, a
            // count of 15 gives 150000, which is capped to 120000.
            delay = Math.min((long) reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
            reconnectCount++;
        }
        // Removing the runnable before posting keeps at most one reconnect pending. If two
        // failures arrive close together, only the later delay stands, although the count still
        // rises twice.
        mainHandler.removeCallbacks(reconnectRunnable);
        mainHandler.postDelayed(reconnectRunnable, delay);
    }

    private void runOnMain(Runnable runnable) {
        // Already on the main thread, the callback runs inline and keeps its order with the
        // caller; from any other thread it is posted instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static final class Builder {

        private final Context context;
        private String wsUrl;
        /**
         * Reconnecting is on by default.
         */
        private boolean needReconnect = true;
        private OkHttpClient okHttpClient;

        public Builder(Context val) {
            context = val;
        }

        public Builder wsUrl(String val) {
            wsUrl = val;
            return this;
        }

        public Builder client(OkHttpClient val) {
            okHttpClient = val;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        /**
         * Builds the manager without connecting. A null or malformed wsUrl fails only later, when
         * buildConnect passes it to Request.Builder.url.
         */
        public WsManager build() {
            return new WsManager(this);
        }
    }
}
