/*
 * Gson type token capturing the generic type ArrayList<Any> at runtime.
 */
package com.prisario.kurashicom.data.local.pref

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<ArrayList<Any>>()
