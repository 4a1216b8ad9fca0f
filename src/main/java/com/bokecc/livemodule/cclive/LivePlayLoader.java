/*
 * Turns a CC live-stream address into login parameters and sends the login to the replay manager
 * or the live-room manager. parseUrl collects every query parameter into a map keyed by
 * lower-cased name. login then branches on that map, so it expects parseUrl's output as its input.
 */
package com.bokecc.livemodule.cclive;

import android.net.Uri;
import android.text.TextUtils;

import com.bokecc.livemodule.live.LiveRoomManager;
import com.bokecc.livemodule.replay.ReplayManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析 CC 直播地址并登录：地址带 recordid 的是回放，否则是直播；结果交给各自 manager 上登记的 LoginListener
 */
public class LivePlayLoader {

    /** 直播地址查询串里的参数（userid、roomid、liveid、recordid） */
    public Map<String, String> parseUrl(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            // Names are lower-cased so that "RoomId" and "roomid" both become "roomid", which
            // matches the lookups in login. If a name repeats, getQueryParameter returns only its
            // first value.
            params.put(name.toLowerCase(), uri.getQueryParameter(name));
        }
        return params;
    }

    public void login(Map<String, String> params, String userName, String password) {
        // A non-empty recordid selects replay, while null or "" falls through to live login, which
        // does not use liveid or recordid. Example: "?userid=u&roomid=r&recordid=x" goes to
        // ReplayManager.
        if (!TextUtils.isEmpty(params.get("recordid"))) {
            ReplayManager.getInstance().login(params.get("userid"), params.get("roomid"), params.get("liveid"),
                    params.get("recordid"), userName, password);
        } else {
            LiveRoomManager.getInstance().login(params.get("userid"), params.get("roomid"), userName, password);
        }
    }
}
