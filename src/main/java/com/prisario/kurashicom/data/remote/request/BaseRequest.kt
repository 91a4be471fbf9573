/*
 * Declares an empty class with no properties, members or constructor parameters.
 */
package com.prisario.kurashicom.data.remote.request

class BaseRequest
