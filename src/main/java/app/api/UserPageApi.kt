/*
 * The calls of the profile pages on top of ProfileApi, in UserInfoApi's form (a request body from
 * a map, the reply as an Observable; an unsuccessful reply throws ServerException): follow, block,
 * report a user, the edit page's data, the photo wall, the intro video and the labels.
 */
package app.api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.common.data.model.PhotoBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.model.FollowResultBean
import com.mm.module.user.model.LabelBean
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

/** 照片墙 */
fun UserInfoApi.photoWall(): Observable<List<PhotoBean>> =
    api.getUserPhotoWall(body()).toObservable().map { ((it.ok().data as ResultListBean<*>?)?.list as List<PhotoBean>?) ?: emptyList() }

/** 添加照片墙: the photos' addresses, comma separated. */
fun UserInfoApi.addPhotos(urls: List<String>): Observable<Boolean> =
    api.addUserPhotoWall(body("photo_wall_images" to urls.joinToString(","))).toObservable().map { it.ok(); true }

/** 删除照片墙 */
fun UserInfoApi.deletePhoto(url: String): Observable<Boolean> =
    api.deleteUserPhotoWall(body("photo_wall_images" to url)).toObservable().map { it.ok(); true }

/** 添加 / 删除视频介绍 */
fun UserInfoApi.addVideoIntroduce(url: String): Observable<Boolean> =
    api.addVideoIntroduce(body("user_video_introduce" to url)).toObservable().map { it.ok(); true }

fun UserInfoApi.deleteVideoIntroduce(): Observable<Boolean> =
    api.deleteUserVideoIntroduce(body()).toObservable().map { it.ok(); true }

/** 标签列表 of one kind ("label", "like", "interest"), with the user's own marked. */
fun UserInfoApi.labelList(category: String): Observable<LabelBean> =
    api.getLabelList(body("category" to category)).toObservable().map { it.ok().data as LabelBean? ?: LabelBean() }

/** 设置标签: the labels of one kind, comma separated. */
fun UserInfoApi.setUserLabel(category: String, labels: List<String>): Observable<Boolean> =
    api.setUserLabel(body("category" to category, "user_label" to labels.joinToString(","))).toObservable().map { it.ok(); true }
