/*
 * Lists the launch kinds that HostParams.getType picks from, with TYPE_UNKNOWN as the fallback.
 */
package com.android.ttcjpaysdk.base

enum class LaunchType {
    TYPE_THIRD_APP, TYPE_BROWSER, TYPE_UNKNOWN
}
