/*
 * Measures named multi-step timings. startSection opens a list holding a start marker stamped with
 * the current time. Each recordSection reports the time since the previous step and appends a new
 * step, and endSection removes the list and reports the sum of the step durations. Every report
 * goes through reportDuration, which puts the scene name, step label, type and duration into a map
 * and sends it as one tracker event. The sections map is state shared through the single lazily
 * created instance and is guarded by the synchronized methods.
 */
package com.android.ttcjpaysdk.base

import com.bytedance.bdtracker.g

class CJPayTrackReport private constructor() {
    
    class Segment(@JvmField var name: String?, @JvmField var startTime: Long, @JvmField var duration: Long)
    
    enum class CounterType(@JvmField var label: String) {
        START_INTEGRATED_COUNTER("聚合支付收银台启动耗时"),
        START_FRONT_COUNTER("前置收银台启动耗时"),
        START_RECHARGE_COUNTER("充值收银启动耗时"),
        START_WITHDRAW_COUNTER("提现收银启动耗时"),
        START_MY_CARD("我的银行卡启动耗时"),
        START_CARD_BIN("绑卡首页启动耗时"),
        START_PAY_PROCESS("支付流程")
    }

    @JvmField
    val sections: HashMap<String?, ArrayList<Segment>> = HashMap()

    @Synchronized
    fun recordSection(
        name: String?,
        subSection: String?,
        from: String? = ""
    ) {
        try {
            // Steps for a name with no open section are dropped silently.
            if (!sections.containsKey(name)) return
            sections[name]?.let {
                val endTime = System.currentTimeMillis()
                // Each step is measured from the previous step's end stamp, not from the section
                // start: a start at 1000 and steps at 1300 and 1800 give durations 300 and 500.
                val duration = endTime - it.last().startTime
                reportDuration(name, subSection, from, duration, null)
                it.add(Segment(name, endTime, duration))
            }
        } catch (ignored: Exception) {
        }
    }

    @Synchronized
    fun startSection(name: String?) {
        try {
            // Calling this again for a name that is already open discards its recorded steps and
            // restarts the clock.
            sections.remove(name)
            val section = ArrayList<Segment>()
            section.add(Segment("TIME_TRACK_START_SECTION", System.currentTimeMillis(), 0L))
            sections[name] = section
        } catch (ignored: Exception) {
        }
    }

    fun reportDuration(scenesName: String?, subSection: String?, type: String?, duration: Long, params: HashMap<String, String>?) {
        try {
            val map = g.y("", "")
            map.put("scenes_name", scenesName)
            map.put("sub_section", subSection)
            map.put("type", type)
            map.put("time", duration)
            if (params != null) {
                for ((key, value) in params) {
                    map.put(key, value)
                }
            }
            Tracker.getInstance().onEvent("wallet_rd_custom_scenes_time", map)
        } catch (ignored: Exception) {
        }

    }

    @Synchronized
    fun endSection(name: String?, eventLogEnable: String?, extraParams: HashMap<String, String>?) {
        try {
            if (sections.containsKey(name)) {
                val removedSection = sections.remove(name)
                // The start marker carries no duration of its own
                val totalDuration = removedSection?.let {
                    it.filter { segment -> segment.name != "TIME_TRACK_START_SECTION" }.sumOf { segment -> segment.duration }
                } ?: 0L
                // With the steps above, the total is 800; a section ended with no steps sums to 0
                // and sends nothing.
                if (totalDuration > 0L) {
                    reportDuration(name, "总和", eventLogEnable, totalDuration, extraParams)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    companion object SingletonAccess {
        @JvmStatic
        val SINGLE_INSTANCE: CJPayTrackReport by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CJPayTrackReport() }
    }
}
