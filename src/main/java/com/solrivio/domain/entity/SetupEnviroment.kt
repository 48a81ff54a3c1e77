/*
 * Holds one stagingEnv flag, fixed at construction and never changed.
 */
package com.solrivio.domain.entity

class SetupEnviroment(val stagingEnv: Boolean)
