/*
 * Wraps the login and registration endpoints (UserService) and the phone change of ProfileApi as
 * static functions that each return an Observable: a fresh map of fields becomes the JSON body,
 * the request runs on io and answers on the main thread, and a reply other than 200 arrives as
 * ServerException with the server's code and message.
 */
package api

import app.api.ProfileApi
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

object UserApi {

    val api: UserService by lazy { ServiceLocator.instance.getService(UserService::class.java) }

    private val profileApi: ProfileApi by lazy { ServiceLocator.instance.getService(ProfileApi::class.java) }

    @JvmStatic
    fun sendCode(phone: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        return api.sendCode(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { true } }
    }

    @JvmStatic
    fun phoneLogin(phone: String, code: String): Observable<LoginBean> {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code
        return api.phoneLogin(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { LoginBean() } }
    }

    /** The openid, unionid, name and icon that WeChat sign-in answered. */
    @JvmStatic
    fun wechatLogin(openid: String, unionid: String, name: String, iconUrl: String): Observable<LoginBean> {
        val params = HashMap<String, Any>()
        params["openid"] = openid
        params["unionid"] = unionid
        params["name"] = name
        params["iconurl"] = iconUrl
        return api.wechatLogin(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { LoginBean() } }
    }

    /** The token of the one-key login SDK, which the server exchanges for the number. */
    @JvmStatic
    fun oneKeyLogin(token: String): Observable<LoginBean> {
        val params = HashMap<String, Any>()
        params["token"] = token
        return api.oneKeyLogin(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { LoginBean() } }
    }

    @JvmStatic
    fun bindPhone(phone: String, code: String): Observable<LoginBean> {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code
        return api.bindPhone(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { LoginBean() } }
    }

    /** gender is "male" or "female"; birth is yyyy-MM-dd. */
    @JvmStatic
    fun register(avatar: String, nickname: String, birth: String, gender: String, inviteCode: String): Observable<LoginBean> {
        val params = HashMap<String, Any>()
        params["user_avatar"] = avatar
        params["user_nickname"] = nickname
        params["user_birth"] = birth
        params["user_gender"] = gender
        params["invite_code"] = inviteCode
        return api.register(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { LoginBean() } }
    }

    /** 手机号换绑: the new phone, its code, and the flag of the old phone's check. */
    @JvmStatic
    fun changePhone(phone: String, code: String, checkFlg: String): Observable<Boolean> {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code
        params["check_flg"] = checkFlg
        return profileApi.changePhone(IBaseHttpService.mapToRequestBody(params)).toObservable().map { it.unwrap { true } }
    }

    private fun <T : Any> ResultBean<T>.unwrap(default: () -> T): T {
        if (!isSuccess) {
            throw ServerException(code, msg, this)
        }
        return data ?: default()
    }
}
