package com.pelbenia.common.utils

/**
 * Utility class for checking the current build environment of the app.
 * Provides convenient methods to check if the app is built for development,
 * staging, or production environment.
 *
 * The build flavor of this build is "productionMainnet".
 */
class EnvironmentUtils {

    /**
     * Checks if the app is built for the development environment.
     * @return True if the app is using the development flavor
     */
    fun isDevEnvironment() = "productionMainnet" == "developmentMainnet"

    /**
     * Checks if the app is built for the staging environment.
     * @return True if the app is using the staging flavor
     */
    fun isStgEnvironment() = "productionMainnet" == "stagingMainnet"

    /**
     * Checks if the app is built for the production environment.
     * @return True if the app is using the production flavor
     */
    fun isProdEnvironment() = "productionMainnet" == "productionMainnet"
}
