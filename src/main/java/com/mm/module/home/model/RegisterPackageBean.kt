/*
 * The gift pack of a new registration (user/registerPackage), under the name its mapper gives it:
 * the new-user gift bag's TaskBean with its ticket counts, which IUserProvider.updateTask shows.
 */
package com.mm.module.home.model

typealias RegisterPackageBean = com.mm.common.data.model.TaskBean
