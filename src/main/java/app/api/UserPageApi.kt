/*
 * The calls of the profile pages on top of ProfileApi, in UserInfoApi's form (a request body from
 * a map, the reply as an Observable; an unsuccessful reply throws ServerException): follow, block,
 * report a user, the edit page's data.
 */
package app.api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.model.FollowResultBean
import com.mm.module.user.model.UserInfoDetailBean
import io.reactivex.rxjava3.core.Observable

private fun body(vararg pairs: Pair<String, Any>) = IBaseHttpService.mapToRequestBody(HashMap(mapOf(*pairs)))

private fun ResultBean<*>.ok(): ResultBean<*> {
    if (!isSuccess) throw ServerException(code, msg, this)
    return this
}

/** 关注 / 取消关注: the reply's is_follow is "Y" once followed. */
fun UserInfoApi.setFollow(toUserId: String): Observable<Boolean> =
    api.setFollow(body("to_user_id" to toUserId)).toObservable().map { (it.ok().data as FollowResultBean?)?.is_follow == "Y" }

/** 拉黑 */
fun UserInfoApi.setBlack(toUserId: String): Observable<Boolean> =
    api.setBlack(body("to_user_id" to toUserId)).toObservable().map { it.ok(); true }

/** 举报: the reasons chosen (comma separated) and the text written. */
fun UserInfoApi.report(toUserId: String, reasons: String, content: String): Observable<Boolean> =
    api.reportMessage(body("to_user_id" to toUserId, "report_type" to reasons, "report_content" to content))
        .toObservable().map { it.ok(); true }

/** 编辑资料 */
fun UserInfoApi.editInfo(): Observable<UserInfoDetailBean> =
    api.getEditInfo(body()).toObservable().map { it.ok().data as UserInfoDetailBean? ?: UserInfoDetailBean() }
