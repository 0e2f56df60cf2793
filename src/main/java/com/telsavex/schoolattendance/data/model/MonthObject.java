/*
 * Holds a month and a year as ints, plus a display string. No constructor is declared, so the
 * fields start at 0, 0 and null until set, and nothing checks that DataMonth falls in any range.
 */
package com.telsavex.schoolattendance.data.model;

public class MonthObject {
private int  DataMonth;
private int  DataYear ;
private String Monthdisplay;


    public int getDataMonth() {
        return DataMonth;
    }

    public void setDataMonth(int dataMonth) {
        DataMonth = dataMonth;
    }

    public int getDataYear() {
        return DataYear;
    }

    public void setDataYear(int dataYear) {
        DataYear = dataYear;
    }

    /**
     * The accessors spell MonthDisplay with a capital D, while the field is Monthdisplay.
     */
    public String getMonthDisplay() {
        return Monthdisplay;
    }

    public void setMonthDisplay(String monthdisplay) {
        Monthdisplay = monthdisplay;
    }
}
