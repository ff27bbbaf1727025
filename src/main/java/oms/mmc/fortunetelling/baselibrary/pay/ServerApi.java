package oms.mmc.fortunetelling.baselibrary.pay;

import android.util.Base64;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

/**
 * 服务器接口(账号资料、插件、许愿墙与留言板、签文、VIP 报告): 应答解析为 ApiResult 交给 ResultCallback.
 * 网络失败时交出的 ApiResult 状态为 HttpError 的错误码, 提示为其信息.
 */
public final class ServerApi {

    private ServerApi() {
    }

    /**
     * 密码等敏感参数的签名: 输入的 UTF-8 字节的 MD5, 小写十六进制
     */
    public static String buildSign(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 把应答报文解析成 ApiResult 交给 ResultCallback */
    static final class ResultAdapter implements HttpCallback<String> {
        final ResultCallback<ApiResult> callback;

        ResultAdapter(ResultCallback<ApiResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            if (callback != null) {
                callback.onResult(ResponseParser.parseResult(result));
            }
        }

        @Override
        public void onError(HttpError error) {
            if (callback != null) {
                ApiResult result = new ApiResult();
                result.setStatus(error.code);
                result.setMessage(error.message);
                callback.onResult(result);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void send(String url, ResultCallback callback, Object... keyValues) {
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.method = HttpRequest.POST;
        builder.contentType = ApiConfig.contentType;
        builder.config = ApiConfig.requestConfig;
        builder.addParam("appkey", ApiRequests.getAppKey());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.addParam(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), new ResultAdapter(callback));
    }

    // ---- 账号 ----

    public static void getUserInfo(Object userId, ResultCallback callback) {
        send(ApiConfig.userInfoUrl, callback, "userId", userId);
    }

    /** 上传头像: 文件内容以 Base64 放在参数 avatar 里 */
    public static void uploadFile(Object userId, Object password, File file, ResultCallback callback) {
        String data;
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            in.close();
            data = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            ApiResult result = new ApiResult();
            result.setStatus(-50);
            result.setMessage(e.getMessage());
            if (callback != null) {
                callback.onResult(result);
            }
            return;
        }
        send(ApiConfig.uploadAvatarUrl, callback, "userId", userId, "userPW", password, "avatar", data);
    }

    // ---- 插件 ----

    public static void getPluginInfo(Object pluginId, Object packageName, ResultCallback callback) {
        send(ApiConfig.pluginInfoUrl, callback, "pluginid", pluginId, "packagename", packageName);
    }

    public static void requestDownloadUrl(Object userId, Object password, Object pluginId, Object pluginName,
                                          ResultCallback callback) {
        send(ApiConfig.pluginDownloadUrl, callback, "userId", userId, "userPW", password, "pluginid", pluginId,
                "pluginname", pluginName);
    }

    // ---- 签文与积分 ----

    /** 用户保存的签文 */
    public static void getTagsList(Object userId, Object password, ResultCallback callback) {
        send(ApiConfig.tagsListUrl, callback, "userId", userId, "userPW", password);
    }

    /** 保存一支签到用户的签文; 成功时 msg 为 "ok", 积分不足为 -41 */
    public static void saveUserTags(Object userId, Object password, Object title, Object index, ResultCallback callback) {
        send(ApiConfig.tagsSaveUrl, callback, "userId", userId, "userPW", password, "title", title, "index", index);
    }

    /** 积分变动; type 为事件类型 */
    public static void handleScore(Object userId, Object password, Object type, ResultCallback callback) {
        send(ApiConfig.handleScoreUrl, callback, "userId", userId, "userPW", password, "type", type);
    }

    // ---- 许愿墙 ----

    public static void loadWishList(Object page, ResultCallback callback) {
        send(ApiConfig.wishListUrl, callback, "page", page);
    }

    public static void getWishes(Object page, ResultCallback callback) {
        loadWishList(page, callback);
    }

    public static void loadWish(Object wishId, ResultCallback callback) {
        send(ApiConfig.wishUrl, callback, "wishid", wishId);
    }

    public static void addWish(Object name, Object herName, Object content, Object ownerId, Object ownerName,
                               ResultCallback callback) {
        send(ApiConfig.wishAddUrl, callback, "name", name, "hername", herName, "content", content,
                "userId", ownerId, "username", ownerName);
    }

    public static void loadWishComments(Object wishId, ResultCallback callback) {
        send(ApiConfig.wishCommentsUrl, callback, "wishid", wishId);
    }

    public static void getWishComments(Object wishId, ResultCallback callback) {
        loadWishComments(wishId, callback);
    }

    public static void addWishComment(Object wishId, Object userId, Object password, Object content,
                                      ResultCallback callback) {
        send(ApiConfig.wishCommentAddUrl, callback, "wishid", wishId, "userId", userId, "userPW", password,
                "content", content);
    }

    public static void deleteWishComment(Object userId, Object password, Object commentId, ResultCallback callback) {
        send(ApiConfig.wishCommentDeleteUrl, callback, "userId", userId, "userPW", password, "id", commentId);
    }

    /** 为愿望添加祝福的人 */
    public static void addWishUser(Object wishId, Object userId, Object password, ResultCallback callback) {
        send(ApiConfig.wishUserAddUrl, callback, "wishid", wishId, "userId", userId, "userPW", password);
    }

    public static void addWishVote(Object wishId, Object userId, Object password, ResultCallback callback) {
        send(ApiConfig.wishVoteUrl, callback, "wishid", wishId, "userId", userId, "userPW", password);
    }

    // ---- 留言板 ----

    public static void getMessages(Object userId, Object page, ResultCallback callback) {
        send(ApiConfig.messagesUrl, callback, "userId", userId, "page", page);
    }

    public static void getOneMessage(Object messageId, ResultCallback callback) {
        send(ApiConfig.messageUrl, callback, "id", messageId);
    }

    /** userId(留言人, 密码 password)在 ownerId 的留言板上留言 */
    public static void addMessage(Object userId, Object content, Object password, Object ownerId,
                                  ResultCallback callback) {
        send(ApiConfig.messageAddUrl, callback, "ownerid", ownerId, "content", content, "userPW", password,
                "userId", userId);
    }

    public static void deleteMessage(Object userId, Object password, Object messageId, ResultCallback callback) {
        send(ApiConfig.messageDeleteUrl, callback, "userId", userId, "userPW", password, "id", messageId);
    }

    public static void getMessageComment(Object messageId, ResultCallback callback) {
        send(ApiConfig.messageCommentsUrl, callback, "id", messageId);
    }

    public static void addMessageComment(Object messageId, Object content, Object password, Object userId,
                                         ResultCallback callback) {
        send(ApiConfig.messageCommentAddUrl, callback, "id", messageId, "content", content, "userPW", password,
                "userId", userId);
    }

    // ---- 心情动态 ----

    public static void upOldAction(Object userId, Object type, Object title, Object content, Object password,
                                   ResultCallback callback) {
        send(ApiConfig.actionAddUrl, callback, "userId", userId, "type", type, "title", title, "content", content,
                "userPW", password);
    }

    public static void getOneAction(Object actionId, ResultCallback callback) {
        send(ApiConfig.actionUrl, callback, "id", actionId);
    }

    public static void getActionComment(Object actionId, ResultCallback callback) {
        send(ApiConfig.actionCommentsUrl, callback, "id", actionId);
    }

    public static void addActionComment(Object actionId, Object userId, Object content, Object password,
                                        ResultCallback callback) {
        send(ApiConfig.actionCommentAddUrl, callback, "id", actionId, "userId", userId, "content", content,
                "userPW", password);
    }

    public static void deleteActionComment(Object userId, Object password, Object commentId, ResultCallback callback) {
        send(ApiConfig.actionCommentDeleteUrl, callback, "userId", userId, "userPW", password, "id", commentId);
    }

    /** type "0" 查看他人 */
    public static void loadUserInfo(Object userId, Object type, ResultCallback callback) {
        send(ApiConfig.snsUserInfoUrl, callback, "userId", userId, "type", type);
    }

    public static void loadUserTopics(Object userId, ResultCallback callback) {
        send(ApiConfig.snsUserTopicsUrl, callback, "userId", userId);
    }

    // ---- VIP 报告 ----

    public static void requestBabyName(ResultCallback callback, Object name, Object gender, Object birthday) {
        send(ApiConfig.babyNameUrl, callback, "name", name, "gender", gender, "birthday", birthday);
    }

    public static void requestBzjp(ResultCallback callback, Object name, Object gender, Object birthday) {
        send(ApiConfig.bzjpUrl, callback, "name", name, "gender", gender, "birthday", birthday);
    }

    public static void requestZwds(ResultCallback callback, Object name, Object gender, Object birthday, Object hour,
                                   Object type) {
        send(ApiConfig.zwdsUrl, callback, "name", name, "gender", gender, "birthday", birthday, "hour", hour,
                "type", type);
    }
}
