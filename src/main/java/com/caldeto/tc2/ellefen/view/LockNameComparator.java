/*
 * Orders AutomationLockInfo objects by lock name; it is used to sort the lock list before that
 * list is passed on.
 */
package com.caldeto.tc2.ellefen.view;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;

import java.util.Comparator;

public final class LockNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        AutomationLockInfo automationLock1 = (AutomationLockInfo) o1;
        AutomationLockInfo automationLock2 = (AutomationLockInfo) o2;
        // Uses plain String compareTo, so "Zeta" sorts before "alpha". A null name throws
        // NullPointerException.
        return automationLock1.getLockName().compareTo(automationLock2.getLockName());
    }
}
