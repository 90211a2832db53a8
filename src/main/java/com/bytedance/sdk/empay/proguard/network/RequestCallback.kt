package com.bytedance.sdk.empay.proguard.network

/**
 * Marker interface with no members.
 */
interface RequestCallback
