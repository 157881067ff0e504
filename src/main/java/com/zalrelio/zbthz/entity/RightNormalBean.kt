package com.zalrelio.zbthz.entity

/**
 * One entry of assets/normal.json: right is the odd character, normal the one that fills the grid.
 */
data class RightNormalBean(
    val right: String,
    val normal: String
)
