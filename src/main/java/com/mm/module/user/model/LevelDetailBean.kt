/*
 * A user's wealth or charm level: the level, the points reached and those the next level needs,
 * and each level's threshold (level_list).
 */
package com.mm.module.user.model

import java.io.Serializable

class LevelDetailBean : Serializable {
    var level = 0
    var value = 0
    var next_value = 0
    var level_list: MutableList<LevelItem> = mutableListOf()

    /** One level and the points it takes. */
    class LevelItem : Serializable {
        var level = 0
        var value = 0
    }
}
