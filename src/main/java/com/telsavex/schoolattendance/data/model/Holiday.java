/*
 * Holds one holiday entry for a school: ID, school ID, date, name and type, all as strings. The
 * date is never parsed or validated, so sorting or comparing dates as text only gives date order
 * if every value uses the same fixed-width format.
 */
package com.telsavex.schoolattendance.data.model;

public class Holiday {
 private String ID;
 private String SchoolID ;
 private String HolidayDate;
 private String HolidayName;
 private String HolidayType;


 /**
  * All fields start null when this constructor is used.
  */
 public Holiday() {

 }


 /**
  * All five parameters are Strings, so arguments passed in the wrong order compile and are stored
  * in the wrong fields.
  */
 public Holiday(String ID, String schoolID, String holidayDate, String holidayName, String holidayType) {
  this.ID = ID;
  SchoolID = schoolID;
  HolidayDate = holidayDate;
  HolidayName = holidayName;
  HolidayType = holidayType;
 }



 public String getSchoolID() {
  return SchoolID;
 }

 public String getHolidayDate() {
  return HolidayDate;
 }

 public String getHolidayName() {
  return HolidayName;
 }

 public String getHolidayType() {
  return HolidayType;
 }

 public String getID() {
  return ID;
 }

 public void setSchoolID(String schoolID) {
  SchoolID = schoolID;
 }

 public void setID(String ID) {
  this.ID = ID;
 }

 public void setHolidayDate(String holidayDate) {
  HolidayDate = holidayDate;
 }

 public void setHolidayName(String holidayName) {
  HolidayName = holidayName;
 }

 public void setHolidayType(String holidayType) {
  HolidayType = holidayType;
 }
}
