/*
 * Orders contacts by name, ignoring case, which is the order createIndexedAdapter needs to group
 * names under one header for each first letter.
 */
package com.hp.pregnancy.lite;

import com.hp.pregnancy.model.Phone;

import java.util.Comparator;

class PhoneNameComparator implements Comparator<Phone>
{

    final ImportContactActivity activity;


    PhoneNameComparator(ImportContactActivity a)
    {
        activity=a;
    }
    @Override
    public int compare(Phone c1, Phone c2)
    {

        return c1.getName().compareToIgnoreCase(c2.getName());

    }

}
