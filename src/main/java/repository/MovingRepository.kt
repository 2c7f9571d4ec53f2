/*
 * The posts ("moving") endpoints: the feed pages, a post's detail, like, delete, publish and edit,
 * and the comments with their replies. Each builds its JSON body from a fresh map, runs on io and
 * answers on the main thread. Most unwrap the envelope, so a reply other than 200 arrives as
 * ServerException with the server's code and message; getMovingList hands on the envelope itself,
 * and publishMoving/editMoving post it to a LiveData the screen observes.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.lib.common.utils.applySchedulers
import com.mm.module.moving.model.CommentBean
import com.mm.module.moving.model.CommentReplyBean
import com.mm.module.moving.model.CommentResultBean
import com.mm.module.moving.model.MovingBean
import com.mm.module.moving.model.MovingListBean
import com.mm.module.moving.model.RequestPublishMovingBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST
import service.ServiceLocator

object MovingRepository {

    interface MovingService {
        @POST("dynamic/list")
        fun list(@Body body: RequestBody): PendingRequest<ResultBean<MovingListBean>>

        @POST("dynamic/detail")
        fun detail(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<MovingBean>>>

        @POST("dynamic/like")
        fun like(@Body body: RequestBody): PendingRequest<ResultBean<Boolean>>

        @POST("dynamic/delete")
        fun delete(@Body body: RequestBody): PendingRequest<ResultBean<Boolean>>

        @POST("dynamic/publish")
        fun publish(@Body body: RequestBody): PendingRequest<ResultBean<Any>>

        @POST("dynamic/edit")
        fun edit(@Body body: RequestBody): PendingRequest<ResultBean<Any>>

        @POST("dynamic/comment")
        fun comment(@Body body: RequestBody): PendingRequest<ResultBean<CommentResultBean>>

        @POST("dynamic/commentList")
        fun commentList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<CommentBean>>>>

        @POST("dynamic/deleteComment")
        fun deleteComment(@Body body: RequestBody): PendingRequest<ResultBean<Boolean>>

        @POST("dynamic/replyList")
        fun replyList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<CommentReplyBean>>>>
    }

    private val api: MovingService by lazy { ServiceLocator.instance.getService(MovingService::class.java) }

    /** type: 1 all posts, 2 of the users followed, 3 of userId. */
    @JvmStatic
    fun getMovingList(page: Int, pageSize: Int, type: Int, userId: String): Observable<ResultBean<MovingListBean>> =
        api.list(body("page" to page, "page_size" to pageSize, "type" to type, "to_user_id" to userId)).applySchedulers()

    @JvmStatic
    fun getMovingDetail(movingId: String): Observable<ResultBean<ResultListBean<MovingBean>>> =
        api.detail(body("short_posts_id" to movingId)).applySchedulers().map { it.checked() }

    /** like: true to like, false to take the like back; userId is the post's author. */
    @JvmStatic
    fun likeMoving(movingId: String, like: Boolean, userId: String): Observable<Boolean> =
        api.like(body("short_posts_id" to movingId, "like" to if (like) "Y" else "N", "to_user_id" to userId))
            .applySchedulers().map { it.unwrap { true } }

    @JvmStatic
    fun deleteMoving(movingId: String): Observable<Boolean> =
        api.delete(body("short_posts_id" to movingId)).applySchedulers().map { it.unwrap { true } }

    @JvmStatic
    fun publishMoving(bean: RequestPublishMovingBean): LiveData<ResultBean<*>> = live(api.publish(body(bean)))

    @JvmStatic
    fun editMoving(bean: RequestPublishMovingBean): LiveData<ResultBean<*>> = live(api.edit(body(bean)))

    /** A comment on the post, or with commentId a reply to that comment; userId is the post's author. */
    @JvmStatic
    fun postComment(userId: String, movingId: String, content: String, commentId: String?): Observable<CommentResultBean> =
        api.comment(body("to_user_id" to userId, "short_posts_id" to movingId, "comment_content" to content, "comment_id" to (commentId ?: "")))
            .applySchedulers().map { it.unwrap { CommentResultBean() } }

    @JvmStatic
    fun getComments(movingId: String, page: Int, pageSize: Int): Observable<List<CommentBean>> =
        api.commentList(body("short_posts_id" to movingId, "page" to page, "page_size" to pageSize))
            .applySchedulers().map { it.unwrap { ResultListBean() }.list ?: emptyList() }

    @JvmStatic
    fun deleteComment(movingId: String, commentId: String): Observable<Boolean> =
        api.deleteComment(body("short_posts_id" to movingId, "comment_id" to commentId)).applySchedulers().map { it.unwrap { true } }

    @JvmStatic
    fun getReplyDetail(commentId: String, page: Int, pageSize: Int): Observable<List<CommentReplyBean>> =
        api.replyList(body("comment_id" to commentId, "page" to page, "page_size" to pageSize))
            .applySchedulers().map { it.unwrap { ResultListBean() }.list ?: emptyList() }

    private fun body(vararg fields: Pair<String, Any>): RequestBody = IBaseHttpService.mapToRequestBody(hashMapOf(*fields))

    private fun body(bean: RequestPublishMovingBean): RequestBody = body(
        "short_posts_word" to bean.short_posts_word, "short_posts_type" to bean.short_posts_type,
        "short_posts_images" to bean.short_posts_images, "short_posts_video" to bean.short_posts_video,
        "short_posts_id" to bean.short_posts_id
    )

    /** The envelope of the request, success or not, posted to the LiveData it returns. */
    private fun live(request: Observable<ResultBean<Any>>): LiveData<ResultBean<*>> {
        val result = MutableLiveData<ResultBean<*>>()
        request.applySchedulers().subscribe({ result.value = it }, { it.printStackTrace() })
        return result
    }

    private fun <T : Any> ResultBean<T>.checked(): ResultBean<T> {
        if (!isSuccess) {
            throw ServerException(code, msg, this)
        }
        return this
    }

    private fun <T : Any> ResultBean<T>.unwrap(default: () -> T): T = checked().data ?: default()
}
