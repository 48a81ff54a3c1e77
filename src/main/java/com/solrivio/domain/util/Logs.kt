package com.solrivio.domain.util

/**
 * Whether errors that a stream swallows are logged through DeveloperTool's logger.
 */
object Logs {
    const val show = true
}
