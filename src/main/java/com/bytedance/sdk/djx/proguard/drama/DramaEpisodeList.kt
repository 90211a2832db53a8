/*
 * Holds a drama's episode list together with its drama info and episode statuses, serving the base
 * holder's data as that list.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.DramaEpisode
import com.bytedance.sdk.djx.model.DramaInfo
import com.bytedance.sdk.djx.proguard.base.BaseDataHolder

class DramaEpisodeList : BaseDataHolder() {
    var dramaInfo: DramaInfo? = null
    var episodeStatuses: List<DJXEpisodeStatus>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getData(): List<DramaEpisode> {
        // Casts the base data to episodes; null base data yields an empty list rather than null.
        return (super.getData() as List<DramaEpisode>?) ?: emptyList()
    }
}
