package com.prisario.kurashicom.data.remote.response

/**
 * An open class with no members, so subclasses gain only this type.
 */
open class BaseResponse
