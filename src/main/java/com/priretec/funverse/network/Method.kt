package com.priretec.funverse.network

/**
 * HTTP 请求方式，由 Request 里的构建块用 httpMethod(Method.X) 指定
 *
 * A builder that names none takes the method that [Api] declares for its path (see
 * RequestBuilder).
 */
enum class Method {
    GET,
    POST,
    PUT,
    DELETE
}
