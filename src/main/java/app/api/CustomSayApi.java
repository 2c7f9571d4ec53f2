/*
 * Declares the POST endpoints for a user's custom greetings: list, fetch one, add, delete and
 * update voice. Each takes a RequestBody built by the caller and returns a PendingRequest typed by
 * its ResultBean payload.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.mm.module.message.model.UserCustomSayBean;
import com.mm.lib.base.http.model.ResultBean;
import com.mm.lib.base.http.model.ResultListBean;
import com.mm.module.user.model.GreetModel;

import reactive.PendingRequest;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Only the list call wraps its payload in ResultListBean; the add, delete and voice calls expect a
 * bare Boolean.
 */
public interface CustomSayApi {
    // 用户自定义招呼语列表
    @POST("profile/userListCustomSay")
    PendingRequest<ResultBean<ResultListBean<List<GreetModel>>>> getUserCustomSayList(@Body RequestBody body);

    // 用户自定义招呼语信息
    @POST("profile/getUserCustomSay")
    PendingRequest<ResultBean<UserCustomSayBean>> getUserCustomSay(@Body RequestBody body);

    // 用户删除自定义招呼语
    @POST("profile/userDelCustomSay")
    PendingRequest<ResultBean<Boolean>> deleteUserCustomSay(@Body RequestBody body);

    // 用户自定义招呼语修改语音接口
    @POST("profile/updateVoiceCustomSay")
    PendingRequest<ResultBean<Boolean>> updateVoiceCustomSay(@Body RequestBody body);

    // 用户增加自定义招呼语
    @POST("profile/userAddCustomSay")
    PendingRequest<ResultBean<Boolean>> addUserCustomSay(@Body RequestBody body);
}
