/*
 * Holds survey settings parsed by Gson from JSON: an enabled flag, start and end days and a
 * display limit, all nullable.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurveyDOBConfig(
    @SerializedName("is_survey_enabled")
    @Expose
    val isSurveyEnabled: Boolean?,
    @SerializedName("start_day")
    @Expose
    val startDay: Int?,
    @SerializedName("end_day")
    @Expose
    val endDay: Int?,
    @SerializedName("max_display_count")
    @Expose
    val maxDisplayCount: Int?
)
