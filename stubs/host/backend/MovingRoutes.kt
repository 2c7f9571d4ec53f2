/*
 * The stand-in backend's posts ("moving"): the feed and a user's posts, a post's detail, likes,
 * publishing, editing and deleting, and comments with their replies, from the backend's posts
 * state. A new or edited post is in review ("A") until the review passes it ("B") or rejects it
 * ("C"); the feed shows everyone's passed posts, a user's own list all of theirs. The stand-in has
 * no reviewer: a post passes REVIEW_SECONDS after it was published or edited.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList

object MovingRoutes {

    const val REVIEW_SECONDS = 10

    class Comment(val id: String, val author: StandInBackend.Account, val content: String, val time: Long) {
        val replies = CopyOnWriteArrayList<Comment>()
    }

    class Post(val id: String, val author: StandInBackend.Account, var word: String, var images: String, var video: String, var status: String = "A") {
        var time = System.currentTimeMillis() / 1000
        val likes: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val comments = CopyOnWriteArrayList<Comment>()
    }

    fun register(b: StandInBackend) {
        b.route("dynamic/list") { call ->
            val viewer = call.account
            val userId = call.string("to_user_id")
            b.posts.filter { it.status == "A" && System.currentTimeMillis() / 1000 - it.time >= REVIEW_SECONDS }.forEach { it.status = "B" }
            val posts = b.posts.filter { if (call.string("type") == "3") it.author.userId == userId else it.status == "B" }
            mapOf("list" to page(posts.reversed(), call).map { postData(it, viewer) }, "notice_read_flg" to 0)
        }

        b.route("dynamic/detail") { call ->
            mapOf("list" to postData(post(b, call), call.account))
        }

        b.route("dynamic/like") { call ->
            val me = call.me()
            val post = post(b, call)
            if (call.string("like") == "Y") post.likes.add(me.userId) else post.likes.remove(me.userId)
            true
        }

        b.route("dynamic/publish") { call ->
            val me = call.me()
            b.posts.add(Post(b.newId(), me, checkedWord(call), call.string("short_posts_images"), call.string("short_posts_video")))
            true
        }

        b.route("dynamic/edit") { call ->
            val post = own(post(b, call), call)
            post.word = checkedWord(call)
            post.images = call.string("short_posts_images")
            post.video = call.string("short_posts_video")
            post.status = "A"
            post.time = System.currentTimeMillis() / 1000
            true
        }

        b.route("dynamic/delete") { call ->
            b.posts.remove(own(post(b, call), call))
        }

        b.route("dynamic/comment") { call ->
            val me = call.me()
            val post = post(b, call)
            val content = call.string("comment_content").trim()
            if (content.isEmpty()) throw StandInBackend.Fail(400, "评论内容不能为空")
            val comment = Comment(b.newId(), me, content, System.currentTimeMillis() / 1000)
            val parentId = call.string("comment_id")
            if (parentId.isEmpty()) post.comments.add(comment) else comment(post, parentId).replies.add(comment)
            mapOf("comment_id" to comment.id, "comment_content" to comment.content, "create_time" to comment.time, "posts_comment_num" to commentCount(post))
        }

        b.route("dynamic/commentList") { call ->
            val post = post(b, call)
            mapOf("list" to page(post.comments.reversed(), call).map { c ->
                authorData(c.author) + mapOf(
                    "comment_id" to c.id, "comment_content" to c.content, "comment_update_time" to c.time,
                    "vip_status" to 0, "user_birth" to c.author.birth, "user_online" to "Y",
                    "comment" to ((c.replies.lastOrNull()?.let { replyData(it) } ?: emptyMap()) + mapOf("count" to c.replies.size))
                )
            })
        }

        b.route("dynamic/replyList") { call ->
            val id = call.string("comment_id")
            val comment = b.posts.flatMap { it.comments }.firstOrNull { it.id == id } ?: throw StandInBackend.Fail(400, "评论已删除")
            mapOf("list" to page(comment.replies.reversed(), call).map { replyData(it) })
        }

        b.route("dynamic/deleteComment") { call ->
            val me = call.me()
            val post = post(b, call)
            val comment = comment(post, call.string("comment_id"))
            if (comment.author !== me && post.author !== me) throw StandInBackend.Fail(400, "只能删除自己的评论")
            post.comments.remove(comment)
        }
    }

    private fun post(b: StandInBackend, call: StandInBackend.Call): Post {
        val id = call.string("short_posts_id")
        return b.posts.firstOrNull { it.id == id } ?: throw StandInBackend.Fail(414, "该动态已被删除")
    }

    private fun own(post: Post, call: StandInBackend.Call): Post {
        if (post.author !== call.me()) throw StandInBackend.Fail(400, "只能操作自己的动态")
        return post
    }

    private fun comment(post: Post, id: String): Comment =
        post.comments.firstOrNull { it.id == id } ?: throw StandInBackend.Fail(400, "评论已删除")

    private fun checkedWord(call: StandInBackend.Call): String {
        val word = call.string("short_posts_word")
        if (word.length > 250) throw StandInBackend.Fail(400, "内容不能超过250字")
        if (word.isBlank() && call.string("short_posts_images").isEmpty() && call.string("short_posts_video").isEmpty()) {
            throw StandInBackend.Fail(400, "请输入内容或选择照片")
        }
        return word
    }

    private fun <T> page(items: List<T>, call: StandInBackend.Call): List<T> {
        val page = call.string("page").toIntOrNull() ?: 1
        val size = call.string("page_size").toIntOrNull() ?: 20
        return items.drop((page - 1) * size).take(size)
    }

    private fun commentCount(post: Post) = post.comments.sumOf { 1 + it.replies.size }

    private fun authorData(a: StandInBackend.Account): Map<String, Any?> = mapOf(
        "user_id" to a.userId, "user_number" to a.userId, "user_nickname" to a.nickname, "user_avatar" to a.avatar,
        "user_gender" to when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" }
    )

    private fun replyData(r: Comment) = authorData(r.author) +
        mapOf("comment_id" to r.id, "comment_content" to r.content, "comment_update_time" to r.time)

    private fun postData(p: Post, viewer: StandInBackend.Account?): Map<String, Any?> = authorData(p.author) + mapOf(
        "short_posts_id" to p.id, "short_posts_word" to p.word, "short_posts_images" to p.images,
        "short_posts_video" to p.video, "short_posts_status" to p.status, "short_posts_update_time" to p.time,
        "short_posts_like_num" to p.likes.size, "short_posts_comment_num" to commentCount(p),
        "is_like" to if (viewer != null && viewer.userId in p.likes) "Y" else "N",
        "user_birth" to p.author.birth, "user_online" to "Y", "user_chat_up" to "N"
    )
}
