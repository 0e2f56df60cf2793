/*
 * Groups the field entries of one form submission. FormID, FormSEQ, SchoolYear and EntityID are
 * held once, next to a list of Field objects that carry none of those four values themselves.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class FormDataRequest {
 private int FormID;
 private int FormSEQ;
 private int SchoolYear;
 private int EntityID;
 private ArrayList<Field> Fields ;

 /**
  * Leaves all ints at 0 and Fields null, so getFields can return null and must be checked before
  * iterating.
  */
 public FormDataRequest(){}

 /**
  * The list is stored as passed, not copied, so changes the caller makes to it afterwards are seen
  * here.
  */
 public FormDataRequest(int formID, int formSEQ, int schoolYear, int entityID, ArrayList<Field> fields) {
  FormID = formID;
  FormSEQ = formSEQ;
  SchoolYear = schoolYear;
  EntityID = entityID;
  Fields = fields;
 }

 public int getSchoolYear() {
  return SchoolYear;
 }

 public int getFormSEQ() {
  return FormSEQ;
 }

 public int getEntityID() {
  return EntityID;
 }

 public int getFormID() {
  return FormID;
 }

 public ArrayList<Field> getFields() {
  return Fields;
 }

 public void setSchoolYear(int schoolYear) {
  SchoolYear = schoolYear;
 }

 public void setFormSEQ(int formSEQ) {
  FormSEQ = formSEQ;
 }

 public void setEntityID(int entityID) {
  EntityID = entityID;
 }

 public void setFormID(int formID) {
  FormID = formID;
 }

 public void setFields(ArrayList<Field> fields) {
  Fields = fields;
 }
}
