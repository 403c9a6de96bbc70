/*
 * Keeps the full List<Map<String, Any?>> type so fastjson can parse JSON into a list of maps.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.fastjson.TypeReference

class MapListTypeReference : TypeReference<List<Map<String, Any?>>>()
