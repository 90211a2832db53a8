/*
 * Base class for runnable tasks ordered by an integer priority (default 5). Each task is tagged
 * with an id made from a random UUID plus nanoTime.
 */
package com.bytedance.sdk.dp.proguard.task;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {

    public int priority = 5; // 优先级
    public String taskId;

    public PriorityTask() {
        taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((PriorityTask) o);
    }

    // higher priority sorts first
    public int comparePriority(PriorityTask another) {
        int myPriority = getPriority();
        int anotherPriority = another.getPriority();
        // Priorities 8 against 5 give -1, so 8 comes first; equal priorities give 0. compareTo
        // throws ClassCastException when given anything other than a PriorityTask.
        return myPriority < anotherPriority ? 1 : myPriority > anotherPriority ? -1 : 0;
    }
}
