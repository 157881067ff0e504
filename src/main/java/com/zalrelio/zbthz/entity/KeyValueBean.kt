package com.zalrelio.zbthz.entity

/**
 * 类描述：KV entity
 *
 */
data class KeyValueBean(
    val name: String? = null,
    val des: String? = null
)
