/*
 * One carousel slide: its image (carousel_url, or activity_img for activity slides) and the page
 * it opens.
 */
package com.mm.common.data.model

class CarouselModel {
    var carousel_url = ""
    var carousel_target_info = ""
    var activity_img = ""
    var activity_content = ""
    var activity_category = ""
}
