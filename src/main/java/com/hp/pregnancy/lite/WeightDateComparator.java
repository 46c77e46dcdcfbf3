/*
 * Orders MyWeight entries by ascending getmDate value. The raw Comparator overload casts both
 * arguments to MyWeight and delegates to the typed method.
 */
package com.hp.pregnancy.lite;

import com.hp.pregnancy.model.MyWeight;

import java.util.Comparator;

class WeightDateComparator implements Comparator {
    final TodayScreen todayScreen;

    WeightDateComparator(TodayScreen todayScreen) {
        super();
        this.todayScreen = todayScreen;
    }

    public int compare(MyWeight weight1, MyWeight weight2) {
        // Dates 5 and 5 give 1, and dates 4 and 5 give -1.
        return weight1.getmDate() >= weight2.getmDate() ? 1 : -1;
    }

    public int compare(Object obj, Object obj1) {
        return compare((MyWeight)obj, (MyWeight)obj1);
    }
}
