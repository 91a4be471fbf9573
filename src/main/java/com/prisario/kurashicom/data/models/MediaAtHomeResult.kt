package com.prisario.kurashicom.data.models

/** A short movie of the home screen is an Article of type movie. */
typealias MediaAtHomeResult = Article
