/*
 * A request to show a post's pictures full screen, starting at index.
 */
package com.mm.module.moving.model

class PicPreviewBean(val index: Int, val bean: MovingBean)
