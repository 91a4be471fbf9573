package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle each value being absent.
 */
data class SurveyDOBConfig(
    @c_2("is_survey_enabled")
    @a_2
    val isSurveyEnabled: Boolean?,
    @c_2("start_day")
    @a_2
    val startDay: Int?,
    @c_2("end_day")
    @a_2
    val endDay: Int?,
    @c_2("max_display_count")
    @a_2
    val maxDisplayCount: Int?
)
