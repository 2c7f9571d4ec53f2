/*
 * One occupation group: its name and its sub-occupations, comma separated.
 */
package com.mm.module.user.model

import java.io.Serializable

class OccupationBean : Serializable {
    var user_profession_title = ""
    var user_profession_second_title = ""
}
