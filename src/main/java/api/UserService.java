/*
 * The login and registration endpoints behind UserApi: send a verification code, log in with a
 * phone and code, with WeChat or with the one-key number, bind a phone to a third-party account,
 * and register the profile. Each POSTs the body UserApi built; every login answers a LoginBean.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.mm.common.data.model.LoginBean;
import com.mm.lib.base.http.model.ResultBean;

import reactive.PendingRequest;

import okhttp3.RequestBody;

public interface UserService {

    // 发送验证码
    @POST("login/sendCode")
    PendingRequest<ResultBean<Boolean>> sendCode(@Body RequestBody body);

    // 手机号验证码登录
    @POST("login/phoneLogin")
    PendingRequest<ResultBean<LoginBean>> phoneLogin(@Body RequestBody body);

    // 微信登录
    @POST("login/wechatLogin")
    PendingRequest<ResultBean<LoginBean>> wechatLogin(@Body RequestBody body);

    // 本机号码一键登录
    @POST("login/oneKeyLogin")
    PendingRequest<ResultBean<LoginBean>> oneKeyLogin(@Body RequestBody body);

    // 第三方登录后绑定手机号
    @POST("login/bindPhone")
    PendingRequest<ResultBean<LoginBean>> bindPhone(@Body RequestBody body);

    // 注册资料
    @POST("user/register")
    PendingRequest<ResultBean<LoginBean>> register(@Body RequestBody body);
}
