/*
 * Callback for ChatModel.send. Both methods receive the localCreateTime given to send, together
 * with the server's JSONObject or the failure code and message.
 */
package com.renvirix.teacher.viewModel.message;

import com.alibaba.fastjson.JSONObject;

public interface ChatNavigator {
    public interface SendNavigator {
        void sendSuccess(JSONObject o,String localCreateTime);

        void sendFailure(int code, String msg,String localCreateTime);
    }
}
