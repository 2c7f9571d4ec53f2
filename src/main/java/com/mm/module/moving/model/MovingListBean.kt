/*
 * One page of posts, with the number of unread post notices (notice_read_flg) the feed's red dot
 * shows.
 */
package com.mm.module.moving.model

class MovingListBean {
    private var list: List<MovingBean>? = null
    private var notice_read_flg = 0

    fun getList() = list

    fun getNotice_read_flg() = notice_read_flg
}
