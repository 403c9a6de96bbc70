package com.priretec.funverse.network

class ApiDomainConfig {
    companion object {

        /**
         * Returns a copy, so later addMapping calls do not change a map already read.
         */
        val allMappings: Map<String, String>
            get() = apiDomainMap.toMap()

        private val apiDomainMap = mutableMapOf<String, String>()

        /**
         * 添加 apiName 与域名的映射
         * @param apiName API 的标识名称（如 "live", "report"）
         * @param domain 目标域名，可带 "https://" 或 "http://" 前缀
         */
        fun addMapping(apiName: String, domain: String) {
            // A repeated apiName replaces the earlier domain.
            apiDomainMap[apiName] = domain
        }

        fun getDomain(apiName: String): String? {
            return apiDomainMap[apiName]
        }

    }
}
