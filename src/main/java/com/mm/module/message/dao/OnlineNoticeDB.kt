/*
 * Abstract database type built on BaseDatabase, with an empty companion object.
 */
package com.mm.module.message.dao

import database.BaseDatabase

abstract class OnlineNoticeDB : BaseDatabase() {
    companion object
}
