/*
 * Global holder for the server base URL and client secret, both empty until assigned.
 */
package com.zalrelio.api.utils

/**
 * The server address and client secret that the network layer uses.
 */
object NetWorkConfig {
    var baseUrl = ""
    var CLIENTSECRET = ""
}
